/*
 * Stand-in for the metadata model's measure: a business object with attributes.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;

import org.eclipse.emf.common.util.EList;

public interface Measure extends BusinessPackage.BusinessObject {

	default EList<Attribute> getAttributes() {
		return ModelPackage.get(this, "attributes");
	}
}
