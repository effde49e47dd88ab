/*
 * Stand-in for the metadata model's universe helper: the default hierarchy is the first hierarchy
 * among the contents of the feature that holds it.
 */
package com.businessobjects.mds.services.helpers;

import com.businessobjects.mds.universe.business.Hierarchy;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class UniverseHelper {

	public static boolean isDefaultHierarchy(Hierarchy hierarchy) {
		EObject container = hierarchy.eContainer();
		return container != null && ((List<?>) container.eGet(hierarchy.eContainingFeature())).stream()
				.filter(Hierarchy.class::isInstance).findFirst().orElse(null) == hierarchy;
	}
}
