/*
 * Stand-in for the format library's pattern: a list of tokens, each a single pattern character
 * (a Character) or a keyword (a String, such as "FS" for the end of a section or "Cr" for a
 * color).
 */
package com.businessobjects.i18n.fmtlib;

import java.util.ArrayList;
import java.util.List;

public class BoFmtPattern {

	static final String FS = "FS";

	final List<Object> tokens = new ArrayList<>();

	public static BoFmtPattern createNumberInstance() {
		return new BoFmtPattern();
	}

	public static BoFmtPattern createDateInstance() {
		return new BoFmtPattern();
	}

	public void clearTokens() {
		tokens.clear();
	}

	/**
	 * The pattern characters of each section, in java.text syntax; keywords other than FS are left
	 * out.
	 */
	List<String> sections() {
		List<String> sections = new ArrayList<>();
		StringBuilder section = new StringBuilder();
		for (Object token : tokens) {
			if (FS.equals(token)) {
				sections.add(section.toString());
				section.setLength(0);
			} else if (token instanceof Character) {
				section.append(token);
			}
		}
		if (section.length() > 0 || sections.isEmpty()) {
			sections.add(section.toString());
		}
		return sections;
	}
}
