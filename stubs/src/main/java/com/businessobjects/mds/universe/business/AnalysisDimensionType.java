/*
 * Stand-in for the metadata model's analysis dimension types.
 */
package com.businessobjects.mds.universe.business;

public enum AnalysisDimensionType { TIME, STANDARD }
