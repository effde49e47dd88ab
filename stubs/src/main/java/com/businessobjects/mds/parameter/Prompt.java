/*
 * Stand-in for the metadata model's prompt: a question put to the user when a query runs, with its
 * input mask.
 */
package com.businessobjects.mds.parameter;

import com.businessobjects.mds.entity.Entity;

public interface Prompt extends Entity {
}
