/*
 * Stand-in for the metadata model's universe package: the Universe root class, perspectives
 * (views) and queries.
 */
package com.businessobjects.mds.universe;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.entity.EntityPackage;
import com.businessobjects.mds.parameter.ParameterPackage;
import com.businessobjects.mds.universe.business.BusinessPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class UniversePackage extends ModelPackage {

	public static final UniversePackage eINSTANCE = new UniversePackage();

	public static class Perspective extends EObjectImpl implements Entity {
	}

	public static class Query extends EObjectImpl implements Entity {
	}

	static class UniverseImpl extends EObjectImpl implements Universe {
	}

	private final EClass universe;
	private final EClass perspective;
	private final EClass query;

	private UniversePackage() {
		super("universe");
		EClass entity = EntityPackage.eINSTANCE.getEntity();
		perspective = eClass("Perspective", Perspective.class, Perspective::new, entity);
		query = eClass("Query", Query.class, Query::new, entity);
		universe = eClass("Universe", Universe.class, UniverseImpl::new, entity);
		contains(universe, "perspectives", perspective, true);
		contains(universe, "rootFolder", BusinessPackage.eINSTANCE.getFolder(), false);
		contains(universe, "prompts", ParameterPackage.eINSTANCE.getPrompt(), true);
		contains(universe, "customNavigationPaths", BusinessPackage.eINSTANCE.getNavigationPath(), true);
		contains(universe, "listsOfValues", entity, true);
		computeFeatureIDs();
	}

	public EClass getUniverse() {
		return universe;
	}

	public EClass getPerspective() {
		return perspective;
	}

	public EClass getQuery() {
		return query;
	}
}
