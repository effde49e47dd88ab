/*
 * Stand-in for the metadata model's HANA variable: a variable of a HANA view, with the prompt that
 * asks for its value.
 */
package com.businessobjects.mds.datafoundation.hana;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.parameter.Prompt;

public interface HanaVariable extends Entity {

	default Prompt getPrompt() {
		return ModelPackage.get(this, "prompt");
	}
}
