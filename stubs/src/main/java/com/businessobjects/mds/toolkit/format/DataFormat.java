/*
 * Stand-in for the metadata model's data format: the sections of a number or date display format.
 */
package com.businessobjects.mds.toolkit.format;

public abstract class DataFormat {
}
