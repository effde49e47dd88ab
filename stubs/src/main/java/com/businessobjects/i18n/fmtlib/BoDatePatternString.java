/*
 * Stand-in for the format library's date pattern text: the serial form has java.text's pattern
 * letters, the text of a language that language's local pattern characters.
 */
package com.businessobjects.i18n.fmtlib;

import com.businessobjects.i18n.locale.BoLocale;

import java.text.DateFormatSymbols;

public class BoDatePatternString extends BoPatternString {

	private static final String PATTERN_CHARS = "GyMdkHmsSEDFwWahKzZ";

	private BoDatePatternString(String textChars, boolean serial) {
		super(PATTERN_CHARS, textChars, serial);
	}

	public static BoDatePatternString createSerialInstance() {
		return new BoDatePatternString(PATTERN_CHARS, true);
	}

	public static BoDatePatternString createInstance(String isoLanguage) {
		String local = DateFormatSymbols.getInstance(BoLocale.getInstance(isoLanguage).getLocale()).getLocalPatternChars();
		return new BoDatePatternString(local.substring(0, PATTERN_CHARS.length()), false);
	}
}
