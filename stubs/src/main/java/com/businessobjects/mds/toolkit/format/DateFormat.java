/*
 * Stand-in for the metadata model's date format: the sections for a date and for an undefined
 * value, each of which may be absent.
 */
package com.businessobjects.mds.toolkit.format;

public class DateFormat extends DataFormat {

	private final TextFormat dateFormat;
	private final TextFormat undefinedFormat;

	public DateFormat(TextFormat dateFormat, TextFormat undefinedFormat) {
		this.dateFormat = dateFormat;
		this.undefinedFormat = undefinedFormat;
	}

	public TextFormat getDateFormat() {
		return dateFormat;
	}

	public TextFormat getUndefinedFormat() {
		return undefinedFormat;
	}
}
