/*
 * Stand-in for the metadata model's entity: every named object of a universe or data foundation,
 * with a business name and a description.
 */
package com.businessobjects.mds.entity;

import org.eclipse.emf.ecore.EObject;

public interface Entity extends EObject {
}
