/*
 * Stand-in for the metadata model's dimension: a business object with hierarchies and attributes.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;

import org.eclipse.emf.common.util.EList;

public interface Dimension extends BusinessPackage.BusinessObject {

	default EList<Hierarchy> getHierarchies() {
		return ModelPackage.get(this, "hierarchies");
	}

	default EList<Attribute> getAttributes() {
		return ModelPackage.get(this, "attributes");
	}
}
