/*
 * Exposes one EMF attribute of a model entity to the translation tool as a property whose
 * per-locale text, status, approval flag and last-update date are kept in message entries of the
 * document's localizer. Every accessor reaches its entry through getMessageEntry, which goes from
 * typeInfo to its document and then to the localizer. Readers of status, date and approval pass
 * create=false, so they never add entries, while getValue and all setters pass create=true.
 * getValue falls back to the model attribute itself and seeds NEW entries from it, so a read can
 * change the localizer. Status values are translated between the localizer's and the tool's enums
 * by same-named constants.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.entity.Inheritable;
import com.businessobjects.mds.resource.localization.AbstractLocalizer.MessageEntry;
import com.businessobjects.mds.resource.localization.EMFLocalizer;
import com.businessobjects.mds.resource.localization.MessageStatus;
import com.businessobjects.mds.toolkit.format.DataFormat;
import com.businessobjects.mds.toolkit.format.DateFormat;
import com.businessobjects.mds.toolkit.format.DisplayFormat;
import com.businessobjects.mds.toolkit.format.NumberFormat;
import com.businessobjects.mds.toolkit.format.TextFormat;
import com.sap.translation.core.doc.PropertyStatus;
import com.sap.translation.core.doc.PropertyType;

import java.util.Date;
import java.util.Locale;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Default property info that can be used to display the property value 
 * in the TMT. The value is stored in a message entry of the localizer.
 *
 */
public class DefaultPropertyInfo extends PropertyInfo {

	/** the attribute */
	private EAttribute property;
	/** the type info */
	private DefaultTypeInfo typeInfo;
	/** shows if the property is localized. */
	private boolean isLocalized;
	
	
	/**
	 * Constructor for non-translatable properties.
	 * 
	 * @param localizedProperty the property.
	 * @param typeInfo the type info
	 */
	public DefaultPropertyInfo(EAttribute localizedProperty, DefaultTypeInfo typeInfo) {
	    // Delegates with isLocalized false, so such infos are never modifiable, and getValue with
	    // a null locale reads the model attribute directly.
	    this(localizedProperty, typeInfo, false);
	}
	
	/**
	 * Constructor for translatable and non-translatable properties.
	 * 
     * @param localizedProperty the property.
     * @param typeInfo the type info
     * @param isLocalized true for translatable properties
	 */
	public DefaultPropertyInfo(EAttribute localizedProperty, DefaultTypeInfo typeInfo, 
	        boolean isLocalized) {
	    // The name handed to the superclass is derived from the attribute's feature ID, not from
	    // the attribute object.
	    super(UnxHelper.getPropertyName(localizedProperty.getFeatureID()));
        this.property = localizedProperty;
        this.typeInfo = typeInfo;
        this.isLocalized = isLocalized;
	}
	
	
	/**
	 * The kind depends only on the attribute's feature ID, never on the entity: description,
	 * question and input mask give MULTI_LINE, format gives CUSTOM, and every other ID gives STRING.
	 */
	public PropertyType getType(Object entity) {
		switch (property.getFeatureID()) {
		case UnxHelper.PID_BUSINESS_NAME:
			return PropertyType.STRING;
		case UnxHelper.PID_DESCRIPTION:
			return PropertyType.MULTI_LINE;
		case UnxHelper.PID_QUESTION:
			return PropertyType.MULTI_LINE;
		case UnxHelper.PID_FORMAT:
			return PropertyType.CUSTOM;
		case UnxHelper.PID_INPUTMASK:
			return PropertyType.MULTI_LINE;
		default :
			return PropertyType.STRING;
		}
	}
	
	/**
	 * Falls back to the property id when MetaDataMessages has no label for that locale.
	 */
	public String getLabel(Locale locale) {
		String label = MetaDataMessages.getPropertyLabel(getId(), locale);
		
		return label == null ? getId() : label;
	}
	
	public String getValue(Object entity, Locale locale) {
		MessageEntry<EAttribute> messageEntry;
		String value = null;
		// A null locale means the development locale: for localized properties its entry is read,
		// and for others the model attribute is returned as is.
		if (locale == null) {
			if (isLocalized) {
				messageEntry = getMessageEntry((EObject) entity, EMFLocalizer.DEV_LOCALE, true);
	            if (messageEntry == null) {
	                value = getOriginalValue(entity);
	            } else if (messageEntry.getStatus() == MessageStatus.NEW) {
	                // A NEW entry holds no text yet, so it is seeded from the model attribute and
	                // marked FINAL; later reads return the stored copy instead of the model value.
	                value = getOriginalValue(entity);
	                messageEntry.setValue(value);
	                messageEntry.setStatus(MessageStatus.FINAL);
	            } else {
	                value = (String) messageEntry.getValue();
	            }				
			} else {
				value = getOriginalValue(entity);
			}
		} else {
			// For a real locale, that locale's own entry wins. Only when the localizer returns
			// none does the development-locale entry supply the value, seeded from the model the
			// same way while it is still NEW.
			messageEntry = getMessageEntry((EObject) entity, locale, true);
			if(messageEntry == null) {
				messageEntry = getMessageEntry((EObject) entity, EMFLocalizer.DEV_LOCALE, true);
				if (messageEntry.getStatus() == MessageStatus.NEW) {
		            value = getOriginalValue(entity);
		            messageEntry.setValue(value);
		            messageEntry.setStatus(MessageStatus.FINAL);
				} else {
	            	value = (String) messageEntry.getValue();
	            }
			} else {
				value = (String) messageEntry.getValue();
			}
		}
	
		return value;
	}
	
