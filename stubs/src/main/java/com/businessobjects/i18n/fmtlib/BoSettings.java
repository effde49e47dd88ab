/*
 * Stand-in for the format library's settings: the number and date symbols of a locale.
 */
package com.businessobjects.i18n.fmtlib;

import com.businessobjects.i18n.locale.BoLocale;

import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;

public class BoSettings {

	final DecimalFormatSymbols numberSymbols;
	final DateFormatSymbols dateSymbols;

	private BoSettings(BoLocale locale) {
		numberSymbols = DecimalFormatSymbols.getInstance(locale.getLocale());
		dateSymbols = DateFormatSymbols.getInstance(locale.getLocale());
	}

	public static BoSettings createInstance(BoLocale locale) {
		return new BoSettings(locale);
	}
}
