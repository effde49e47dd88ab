/*
 * Describes how one kind of model entity appears for translation: its children, icon key, text
 * property and localized properties.
 */
package com.sap.translation.unx.internal;

import com.sap.translation.core.doc.ITMgrPropertyInfo;

public interface ITypeInfo
{
	boolean isManagedType(Object entity);

	Object[] getChildren(Object entity);

	String getImageKey(Object entity);

	ITMgrPropertyInfo getTextPropertyInfo(Object entity);

	ITMgrPropertyInfo[] getLocalizedProperties(Object entity);
}
