/*
 * Presents an EMF attribute that holds a DisplayFormat as a translatable property. Number and date
 * formats are reported as CUSTOM properties with a type name, and every other case is reported as
 * a plain string. getValue reads the stored serial string through the superclass and turns it into
 * a format string for a locale, using the document's shared FormatConverter. setValue does the
 * reverse before storing through the superclass. Every method reads the attribute with
 * eGet(property, false, false), so EMF proxies are not resolved.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.toolkit.format.DataFormat;
import com.businessobjects.mds.toolkit.format.DateFormat;
import com.businessobjects.mds.toolkit.format.DisplayFormat;
import com.businessobjects.mds.toolkit.format.NumberFormat;
import com.businessobjects.mds.toolkit.format.TextFormat;
import com.sap.translation.core.doc.ITMgrCustomProertyInfo;
import com.sap.translation.core.doc.PropertyType;
import com.sap.translation.unx.FormatConverter;

import java.util.Locale;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class FormatPropertyInfo extends DefaultPropertyInfo implements ITMgrCustomProertyInfo
{
	/**
	 * Type names that getCustomTypeName hands out for number and date formats.
	 */
	private final String BO_NUMBER_FORMAT = "BOBJ_NUMBER_FORMAT";
	private final String BO_DATE_FORMAT = "BOBJ_DATE_FORMAT";

	/**
	 * Kept alongside the superclass so each method can read the DisplayFormat straight from the
	 * entity.
	 */
	private EAttribute property;

	public FormatPropertyInfo(EAttribute localizedProperty, DefaultTypeInfo typeInfo)
	{
		// Defaults to a property that is not localized.
		this(localizedProperty, typeInfo, false);
	}

	public FormatPropertyInfo(EAttribute localizedProperty, DefaultTypeInfo typeInfo, boolean isLocalized)
	{
		super(localizedProperty, typeInfo, isLocalized);

		property = localizedProperty;
	}
	
	/**
	 * Returns a name only for number or date formats. When there is no format, or it is another
	 * kind, it returns null, which matches getType reporting STRING in those cases.
	 */
	public String getCustomTypeName(Object entity)
	{
		String retValue = null;
		
		// The entity must be an EObjectImpl, or the cast throws ClassCastException.
		EObjectImpl objectImpl = (EObjectImpl)entity;
		
		DisplayFormat format = (DisplayFormat)objectImpl.eGet(property, false, false);
		if (format == null)
			return null;
		
		DataFormat dataFormat = format.getDataFormat();
		
		if (dataFormat instanceof NumberFormat)
		{
			retValue = this.BO_NUMBER_FORMAT;
		}
		else if (dataFormat instanceof DateFormat)
		{
			retValue = this.BO_DATE_FORMAT;
		}
		else
		{
			retValue = null;
		}
		
		return retValue;
	}
	
	@Override
	protected String getOriginalValue(Object entity)
	{
		EObjectImpl objectImpl = (EObjectImpl)entity;
		
		DisplayFormat format = (DisplayFormat)objectImpl.eGet(property, false, false);
		if (format != null)
		{
			return createStyledTextFormat(format.getDataFormat());
		}
		else
		{
			// An entity without a format has an empty original value rather than null.
			return "";
		}
	}
	
	/**
	 * Number formats join four sections in a fixed order: positive, zero, negative, undefined.
	 * Date formats join two: date, then undefined. A missing section still adds a bare "T[FS]", so
	 * the section count never changes. For example, a number format with only a positive text
	 * "0.00" and no color gives "0.00T[FS]T[FS]T[FS]T[FS]".
	 */
	private String createStyledTextFormat(DataFormat format)
	{			
		String serialFormat = "";

		if (format instanceof NumberFormat)
		{
			NumberFormat numberFormat = (NumberFormat)format;
			
			serialFormat = numberFormat.getPositiveFormat()!=null?createSerialFormat(numberFormat.getPositiveFormat()):"T[FS]";
			serialFormat += numberFormat.getZeroFormat()!=null?createSerialFormat(numberFormat.getZeroFormat()):"T[FS]";
			serialFormat += numberFormat.getNegativeFormat()!=null?createSerialFormat(numberFormat.getNegativeFormat()):"T[FS]";
			serialFormat += numberFormat.getUndefinedFormat()!=null?createSerialFormat(numberFormat.getUndefinedFormat()):"T[FS]";
		}
		else if (format instanceof DateFormat)
		{
			DateFormat dateFormat = (DateFormat)format;
			
			serialFormat = dateFormat.getDateFormat()!=null?createSerialFormat(dateFormat.getDateFormat()):"T[FS]";
			serialFormat += dateFormat.getUndefinedFormat()!=null?createSerialFormat(dateFormat.getUndefinedFormat()):"T[FS]";
			
		}
		else
		{
			serialFormat = "TODO : Something";
		}
		
		return serialFormat;		
	}
	
	/**
	 * Every section ends in the "T[FS]" marker, which is why an absent section can be written as
	 * the marker alone.
	 */
	private String createSerialFormat(TextFormat textFormat)
	{
		String serialString = "";
		
		if (textFormat.getFormat() != null)
			serialString = textFormat.getFormat();
		
		
		if (textFormat.getColor() != null)
		{
			LegacyColor legacyColor = LegacyColor.getLegacyColor(textFormat.getColor());
			serialString = legacyColor.getId() + serialString;
		}
		
		serialString += "T[FS]";
		
		return serialString;
	}

	@Override
	public PropertyType getType(Object entity)
	{
		EObjectImpl objectImpl = (EObjectImpl)entity;
		
		DisplayFormat format = (DisplayFormat)objectImpl.eGet(property, false, false);
		if (format == null)
			return PropertyType.STRING;
		
		DataFormat dataFormat = format.getDataFormat();
		
		PropertyType propertyType;
		
		// Only number and date formats go through the custom converter path, so only these are
		// CUSTOM.
		if ((dataFormat instanceof NumberFormat)||(dataFormat instanceof DateFormat))
		{
			propertyType = PropertyType.CUSTOM;
		}
		else
		{
			propertyType = PropertyType.STRING;
		}
		
		return propertyType;
	}

	@Override
	public String getValue(Object entity, Locale locale)
	{
		// The converter belongs to the document and is shared, so its locale is set on each call
		// before use. A null locale falls back to the document's source locale.
		FormatConverter converter = getDocument().getFormatConverter();
		converter.setLocale(locale == null ? getDocument().getSourceLocale() : locale);

		EObjectImpl objectImpl = (EObjectImpl)entity;

		DisplayFormat format = (DisplayFormat)objectImpl.eGet(property, false, false);
		
		// Returns the stored serial string. If it is null, the method returns null whatever the
		// format kind.
		String serialValue = super.getValue(entity, locale);
		String formatValue = null;
		
		if (format == null)
		{
			// Without a format, the stored value is passed through unconverted.
			return serialValue;
		}
	
		if (serialValue != null)
		{
			DataFormat dataFormat = format.getDataFormat();
			
			if (dataFormat instanceof NumberFormat)
				formatValue = converter.numberSerialToFmt(serialValue);
			else if (dataFormat instanceof DateFormat)
				formatValue = converter.dateSerialToFmt(serialValue);
			else
				formatValue = serialValue;
		}
		
		return formatValue;
	}

	@Override
	public void setValue(Object entity, Locale locale, String value)
	{
		// Unlike getValue, the locale is handed to the converter as given, with no source-locale
		// fallback.
		FormatConverter converter = getDocument().getFormatConverter();
		converter.setLocale(locale);

		EObjectImpl objectImpl = (EObjectImpl)entity;

		DisplayFormat format = (DisplayFormat)objectImpl.eGet(property, false, false);
		
		String serialValue = null;

		if (format == null)
		{
			super.setValue(entity, locale, value);
			return;
		}
	
		// A null value is stored as null without conversion.
		if (value != null)
		{
			DataFormat dataFormat = format.getDataFormat();
			
			if (dataFormat instanceof NumberFormat)
				serialValue = converter.numberFmtToSerial(value);
			else if (dataFormat instanceof DateFormat)
				serialValue = converter.dateFmtToSerial(value);
			else
				serialValue = value;
		}

		super.setValue(entity, locale, serialValue);
	}
}
