/*
 * Stand-in for the metadata model's localizer base: a localizer keeps one message entry per
 * entity, attribute (of type T) and locale.
 */
package com.businessobjects.mds.resource.localization;

import java.util.Date;

public abstract class AbstractLocalizer<T> {

	/**
	 * The text of one attribute of one entity in one locale, with its translation status, approval
	 * and date of last change.
	 */
	public interface MessageEntry<T> {

		String getValue();

		void setValue(String value);

		MessageStatus getStatus();

		void setStatus(MessageStatus status);

		boolean getApproved();

		void setApproved(boolean approved);

		Date getLastUpdated();

		void setLastUpdated(Date lastUpdated);
	}
}
