/*
 * Stand-in for the metadata model's entity package: the abstract Entity class with its
 * translatable business name (feature 0) and description (feature 1).
 */
package com.businessobjects.mds.entity;

import com.businessobjects.mds.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;

public class EntityPackage extends ModelPackage {

	public static final EntityPackage eINSTANCE = new EntityPackage();

	private final EClass entity;
	private final EAttribute businessName;
	private final EAttribute description;

	private EntityPackage() {
		super("entity");
		entity = eClass("Entity", Entity.class, null);
		businessName = localizable(attributes(entity, EcorePackage.Literals.ESTRING, "businessName"));
		description = localizable(attributes(entity, EcorePackage.Literals.ESTRING, "description"));
		attributes(entity, EcorePackage.Literals.ESTRING, "identifier");
		computeFeatureIDs();
	}

	public EClass getEntity() {
		return entity;
	}

	public EAttribute getEntity_BusinessName() {
		return businessName;
	}

	public EAttribute getEntity_Description() {
		return description;
	}
}
