/*
 * Stand-in for the metadata model's business item: an entity of the business layer, which may be
 * inherited from another layer.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.entity.Inheritable;

public interface BusinessItem extends Entity, Inheritable {

	@Override
	default boolean isInherited() {
		return ModelPackage.<Boolean> get(this, "inherited");
	}
}
