/*
 * Stand-in for the format library's date formatter: formats a date with the first section of its
 * pattern and the settings' symbols.
 */
package com.businessobjects.i18n.fmtlib;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BoDateFormat {

	private final SimpleDateFormat format;

	private BoDateFormat(BoSettings settings, BoFmtPattern pattern) {
		format = new SimpleDateFormat(pattern.sections().get(0), settings.dateSymbols);
	}

	public static BoDateFormat createInstance(BoSettings settings, BoFmtPattern pattern) {
		return new BoDateFormat(settings, pattern);
	}

	public String format(Date date) {
		return format.format(date);
	}
}
