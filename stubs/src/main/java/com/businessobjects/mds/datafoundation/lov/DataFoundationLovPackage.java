/*
 * Stand-in for the metadata model's data foundation list-of-values package: lists of values filled
 * by an SQL query.
 */
package com.businessobjects.mds.datafoundation.lov;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.entity.EntityPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DataFoundationLovPackage extends ModelPackage {

	public static final DataFoundationLovPackage eINSTANCE = new DataFoundationLovPackage();

	public static class SQLQueryLov extends EObjectImpl implements Entity {
	}

	private final EClass sqlQueryLov;

	private DataFoundationLovPackage() {
		super("datafoundation.lov");
		sqlQueryLov = eClass("SQLQueryLov", SQLQueryLov.class, SQLQueryLov::new, EntityPackage.eINSTANCE.getEntity());
		computeFeatureIDs();
	}

	public EClass getSQLQueryLov() {
		return sqlQueryLov;
	}
}
