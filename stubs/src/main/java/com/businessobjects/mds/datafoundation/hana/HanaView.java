/*
 * Stand-in for the metadata model's HANA view: a table whose variables are answered by prompts.
 */
package com.businessobjects.mds.datafoundation.hana;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.datafoundation.Table;

import org.eclipse.emf.common.util.EList;

public interface HanaView extends Table {

	default EList<HanaVariable> getVariables() {
		return ModelPackage.get(this, "variables");
	}
}
