/*
 * Stand-in for the metadata model's attribute: a business object that qualifies a dimension,
 * measure, hierarchy or level.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;

public interface Attribute extends BusinessPackage.BusinessObject {

	default AttributeType getType() {
		return ModelPackage.get(this, "type");
	}
}
