/*
 * Stand-in for the metadata model's data foundation package: the DataFoundation root class,
 * contexts and tables.
 */
package com.businessobjects.mds.datafoundation;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.entity.EntityPackage;
import com.businessobjects.mds.parameter.ParameterPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DatafoundationPackage extends ModelPackage {

	public static final DatafoundationPackage eINSTANCE = new DatafoundationPackage();

	public static class Context extends EObjectImpl implements Entity {
	}

	static class DataFoundationImpl extends EObjectImpl implements DataFoundation {
	}

	static class TableImpl extends EObjectImpl implements Table {
	}

	private final EClass dataFoundation;
	private final EClass context;
	private final EClass table;

	private DatafoundationPackage() {
		super("datafoundation");
		EClass entity = EntityPackage.eINSTANCE.getEntity();
		context = eClass("Context", Context.class, Context::new, entity);
		table = eClass("Table", Table.class, TableImpl::new, entity);
		dataFoundation = eClass("DataFoundation", DataFoundation.class, DataFoundationImpl::new, entity);
		contains(dataFoundation, "contexts", context, true);
		contains(dataFoundation, "prompts", ParameterPackage.eINSTANCE.getPrompt(), true);
		contains(dataFoundation, "listsOfValues", entity, true);
		contains(dataFoundation, "tables", table, true);
		computeFeatureIDs();
	}

	public EClass getDataFoundation() {
		return dataFoundation;
	}

	public EClass getContext() {
		return context;
	}

	public EClass getTable() {
		return table;
	}
}
