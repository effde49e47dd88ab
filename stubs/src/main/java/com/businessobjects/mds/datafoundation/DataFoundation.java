/*
 * Stand-in for the metadata model's data foundation: the root of a data foundation file, with its
 * contexts, prompts, lists of values and tables.
 */
package com.businessobjects.mds.datafoundation;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.parameter.Prompt;

import org.eclipse.emf.common.util.EList;

public interface DataFoundation extends Entity {

	default EList<DatafoundationPackage.Context> getContexts() {
		return ModelPackage.get(this, "contexts");
	}

	default EList<Prompt> getPrompts() {
		return ModelPackage.get(this, "prompts");
	}

	default EList<Entity> getListsOfValues() {
		return ModelPackage.get(this, "listsOfValues");
	}

	default EList<Table> getTables() {
		return ModelPackage.get(this, "tables");
	}
}
