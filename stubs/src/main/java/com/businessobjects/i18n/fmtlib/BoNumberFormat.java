/*
 * Stand-in for the format library's number formatter: formats a value with the section of its
 * pattern for the value's sign (positive, zero, negative, undefined for NaN), with the settings'
 * symbols. An empty or missing section falls back to the first; a negative section of its own is
 * given the value without its sign.
 */
package com.businessobjects.i18n.fmtlib;

import java.text.DecimalFormat;
import java.util.List;

public class BoNumberFormat {

	private final BoSettings settings;
	private final List<String> sections;

	private BoNumberFormat(BoSettings settings, BoFmtPattern pattern) {
		this.settings = settings;
		this.sections = pattern.sections();
	}

	public static BoNumberFormat createInstance(BoSettings settings, BoFmtPattern pattern) {
		return new BoNumberFormat(settings, pattern);
	}

	public String format(double value) {
		int index = Double.isNaN(value) ? 3 : value > 0 ? 0 : value == 0 ? 1 : 2;
		if (index >= sections.size() || sections.get(index).isEmpty()) {
			index = 0;
		}
		return new DecimalFormat(sections.get(index), settings.numberSymbols).format(index == 2 ? -value : value);
	}
}
