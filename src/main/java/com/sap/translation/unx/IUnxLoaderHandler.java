/*
 * Supplies the enterprise session used to open and save secured universe archives.
 */
package com.sap.translation.unx;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;

public interface IUnxLoaderHandler {

	IEnterpriseSession getEnterpriseSession();

}
