/*
 * Stand-in for the localizer's message statuses, the same ten as the translation manager's.
 */
package com.businessobjects.mds.resource.localization;

public enum MessageStatus {
	NEW, NEEDS_TRANSLATION, TRANSLATED, NEEDS_REVIEW_TRANSLATION, NEEDS_L10N, NEEDS_REVIEW_L10N,
	NEEDS_ADAPTATION, NEEDS_REVIEW_ADAPTATION, SIGNED_OFF, FINAL
}
