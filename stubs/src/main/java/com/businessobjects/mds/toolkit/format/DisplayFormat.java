/*
 * Stand-in for the metadata model's display format, the value of a business object's format
 * attribute. In a file it is one attribute value: "N:" and four sections (positive, zero,
 * negative, undefined) or "D:" and two (date, undefined), separated by '|', for example
 * "N:#,##0.00|{255,0,0}0||". EMF reads it with valueOf and writes it with toString.
 */
package com.businessobjects.mds.toolkit.format;

public class DisplayFormat {

	private final DataFormat dataFormat;

	public DisplayFormat(DataFormat dataFormat) {
		this.dataFormat = dataFormat;
	}

	public DataFormat getDataFormat() {
		return dataFormat;
	}

	public static DisplayFormat valueOf(String text) {
		String[] sections = text.substring(2).split("\\|", -1);
		TextFormat[] formats = new TextFormat[sections.length];
		for (int i = 0; i < sections.length; i++) {
			formats[i] = TextFormat.valueOf(sections[i]);
		}
		if (text.startsWith("N:")) {
			return new DisplayFormat(new NumberFormat(formats[0], formats[1], formats[2], formats[3]));
		}
		return new DisplayFormat(new DateFormat(formats[0], formats[1]));
	}

	@Override
	public String toString() {
		if (dataFormat instanceof NumberFormat) {
			NumberFormat number = (NumberFormat) dataFormat;
			return "N:" + TextFormat.toString(number.getPositiveFormat()) + '|' + TextFormat.toString(number.getZeroFormat())
					+ '|' + TextFormat.toString(number.getNegativeFormat()) + '|' + TextFormat.toString(number.getUndefinedFormat());
		}
		DateFormat date = (DateFormat) dataFormat;
		return "D:" + TextFormat.toString(date.getDateFormat()) + '|' + TextFormat.toString(date.getUndefinedFormat());
	}
}
