/*
 * Stand-in for the metadata model's analysis dimension: a folder of a time or standard dimension.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;

public interface AnalysisDimension extends Folder {

	default AnalysisDimensionType getType() {
		return ModelPackage.get(this, "type");
	}
}
