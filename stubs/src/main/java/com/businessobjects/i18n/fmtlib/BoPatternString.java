/*
 * Stand-in for the format library's pattern text reader and writer, shared by numbers and dates.
 * The serial form writes a keyword as "T[kw]" and the pattern characters as they are. The text of
 * a language writes FS as ';', other keywords as "[kw]", and each pattern character that has a
 * local form in that language as that form.
 */
package com.businessobjects.i18n.fmtlib;

public abstract class BoPatternString {

	private final String serialChars;
	private final String textChars;
	private final boolean serial;

	/**
	 * @param textChars the local form of each of serialChars, at the same index
	 */
	protected BoPatternString(String serialChars, String textChars, boolean serial) {
		this.serialChars = serialChars;
		this.textChars = textChars;
		this.serial = serial;
	}

	public void parse(String text, BoFmtPattern pattern) {
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int open = serial ? (text.startsWith("T[", i) ? i + 1 : -1) : (c == '[' ? i : -1);
			int close = open < 0 ? -1 : text.indexOf(']', open);
			if (close > 0) {
				pattern.tokens.add(text.substring(open + 1, close));
				i = close;
			} else if (!serial && c == ';') {
				pattern.tokens.add(BoFmtPattern.FS);
			} else {
				int index = textChars.indexOf(c);
				pattern.tokens.add(index < 0 ? c : serialChars.charAt(index));
			}
		}
	}

	public String toString(BoFmtPattern pattern) {
		StringBuilder text = new StringBuilder();
		for (Object token : pattern.tokens) {
			if (token instanceof String) {
				text.append(serial ? "T[" + token + "]" : BoFmtPattern.FS.equals(token) ? ";" : "[" + token + "]");
			} else {
				int index = serialChars.indexOf((Character) token);
				text.append(index < 0 ? (Character) token : textChars.charAt(index));
			}
		}
		return text.toString();
	}
}
