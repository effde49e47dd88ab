/*
 * Stand-in base for the metadata model's packages. Each package is an EMF EPackage built in code
 * and registered under its own nsURI; its factory creates the Java class of each concrete EClass,
 * and those objects keep every feature as a dynamic EMF setting, read by the typed getters of the
 * model interfaces through get.
 */
package com.businessobjects.mds;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public abstract class ModelPackage extends EPackageImpl {

	private final Map<EClass, Supplier<? extends EObjectImpl>> creators = new HashMap<>();

	protected ModelPackage(String name) {
		setName(name);
		setNsPrefix(name);
		setNsURI("urn:mds:" + name);
		setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				EObjectImpl object = creators.get(eClass).get();
				object.eSetClass(eClass);
				return object;
			}
		});
		EPackage.Registry.INSTANCE.put(getNsURI(), this);
	}

	/**
	 * Reads the named feature of a model object.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T get(EObject object, String feature) {
		return (T) object.eGet(object.eClass().getEStructuralFeature(feature));
	}

	/**
	 * Adds an EClass for the given Java type; a null creator makes it abstract.
	 */
	protected EClass eClass(String name, Class<?> type, Supplier<? extends EObjectImpl> creator, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(type);
		eClass.setAbstract(creator == null);
		eClass.getESuperTypes().addAll(Arrays.asList(superTypes));
		getEClassifiers().add(eClass);
		if (creator != null) {
			creators.put(eClass, creator);
		}
		return eClass;
	}

	/**
	 * Adds a data type whose values EMF reads with the type's valueOf(String) and writes with
	 * toString().
	 */
	protected EDataType eDataType(String name, Class<?> type) {
		EDataType eDataType = EcoreFactory.eINSTANCE.createEDataType();
		eDataType.setName(name);
		eDataType.setInstanceClass(type);
		getEClassifiers().add(eDataType);
		return eDataType;
	}

	/**
	 * Adds one attribute of the given type per name and returns the last one.
	 */
	protected EAttribute attributes(EClass owner, EClassifier type, String... names) {
		EAttribute attribute = null;
		for (String name : names) {
			attribute = EcoreFactory.eINSTANCE.createEAttribute();
			attribute.setName(name);
			attribute.setEType(type);
			owner.getEStructuralFeatures().add(attribute);
		}
		return attribute;
	}

	protected EReference contains(EClass owner, String name, EClass type, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(true);
		reference.setUpperBound(many ? EReference.UNBOUNDED_MULTIPLICITY : 1);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	/**
	 * Marks a class or attribute as translatable.
	 */
	protected static <T extends EModelElement> T localizable(T element) {
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource("Localizable");
		element.getEAnnotations().add(annotation);
		return element;
	}

	/**
	 * Computes the feature IDs of every class, once the package is complete.
	 */
	protected void computeFeatureIDs() {
		for (EClassifier classifier : getEClassifiers()) {
			if (classifier instanceof EClass) {
				((EClass) classifier).getFeatureCount();
			}
		}
	}
}
