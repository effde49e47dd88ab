/*
 * Describes CollectionWrapper nodes. Children are the wrapped list's elements, and the image key
 * and text come from the wrapper. One CollectionPropertyInfo is shared by every wrapper.
 */
package com.sap.translation.unx.internal;

import com.sap.translation.core.doc.ITMgrPropertyInfo;

public class CollectionTypeInfo implements ITypeInfo {

	private CollectionPropertyInfo propertyInfo;

	public CollectionTypeInfo() {
		this.propertyInfo = new CollectionPropertyInfo();
	}

	@Override
	public Object[] getChildren(Object entity) {
		CollectionWrapper wrapper = (CollectionWrapper) entity;
		return wrapper.getList().toArray();
	}

	@Override
	public String getImageKey(Object entity) {
		CollectionWrapper wrapper = (CollectionWrapper) entity;
		return wrapper.getImageKey();
	}

	@Override
	public ITMgrPropertyInfo getTextPropertyInfo(Object entity) {
		return this.propertyInfo;
	}

	@Override
	public boolean isManagedType(Object type) {
		if (type instanceof CollectionWrapper) {
			return true;
		}
		return false;
	}

	/**
	 * Returns null, not an empty array, so callers must check for it.
	 */
	@Override
	public ITMgrPropertyInfo[] getLocalizedProperties(Object dslType) {
		return null;
	}

}
