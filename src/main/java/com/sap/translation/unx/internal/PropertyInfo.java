/*
 * Base ITMgrPropertyInfo that carries only an id. Its label is the id, its type is STRING, and it
 * is neither localized nor modifiable. Every getter for value, date, status and note returns null,
 * and every setter does nothing.
 */
package com.sap.translation.unx.internal;

import com.sap.translation.core.doc.ITMgrPropertyInfo;
import com.sap.translation.core.doc.PropertyStatus;
import com.sap.translation.core.doc.PropertyType;

import java.util.Date;
import java.util.Locale;

public class PropertyInfo implements ITMgrPropertyInfo
{

	private String propertyId;

	/**
	 * Leaves the id null, so getId and getLabel both return null.
	 */
	public PropertyInfo()
	{
	}

	public PropertyInfo(String id)
	{
		propertyId = id;
	}

	public String getId()
	{
		return propertyId;
	}

	/**
	 * Ignores the locale and always returns the raw id.
	 */
	public String getLabel(Locale locale)
	{
		return getId();
	}

	public Date getLastUpdated(Object entity, Locale locale)
	{
		return null;
	}

	public String getNote(Object entity)
	{
		return null;
	}

	public PropertyStatus getStatus(Object entity, Locale locale)
	{
		return null;
	}

	public PropertyType getType(Object entity)
	{
		return PropertyType.STRING;
	}

	public String getValue(Object entity, Locale locale)
	{
		return null;
	}

	public boolean isLocalized(Object entity)
	{
		return false;
	}

	public boolean isModifiable(Object entity)
	{
		return false;
	}

	public void setLastUpdated(Object entity, Locale locale, Date lastUpdated)
	{
	}

	public void setStatus(Object entity, Locale locale, PropertyStatus status)
	{
	}

	public void setValue(Object entity, Locale locale, String newValue)
	{
	}
}
