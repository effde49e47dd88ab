/*
 * Stand-in for the metadata model's text format: one section of a display format, an optional
 * color and a pattern text in serial form. In a file it is written as "{r,g,b}" (when colored)
 * followed by the pattern.
 */
package com.businessobjects.mds.toolkit.format;

import com.businessobjects.mds.toolkit.ui.Color;

public class TextFormat {

	private final String format;
	private final Color color;

	public TextFormat(String format, Color color) {
		this.format = format;
		this.color = color;
	}

	public String getFormat() {
		return format;
	}

	public Color getColor() {
		return color;
	}

	/**
	 * An empty section is no text format.
	 */
	static TextFormat valueOf(String section) {
		if (section.isEmpty()) {
			return null;
		}
		Color color = null;
		if (section.startsWith("{")) {
			int end = section.indexOf('}');
			String[] rgb = section.substring(1, end).split(",");
			color = new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
			section = section.substring(end + 1);
		}
		return new TextFormat(section.isEmpty() ? null : section, color);
	}

	static String toString(TextFormat textFormat) {
		if (textFormat == null) {
			return "";
		}
		return (textFormat.color == null ? "" : textFormat.color.toString()) + (textFormat.format == null ? "" : textFormat.format);
	}
}
