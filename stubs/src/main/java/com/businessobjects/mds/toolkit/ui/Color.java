/*
 * Stand-in for the metadata model's color: an RGB value, equal to any color with the same three
 * components.
 */
package com.businessobjects.mds.toolkit.ui;

public class Color {

	private final int red;
	private final int green;
	private final int blue;

	public Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Color && ((Color) other).red == red && ((Color) other).green == green
				&& ((Color) other).blue == blue;
	}

	@Override
	public int hashCode() {
		return (red << 16) | (green << 8) | blue;
	}

	@Override
	public String toString() {
		return "{" + red + "," + green + "," + blue + "}";
	}
}
