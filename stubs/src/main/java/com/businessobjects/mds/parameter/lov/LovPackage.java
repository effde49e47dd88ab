/*
 * Stand-in for the metadata model's parameter list-of-values package: the StaticLov class, a list
 * of values typed in by the designer.
 */
package com.businessobjects.mds.parameter.lov;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.entity.EntityPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class LovPackage extends ModelPackage {

	public static final LovPackage eINSTANCE = new LovPackage();

	public static class StaticLov extends EObjectImpl implements Entity {
	}

	private final EClass staticLov;

	private LovPackage() {
		super("parameter.lov");
		staticLov = eClass("StaticLov", StaticLov.class, StaticLov::new, EntityPackage.eINSTANCE.getEntity());
		computeFeatureIDs();
	}

	public EClass getStaticLov() {
		return staticLov;
	}
}