	/**
	 * Writes go only to the given locale's entry, created if needed; if the localizer still
	 * returns no entry, the value is dropped without error.
	 */
	public void setValue(Object entity, Locale locale, String value) {
		MessageEntry<EAttribute> messageEntry;
		messageEntry = getMessageEntry((EObject) entity, locale, true);
		if (messageEntry != null) {
			messageEntry.setValue(value);
		}
	}
	

	/**
	 * create=false keeps status queries from adding entries; a missing entry or a null status
	 * gives null.
	 */
	public PropertyStatus getStatus(Object entity, Locale locale) {
		MessageEntry<EAttribute> messageEntry;
		messageEntry = getMessageEntry((EObject) entity, locale, false);
		return messageEntry == null ? null : getPropertyStatus(messageEntry.getStatus());
	}

	public void setStatus(Object entity, Locale locale, PropertyStatus status) {
		MessageEntry<EAttribute> messageEntry;
		// A null status reaches the entry as a null MessageStatus.
		messageEntry = getMessageEntry((EObject) entity, locale, true);
		if (messageEntry != null) {
			messageEntry.setStatus(getMessageStatus(status));
		}
	}

	public Date getLastUpdated(Object entity, Locale locale) {
		MessageEntry<EAttribute> messageEntry;
		// A missing entry gives null rather than a default date.
		messageEntry = getMessageEntry((EObject) entity, locale, false);
		return messageEntry == null ? null : messageEntry.getLastUpdated();
	}

	public void setLastUpdated(Object entity, Locale locale, Date lastUpdated) {
		MessageEntry<EAttribute> messageEntry;
		messageEntry = getMessageEntry((EObject) entity, locale, true);
		if (messageEntry != null) {
			messageEntry.setLastUpdated(lastUpdated);
		}
	}
	
	public void setApproved(Object entity, Locale locale, boolean status) {
		MessageEntry<EAttribute> messageEntry;
		// The entry is created if absent, so approving a locale with no entry yet adds one.
		messageEntry = getMessageEntry((EObject) entity, locale, true);
		if (messageEntry != null) {
			messageEntry.setApproved(status);
		}			
	}

	public boolean isApproved(Object entity, Locale locale) {
		MessageEntry<EAttribute> messageEntry;
		messageEntry = getMessageEntry((EObject) entity, locale, false);
		// No entry means not approved.
		return messageEntry == null ? false : messageEntry.getApproved();
	}

	public boolean isLocalized(Object entity) {
		return isLocalized;
	}
	
	/**
	 * Only localized properties can be edited, and an Inheritable entity that is inherited stays
	 * read-only; e.g. a localized property on an inherited item gives false.
	 */
	public boolean isModifiable(Object entity) {
        boolean isModifiable = isLocalized;
        if (isModifiable && (entity instanceof Inheritable)) {
            Inheritable item = (Inheritable) entity;
            isModifiable = !item.isInherited();
        }
	    return isModifiable;
	}
	
	/**
	 * Protected so subclasses reach the same document, and through it the shared localizer, via
	 * the type info.
	 */
	protected UnxDocument getDocument() {
		return typeInfo.getDocument();
	}
	
	/**
	 * Entries are keyed by entity, this info's attribute and locale; create says whether the
	 * localizer may add a missing entry.
	 */
	private MessageEntry<EAttribute> getMessageEntry(EObject entity, Locale locale, boolean create) {
		return getDocument().getLocalizer().getMessageEntry(
				entity,
				property,
				locale,
				create);
	}

	/**
	 * Get the original value
	 * 
	 * @param entity the entity
	 * @return the value
	 */
	protected String getOriginalValue(Object entity) {

		// The entity must be an EObjectImpl; eGet with resolve false reads the stored value
		// without resolving proxies.
		EObjectImpl objectImpl = (EObjectImpl) entity;

		// For the format feature the stored value is a DisplayFormat, which is turned into
		// semicolon-separated text; a missing format gives the empty string.
		if (property.getFeatureID() == UnxHelper.PID_FORMAT) {
			
			DisplayFormat format = (DisplayFormat) objectImpl
				.eGet(property, false, false);
			
			if (format != null) {
				return createStyledTextFormat(format.getDataFormat());			
			} else {
				return "";
			}

		}
		
		// Any other attribute must hold a String; a null value is returned as null.
		return (String) objectImpl.eGet(property, false, false);
	}
	
