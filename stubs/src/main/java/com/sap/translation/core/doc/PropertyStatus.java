/*
 * Stand-in for the translation manager's translation statuses.
 */
package com.sap.translation.core.doc;

public enum PropertyStatus {
	NEW, NEEDS_TRANSLATION, TRANSLATED, NEEDS_REVIEW_TRANSLATION, NEEDS_L10N, NEEDS_REVIEW_L10N,
	NEEDS_ADAPTATION, NEEDS_REVIEW_ADAPTATION, SIGNED_OFF, FINAL
}
