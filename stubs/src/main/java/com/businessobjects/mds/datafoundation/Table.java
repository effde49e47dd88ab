/*
 * Stand-in for the metadata model's table of a data foundation.
 */
package com.businessobjects.mds.datafoundation;

import com.businessobjects.mds.entity.Entity;

public interface Table extends Entity {
}
