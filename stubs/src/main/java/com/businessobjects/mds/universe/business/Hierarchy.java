/*
 * Stand-in for the metadata model's hierarchy: a business object of a given type, with levels and
 * attributes.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;

import org.eclipse.emf.common.util.EList;

public interface Hierarchy extends BusinessPackage.BusinessObject {

	default HierarchyType getType() {
		return ModelPackage.get(this, "type");
	}

	default EList<Level> getLevels() {
		return ModelPackage.get(this, "levels");
	}

	default EList<Attribute> getAttributes() {
		return ModelPackage.get(this, "attributes");
	}
}
