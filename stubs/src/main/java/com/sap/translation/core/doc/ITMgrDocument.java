/*
 * Stand-in for the translation manager's document interface: the calls the host makes on an opened
 * document to browse its entity tree, read and write localized properties, manage locales and save.
 */
package com.sap.translation.core.doc;

import java.io.InputStream;
import java.util.Locale;

public interface ITMgrDocument {

	enum Feature { MODIFICATION_DATE, NOTE_SUPPORT }

	Object getRoot();

	Object[] getChildren(Object entity);

	String getEntityId(Object entity);

	String getImageKey(Object entity);

	InputStream getImageStream(String imageKey);

	ITMgrPropertyInfo getTextPropertyInfo(Object entity);

	ITMgrPropertyInfo[] getLocalizedProperties(Object entity);

	void addAvailableLocale(Locale locale);

	void removeAvailableLocale(Locale locale);

	Locale[] getAvailableLocales();

	void setLocaleVisible(Locale locale, boolean isVisible);

	boolean isLocaleVisible(Locale locale);

	Locale getSourceLocale();

	boolean isSourceLocaleModifiable();

	Locale getFallbackLocale();

	void setFallbackLocale(Locale locale);

	Boolean isFeatureEnabled(Feature feature);

	void save();

	void dispose();

}
