/*
 * Stand-in for the metadata model's folder: a business item that holds other business items.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;

import org.eclipse.emf.common.util.EList;

public interface Folder extends BusinessItem {

	default EList<BusinessItem> getBusinessItems() {
		return ModelPackage.get(this, "businessItems");
	}
}
