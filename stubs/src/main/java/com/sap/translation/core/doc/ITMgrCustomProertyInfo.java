/*
 * Stand-in for the translation manager's custom property interface: a CUSTOM property names its
 * custom type, so the host can pick an editor and preview for it.
 */
package com.sap.translation.core.doc;

public interface ITMgrCustomProertyInfo extends ITMgrPropertyInfo {

	String getCustomTypeName(Object entity);

}
