/*
 * Labels a CollectionWrapper node: the label is the localized "name" label, and the value is the
 * localized text for the wrapper's label id.
 */
package com.sap.translation.unx.internal;

import java.util.Locale;

public class CollectionPropertyInfo extends PropertyInfo {

	@Override
	public String getLabel(Locale locale) {
		return MetaDataMessages.getPropertyLabel("name", locale);
	}

	@Override
	public String getValue(Object entity, Locale locale) {
		String labelId = ((CollectionWrapper) entity).getLabelId();
		return MetaDataMessages.getPropertyLabel(labelId, locale);
	}
}
