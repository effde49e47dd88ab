/*
 * Stand-in for the metadata model's number format: the sections for positive, zero, negative and
 * undefined values, each of which may be absent.
 */
package com.businessobjects.mds.toolkit.format;

public class NumberFormat extends DataFormat {

	private final TextFormat positiveFormat;
	private final TextFormat zeroFormat;
	private final TextFormat negativeFormat;
	private final TextFormat undefinedFormat;

	public NumberFormat(TextFormat positiveFormat, TextFormat zeroFormat, TextFormat negativeFormat, TextFormat undefinedFormat) {
		this.positiveFormat = positiveFormat;
		this.zeroFormat = zeroFormat;
		this.negativeFormat = negativeFormat;
		this.undefinedFormat = undefinedFormat;
	}

	public TextFormat getPositiveFormat() {
		return positiveFormat;
	}

	public TextFormat getZeroFormat() {
		return zeroFormat;
	}

	public TextFormat getNegativeFormat() {
		return negativeFormat;
	}

	public TextFormat getUndefinedFormat() {
		return undefinedFormat;
	}
}
