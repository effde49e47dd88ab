/*
 * Stand-in for the metadata model's level: a business object of a hierarchy, with attributes.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;

import org.eclipse.emf.common.util.EList;

public interface Level extends BusinessPackage.BusinessObject {

	default EList<Attribute> getAttributes() {
		return ModelPackage.get(this, "attributes");
	}
}
