/*
 * Stand-in for the metadata model's binding helper: tells whether a measure is bound to a custom
 * OLAP expression.
 */
package com.businessobjects.mds.services.helpers;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.universe.business.Measure;

public class BindingHelper {

	public static boolean isCustomOLAPBinding(Measure measure) {
		String binding = ModelPackage.get(measure, "olapBinding");
		return binding != null && !binding.isEmpty();
	}
}
