/*
 * Immutable holder that groups a list of child objects under a label id and an image key. The list
 * is kept as passed, so later changes to it show through getList.
 */
package com.sap.translation.unx.internal;

import java.util.List;

public final class CollectionWrapper {

	private final List<?> list;
	private final String labelId;
	private final String imageKey;

	public CollectionWrapper(List<?> list, String labelId, String imageKey) {
		this.list = list;
		this.labelId = labelId;
		this.imageKey = imageKey;
	}

	public List<?> getList() {
		return this.list;
	}

	public String getLabelId() {
		return this.labelId;
	}

	public String getImageKey() {
		return this.imageKey;
	}
}
