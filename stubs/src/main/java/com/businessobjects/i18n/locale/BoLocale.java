/*
 * Stand-in for the format library's locale: a locale the JDK lists, found by its ISO code (the
 * string form of a Java locale, such as "fr_FR").
 */
package com.businessobjects.i18n.locale;

import java.util.Arrays;
import java.util.Locale;

public class BoLocale {

	private final Locale locale;

	private BoLocale(Locale locale) {
		this.locale = locale;
	}

	/**
	 * @return null for a locale the JDK does not list
	 */
	public static BoLocale getInstance(String iso) {
		String[] parts = iso.split("_", 3);
		Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
		return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new BoLocale(locale) : null;
	}

	/**
	 * The locale of the code's ISO language alone, or null when the JDK does not list it.
	 */
	public static BoLocale getInstanceFromBoLanguageCode(String code) {
		return getInstance(code.split("_")[0]);
	}

	public String getIsoLanguageCode() {
		return locale.toString();
	}

	public Locale getLocale() {
		return locale;
	}
}
