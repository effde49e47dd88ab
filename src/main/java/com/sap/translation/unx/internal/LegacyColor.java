/*
 * Maps a fixed palette of sixteen RGB colors to short color ids used in serialized format strings.
 * Lookup goes by color value or by ordinal.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.toolkit.ui.Color;

public enum LegacyColor
{
	BLACK(0x00, 0x00, 0x00, "T[Ck]"), WHITE(0xFF, 0xFF, 0xFF, "T[Cw]"), RED(0xFF, 0x00, 0x00, "T[Cr]"), GREEN(0x00, 0xFF,
			0x00, "T[Cg]"), BLUE(0x00, 0x00, 0xFF, "T[Cb]"), YELLOW(0xFF, 0xFF, 0x00, "T[Cy]"), MAGENTA(0xFF, 0x00, 0xFF,
			"T[Cm]"), CYAN(0x00, 0xFF, 0xFF, "T[Cc]"), DKRED(0x80, 0x00, 0x00, "T[Cdr]"), DKGREEN(0x00, 0x80, 0x00,
			"T[Cdg]"), DKBLUE(0x00, 0x00, 0x80, "T[Cdb]"), LTBROWN(0x80, 0x80, 0x00, "T[Cdy]"), PURPLE(0x80, 0x00, 0x80,
			"T[Cdm]"), DKCYAN(0x00, 0x80, 0x80, "T[Cdc]"), LTGRAY(0xC0, 0xC0, 0xC0, "T[Cly]"), GRAY(0x80, 0x80, 0x80,
			"T[Cgr]");

    /**
     * Cached once because values() builds a new array on every call.
     */
    private static final LegacyColor[] COLORS = values();

	private final Color color;
	private final String id;

	private LegacyColor(int red, int green, int blue, String id)
	{
		this.color = new Color(red, green, blue);
		this.id = id;
	}

	/**
	 * Scans linearly in declaration order and returns the first constant whose color equals the
	 * argument. Null input or an unmatched color gives null.
	 */
	public static LegacyColor getLegacyColor(Color color)
	{
		if (color == null)
			return null;

		int size = COLORS.length;
		for (int i = 0; i < size; i++)
		{
			LegacyColor colorInfo = COLORS[i];
			if (colorInfo.color.equals(color))
				return colorInfo;
		}

		return null;
	}

	/**
	 * The index is the ordinal: 0 gives BLACK, 15 gives GRAY, and 16 or any negative number gives
	 * null.
	 */
	public static LegacyColor getLegacyColor(int index)
	{
		return (index >= 0 && index < COLORS.length) ? COLORS[index] : null;
	}

	public Color getColor()
	{
		return color;
	}

	public String getId()
	{
		return id;
	}
}
