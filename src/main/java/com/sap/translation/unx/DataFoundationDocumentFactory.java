/*
 * Creates data foundation documents for the translation manager. open accepts either a File or a
 * service provider that supplies the File, and wraps either in a DfxDocument. getPropertyLabel
 * returns a localized label, or the raw id when none exists.
 */
package com.sap.translation.unx;

import com.sap.translation.core.doc.IServiceProvider;
import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.ITMgrDocumentFactory;
import com.sap.translation.unx.internal.DfxDocument;
import com.sap.translation.unx.internal.Icons;
import com.sap.translation.unx.internal.MetaDataMessages;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

public class DataFoundationDocumentFactory implements ITMgrDocumentFactory {
	@Override
	public InputStream getIcon() {
		return getClass().getResourceAsStream(Icons.DATA_FOUNDATION);
	}

	@Override
	public String getTypeName(Locale locale) {
		return "BusinessObjects DSL Data Foundation";
	}

	@Override
	public ITMgrDocument open(Object argument) {
		
		File file = null;
		IServiceProvider serviceProvider = null;

		// With a File argument the provider stays null. With a provider, the File comes from its
		// File service. Any other type is rejected with IllegalArgumentException.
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

		return new DfxDocument(file, serviceProvider);
	}

	public String getPropertyLabel(String propertyId, Locale locale) {
		String label = MetaDataMessages.getPropertyLabel(propertyId, locale);
		// A missing label falls back to the id, so callers always get a non-null string for a
		// non-null id.
		return label == null ? propertyId : label;
	}
}
