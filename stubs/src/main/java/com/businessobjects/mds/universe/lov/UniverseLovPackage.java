/*
 * Stand-in for the metadata model's universe list-of-values package: lists of values filled by a
 * business query or by a business object.
 */
package com.businessobjects.mds.universe.lov;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.entity.EntityPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class UniverseLovPackage extends ModelPackage {

	public static final UniverseLovPackage eINSTANCE = new UniverseLovPackage();

	public static class BusinessQueryLov extends EObjectImpl implements Entity {
	}

	public static class BusinessObjectLov extends EObjectImpl implements Entity {
	}

	private final EClass businessQueryLov;
	private final EClass businessObjectLov;

	private UniverseLovPackage() {
		super("universe.lov");
		businessQueryLov = eClass("BusinessQueryLov", BusinessQueryLov.class, BusinessQueryLov::new, EntityPackage.eINSTANCE.getEntity());
		businessObjectLov = eClass("BusinessObjectLov", BusinessObjectLov.class, BusinessObjectLov::new, EntityPackage.eINSTANCE.getEntity());
		computeFeatureIDs();
	}

	public EClass getBusinessQueryLov() {
		return businessQueryLov;
	}

	public EClass getBusinessObjectLov() {
		return businessObjectLov;
	}
}
