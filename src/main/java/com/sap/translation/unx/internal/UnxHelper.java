/*
 * Maps numeric property IDs to property names and to EMF attributes of entity and prompt model
 * classes, and loads a model file into a resource set. The two lookups accept different ID sets:
 * getPropertyName handles all six IDs, but getPropertyByID handles only four. Unknown IDs throw a
 * RuntimeException naming the ID instead of returning null.
 */
package com.sap.translation.unx.internal;

import java.util.HashMap;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class UnxHelper {

	/**
	 * The IDs are not contiguous, so they work as switch labels but not as array indices.
	 */
	public static final int PID_BUSINESS_NAME = 0;
	public static final int PID_DESCRIPTION = 1;
	public static final int PID_FORMAT = 16;
	public static final int PID_HANA_VARIABLE = 4;
	public static final int PID_QUESTION = 9;
	public static final int PID_INPUTMASK = 21;
	
	public static final String PNAME_BUSINESS_NAME = "name";
	public static final String PNAME_DESCRIPTION = "description";
	public static final String PNAME_QUESTION= "question";
	public static final String PNAME_INPUTMASK = "inputmask";
	public static final String PNAME_FORMAT = "format";

	/**
	 * These are resolved once, when the class is initialized, from the package singletons, and
	 * getPropertyByID returns these same instances.
	 */
	private static EAttribute PROPERTY_BUSINESS_NAME = com.businessobjects.mds.entity.EntityPackage.eINSTANCE.getEntity_BusinessName();	

	private static EAttribute PROPERTY_DESCRIPTION = com.businessobjects.mds.entity.EntityPackage.eINSTANCE.getEntity_Description();	

	private static EAttribute PROPERTY_QUESTION = com.businessobjects.mds.parameter.ParameterPackage.eINSTANCE.getPrompt_Question();
	
	private static EAttribute PROPERTY_INPUTMASK = com.businessobjects.mds.parameter.ParameterPackage.eINSTANCE.getPrompt_EditMask();
	
	public static String getPropertyName(int propertyID) {
		switch (propertyID) {
		case PID_BUSINESS_NAME:
			return PNAME_BUSINESS_NAME;
		case PID_DESCRIPTION:
			return PNAME_DESCRIPTION;
		// A HANA variable shares the business-name property, so IDs 0 and 4 both yield "name".
		case PID_HANA_VARIABLE:
			return PNAME_BUSINESS_NAME;
		case PID_QUESTION:
			return PNAME_QUESTION;
		case PID_FORMAT:
			return PNAME_FORMAT;
		case PID_INPUTMASK:
			return PNAME_INPUTMASK;
		default:
			throw new RuntimeException("Invalid property ID :"+propertyID);
		}
	}
		
	/**
	 * FORMAT and HANA_VARIABLE have no attribute here, so for example getPropertyByID(16) throws
	 * "Invalid property ID :16".
	 */
	public static EAttribute getPropertyByID(int propertyID) {
		switch (propertyID) {
		case PID_BUSINESS_NAME:
			return PROPERTY_BUSINESS_NAME;
		case PID_DESCRIPTION:
			return PROPERTY_DESCRIPTION;
		case PID_QUESTION:
			return PROPERTY_QUESTION;
		case PID_INPUTMASK:
			return PROPERTY_INPUTMASK;
		default:
			throw new RuntimeException("Invalid property ID :"+propertyID);
		}
	}
	
	/**
	 * Load the given file into a new Resource inside of the given ResourceSet using a special flag to defer idref resolution.
	 * 
	 * @param resourceSet
	 * @param uri
	 * @return Resource
	 * @throws Exception
	 */
	public static Resource loadFast(ResourceSet resourceSet, org.eclipse.emf.common.util.URI uri) throws Exception {
		
		// Tune the loading for speed
		resourceSet.getLoadOptions().put(XMLResource.OPTION_DEFER_IDREF_RESOLUTION, Boolean.TRUE);
		
		// The cast requires the registered factory to produce a ResourceImpl. The option set above
		// stays in this set's load options, so later loads also use it.
		ResourceImpl emfResource = (ResourceImpl) resourceSet.createResource(uri);
		// Installing the map before loading lets ID lookups on this resource be cached in it.
		emfResource.setIntrinsicIDToEObjectMap(new HashMap<>());
		emfResource.load(resourceSet.getLoadOptions());

		return emfResource;
	}
}
