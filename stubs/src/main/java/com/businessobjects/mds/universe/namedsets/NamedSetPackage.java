/*
 * Stand-in for the metadata model's named set package: the NamedSet class, a business item that
 * names a set of members.
 */
package com.businessobjects.mds.universe.namedsets;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.universe.business.BusinessItem;
import com.businessobjects.mds.universe.business.BusinessPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class NamedSetPackage extends ModelPackage {

	public static final NamedSetPackage eINSTANCE = new NamedSetPackage();

	public static class NamedSet extends EObjectImpl implements BusinessItem {
	}

	private final EClass namedSet;

	private NamedSetPackage() {
		super("universe.namedsets");
		namedSet = eClass("NamedSet", NamedSet.class, NamedSet::new, BusinessPackage.eINSTANCE.getBusinessItem());
		computeFeatureIDs();
	}

	public EClass getNamedSet() {
		return namedSet;
	}
}
