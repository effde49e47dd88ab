/*
 * Stand-in for the translation manager's document factory interface: one factory per file type,
 * giving its icon and name and opening a file (or a service provider that serves one) as a document.
 */
package com.sap.translation.core.doc;

import java.io.InputStream;
import java.util.Locale;

public interface ITMgrDocumentFactory {

	InputStream getIcon();

	String getTypeName(Locale locale);

	ITMgrDocument open(Object argument);

}
