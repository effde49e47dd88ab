/*
 * Stand-in for the format library's number pattern text: the serial form has '.' as decimal and
 * ',' as grouping separator, the text of a language has that language's separators.
 */
package com.businessobjects.i18n.fmtlib;

import com.businessobjects.i18n.locale.BoLocale;

import java.text.DecimalFormatSymbols;

public class BoNumberPatternString extends BoPatternString {

	private BoNumberPatternString(String textChars, boolean serial) {
		super(".,", textChars, serial);
	}

	public static BoNumberPatternString createSerialInstance() {
		return new BoNumberPatternString(".,", true);
	}

	public static BoNumberPatternString createInstance(String isoLanguage) {
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(BoLocale.getInstance(isoLanguage).getLocale());
		return new BoNumberPatternString("" + symbols.getDecimalSeparator() + symbols.getGroupingSeparator(), false);
	}
}
