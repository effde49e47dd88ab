/*
 * Stand-in for the metadata model's HANA package: HANA views and their variables.
 */
package com.businessobjects.mds.datafoundation.hana;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.datafoundation.DatafoundationPackage;
import com.businessobjects.mds.entity.EntityPackage;
import com.businessobjects.mds.parameter.ParameterPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class HanaPackage extends ModelPackage {

	public static final HanaPackage eINSTANCE = new HanaPackage();

	static class HanaViewImpl extends EObjectImpl implements HanaView {
	}

	static class HanaVariableImpl extends EObjectImpl implements HanaVariable {
	}

	private final EClass hanaVariable;

	private HanaPackage() {
		super("datafoundation.hana");
		hanaVariable = eClass("HanaVariable", HanaVariable.class, HanaVariableImpl::new, EntityPackage.eINSTANCE.getEntity());
		contains(hanaVariable, "prompt", ParameterPackage.eINSTANCE.getPrompt(), false);
		EClass hanaView = eClass("HanaView", HanaView.class, HanaViewImpl::new, DatafoundationPackage.eINSTANCE.getTable());
		contains(hanaView, "variables", hanaVariable, true);
		computeFeatureIDs();
	}

	public EClass getHanaVariable() {
		return hanaVariable;
	}
}
