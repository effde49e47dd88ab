/*
 * Stand-in for the metadata model's hierarchy types.
 */
package com.businessobjects.mds.universe.business;

public enum HierarchyType { LEVEL_BASED, VALUE_BASED, CALENDAR, PARENT_CHILD }
