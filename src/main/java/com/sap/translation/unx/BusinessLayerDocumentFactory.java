/*
 * Creates universe documents for the translation manager. open accepts either a File or a service
 * provider that supplies the File, and wraps either in a BlxDocument. getPropertyLabel looks up a
 * localized label and falls back to the raw property id.
 */
package com.sap.translation.unx;

import com.sap.translation.core.doc.IServiceProvider;
import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.ITMgrDocumentFactory;
import com.sap.translation.unx.internal.BlxDocument;
import com.sap.translation.unx.internal.Icons;
import com.sap.translation.unx.internal.MetaDataMessages;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

public class BusinessLayerDocumentFactory implements ITMgrDocumentFactory {
	@Override
	public InputStream getIcon() {
		return getClass().getResourceAsStream(Icons.UNIVERSE);
	}

	@Override
	public String getTypeName(Locale locale) {
		return "BusinessObjects DSL Universe";
	}

	@Override
	public ITMgrDocument open(Object argument) {

		File file = null;
		IServiceProvider serviceProvider = null;

		// A bare File opens with a null provider, so no enterprise session is available to unlock
		// secured archives. Any argument that is neither a File nor a provider gets an
		// IllegalArgumentException.
		if (argument instanceof File) {
			file = (File) argument;
		}
		else if (argument instanceof IServiceProvider) {
			serviceProvider = (IServiceProvider) argument;
			file = serviceProvider.getService(File.class);
		}
		else {
			throw new IllegalArgumentException();
		}

		return new BlxDocument(file, serviceProvider);
	}

	public String getPropertyLabel(String propertyId, Locale locale) {
		String label = MetaDataMessages.getPropertyLabel(propertyId, locale);
		// An id with no message, such as "foo", comes back as "foo" itself.
		return label == null ? propertyId : label;
	}
}
