/*
 * Stand-in for the translation manager's property interface: one translatable property of an
 * entity, with its label, type, and per-locale value, status and last-updated date.
 */
package com.sap.translation.core.doc;

import java.util.Date;
import java.util.Locale;

public interface ITMgrPropertyInfo {

	String getId();

	String getLabel(Locale locale);

	Date getLastUpdated(Object entity, Locale locale);

	String getNote(Object entity);

	PropertyStatus getStatus(Object entity, Locale locale);

	PropertyType getType(Object entity);

	String getValue(Object entity, Locale locale);

	boolean isLocalized(Object entity);

	boolean isModifiable(Object entity);

	void setLastUpdated(Object entity, Locale locale, Date lastUpdated);

	void setStatus(Object entity, Locale locale, PropertyStatus status);

	void setValue(Object entity, Locale locale, String newValue);

}
