/*
 * Stand-in for the metadata model's archive exception: a secured archive that cannot be read or
 * written, for want of a key or with the wrong one.
 */
package com.businessobjects.mds.resource.archive;

import java.io.IOException;

public class ArchiveException extends IOException {

	private static final long serialVersionUID = 1L;

	private ArchiveException(String message, Throwable cause) {
		super(message, cause);
	}

	public static ArchiveException buildInvalidCipher(Throwable cause) {
		return new ArchiveException("invalid cipher", cause);
	}

	public static ArchiveException buidNoActiveKeyException(Throwable cause) {
		return new ArchiveException("no active key", cause);
	}
}