	/**
	 * Number formats give four sections in the order positive, zero, negative, undefined; date
	 * formats give two, date then undefined. Each section ends in ';' and a missing one is just
	 * ';', so with only a positive format "0.00" the result is "0.00;;;;".
	 */
	private String createStyledTextFormat(DataFormat format) {
		String serialFormat = "";
		
		if (format instanceof NumberFormat) {
			NumberFormat numberFormat = (NumberFormat) format;
			serialFormat = numberFormat.getPositiveFormat() != null ? createSerialFormat(numberFormat.getPositiveFormat()) : ";";
			serialFormat += numberFormat.getZeroFormat()     != null ? createSerialFormat(numberFormat.getZeroFormat())     : ";";
			serialFormat += numberFormat.getNegativeFormat() != null ? createSerialFormat(numberFormat.getNegativeFormat()) : ";";
			serialFormat += numberFormat.getUndefinedFormat()!= null ? createSerialFormat(numberFormat.getUndefinedFormat()): ";";
		} else if (format instanceof DateFormat) {
			DateFormat dateFormat = (DateFormat) format;
			serialFormat = dateFormat.getDateFormat() != null ? createSerialFormat(dateFormat.getDateFormat()) : ";";						
			serialFormat += dateFormat.getUndefinedFormat() != null ? createSerialFormat(dateFormat.getUndefinedFormat()) : ";";
		} else {
			serialFormat = "TODO : Something";
		}
			
		return serialFormat;
	}
	
	/**
	 * A color comes before the format text: with format "0.00" and a color set, the section is
	 * the LegacyColor id, then "0.00", then ';'. With neither set, the section is ';' alone.
	 */
	private String createSerialFormat(TextFormat textFormat) {
		String serialString = "";

		if (textFormat.getFormat() != null)
			serialString = textFormat.getFormat();
		if (textFormat.getColor() != null)
			serialString = LegacyColor.getLegacyColor(textFormat.getColor()).getId() + serialString;

		return serialString + ';';
	}
	

	/**
	 * Converts a {@code MessageStatus} to a {@code PropertyStatus}.
	 * 
	 * @param messageStatus the message status
	 * @return the property status
	 */
	private static PropertyStatus getPropertyStatus(MessageStatus messageStatus) {
		// Null maps to null, each other constant maps to the same-named PropertyStatus, and a
		// constant without a case throws IllegalArgumentException.
		if (messageStatus == null) {
			return null;
		}
		switch(messageStatus) {
			case FINAL: return PropertyStatus.FINAL;
			case NEEDS_ADAPTATION: return PropertyStatus.NEEDS_ADAPTATION;
			case NEEDS_L10N: return PropertyStatus.NEEDS_L10N;
			case NEEDS_REVIEW_ADAPTATION: return PropertyStatus.NEEDS_REVIEW_ADAPTATION;
			case NEEDS_REVIEW_L10N: return PropertyStatus.NEEDS_REVIEW_L10N;
			case NEEDS_REVIEW_TRANSLATION: return PropertyStatus.NEEDS_REVIEW_TRANSLATION;
			case NEEDS_TRANSLATION: return PropertyStatus.NEEDS_TRANSLATION;
			case NEW: return PropertyStatus.NEW;
			case SIGNED_OFF: return PropertyStatus.SIGNED_OFF;
			case TRANSLATED: return PropertyStatus.TRANSLATED;
			default: throw new IllegalArgumentException(messageStatus.toString());
		}
	}

	/**
	 * Converts a {@code PropertyStatus} to a {@code MessageStatus}.
	 * 
	 * @param propertyStatus the property status
	 * @return the message status
	 */
	private static MessageStatus getMessageStatus(PropertyStatus propertyStatus) {
		// The inverse of getPropertyStatus, with the same null handling and the same exception for
		// unmapped constants.
		if (propertyStatus == null) {
			return null;
		}
		switch(propertyStatus) {
			case FINAL: return MessageStatus.FINAL;
			case NEEDS_ADAPTATION: return MessageStatus.NEEDS_ADAPTATION;
			case NEEDS_L10N: return MessageStatus.NEEDS_L10N;
			case NEEDS_REVIEW_ADAPTATION: return MessageStatus.NEEDS_REVIEW_ADAPTATION;
			case NEEDS_REVIEW_L10N: return MessageStatus.NEEDS_REVIEW_L10N;
			case NEEDS_REVIEW_TRANSLATION: return MessageStatus.NEEDS_REVIEW_TRANSLATION;
			case NEEDS_TRANSLATION: return MessageStatus.NEEDS_TRANSLATION;
			case NEW: return MessageStatus.NEW;
			case SIGNED_OFF: return MessageStatus.SIGNED_OFF;
			case TRANSLATED: return MessageStatus.TRANSLATED;
			default: throw new IllegalArgumentException(propertyStatus.toString());
		}
	}
	
}
