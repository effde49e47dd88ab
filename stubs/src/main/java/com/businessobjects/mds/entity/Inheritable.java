/*
 * Stand-in for the metadata model's inheritable items: an item taken over from another layer,
 * which is read-only where it is inherited.
 */
package com.businessobjects.mds.entity;

public interface Inheritable {

	boolean isInherited();

}
