/*
 * Stand-in for the metadata model's resource set: every URI gets an MDResource, all model
 * packages are registered, and secured archives take their keys from the default key provider
 * factory when the load options name no provider.
 */
package com.businessobjects.mds.resource;

import com.businessobjects.mds.datafoundation.DatafoundationPackage;
import com.businessobjects.mds.datafoundation.hana.HanaPackage;
import com.businessobjects.mds.datafoundation.lov.DataFoundationLovPackage;
import com.businessobjects.mds.entity.EntityPackage;
import com.businessobjects.mds.parameter.ParameterPackage;
import com.businessobjects.mds.parameter.lov.LovPackage;
import com.businessobjects.mds.resource.archive.keys.KeyProvider;
import com.businessobjects.mds.resource.localization.EMFLocalizer;
import com.businessobjects.mds.toolkit.format.FormatPackage;
import com.businessobjects.mds.universe.UniversePackage;
import com.businessobjects.mds.universe.business.BusinessPackage;
import com.businessobjects.mds.universe.lov.UniverseLovPackage;
import com.businessobjects.mds.universe.namedsets.NamedSetPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class MDResourceSet {

	static KeyProvider.KeyProviderFactory defaultKeyProviderFactory;

	public static ResourceSet create() {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", (Resource.Factory) MDResource::new);
		for (EPackage ePackage : new EPackage[] { EntityPackage.eINSTANCE, FormatPackage.eINSTANCE, ParameterPackage.eINSTANCE,
				LovPackage.eINSTANCE, BusinessPackage.eINSTANCE, NamedSetPackage.eINSTANCE, UniversePackage.eINSTANCE,
				UniverseLovPackage.eINSTANCE, DatafoundationPackage.eINSTANCE, HanaPackage.eINSTANCE,
				DataFoundationLovPackage.eINSTANCE, EMFLocalizer.PACKAGE }) {
			resourceSet.getPackageRegistry().put(ePackage.getNsURI(), ePackage);
		}
		return resourceSet;
	}

	public static void setDefaultKeyProviderFactory(KeyProvider.KeyProviderFactory factory) {
		defaultKeyProviderFactory = factory;
	}
}
