/*
 * Stand-in for the metadata model's universe: the root of a business layer, with its perspectives,
 * root folder, prompts, custom navigation paths and lists of values.
 */
package com.businessobjects.mds.universe;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.parameter.Prompt;
import com.businessobjects.mds.universe.business.BusinessPackage.NavigationPath;
import com.businessobjects.mds.universe.business.Folder;

import org.eclipse.emf.common.util.EList;

public interface Universe extends Entity {

	default EList<UniversePackage.Perspective> getPerspectives() {
		return ModelPackage.get(this, "perspectives");
	}

	default Folder getRootFolder() {
		return ModelPackage.get(this, "rootFolder");
	}

	default EList<Prompt> getPrompts() {
		return ModelPackage.get(this, "prompts");
	}

	default EList<NavigationPath> getCustomNavigationPaths() {
		return ModelPackage.get(this, "customNavigationPaths");
	}

	default EList<Entity> getListsOfValues() {
		return ModelPackage.get(this, "listsOfValues");
	}
}
