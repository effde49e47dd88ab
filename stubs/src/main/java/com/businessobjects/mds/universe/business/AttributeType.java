/*
 * Stand-in for the metadata model's attribute types: shown with its dimension, or a key.
 */
package com.businessobjects.mds.universe.business;

public enum AttributeType { DISPLAY, KEY }
