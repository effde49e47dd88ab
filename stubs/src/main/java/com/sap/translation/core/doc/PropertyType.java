/*
 * Stand-in for the translation manager's property kinds: a one-line text, a multi-line text, or a
 * custom type named by ITMgrCustomProertyInfo.
 */
package com.sap.translation.core.doc;

public enum PropertyType { STRING, MULTI_LINE, CUSTOM }
