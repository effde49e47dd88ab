/*
 * Stand-in for the metadata model's parameter package: the Prompt class, translatable, whose
 * question is feature 9 and edit mask feature 21.
 */
package com.businessobjects.mds.parameter;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.EntityPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ParameterPackage extends ModelPackage {

	public static final ParameterPackage eINSTANCE = new ParameterPackage();

	static class PromptImpl extends EObjectImpl implements Prompt {
	}

	private final EClass prompt;
	private final EAttribute question;
	private final EAttribute editMask;

	private ParameterPackage() {
		super("parameter");
		prompt = localizable(eClass("Prompt", Prompt.class, PromptImpl::new, EntityPackage.eINSTANCE.getEntity()));
		attributes(prompt, EcorePackage.Literals.ESTRING, "dataType", "defaultValues");
		attributes(prompt, EcorePackage.Literals.EBOOLEAN, "allowMultipleValues", "keepLastValues", "optional", "selectOnly");
		question = localizable(attributes(prompt, EcorePackage.Literals.ESTRING, "question"));
		attributes(prompt, EcorePackage.Literals.ESTRING, "lovName", "minValue", "maxValue", "minLength", "maxLength", "textCase");
		attributes(prompt, EcorePackage.Literals.EBOOLEAN, "useKeyValues", "searchDelegated", "hidden", "autoRefresh", "persistent");
		editMask = localizable(attributes(prompt, EcorePackage.Literals.ESTRING, "editMask"));
		computeFeatureIDs();
	}

	public EClass getPrompt() {
		return prompt;
	}

	public EAttribute getPrompt_Question() {
		return question;
	}

	public EAttribute getPrompt_EditMask() {
		return editMask;
	}
}
