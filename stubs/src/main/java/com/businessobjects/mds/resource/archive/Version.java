/*
 * Stand-in for the metadata model's version of a file format, as printed in a version error.
 */
package com.businessobjects.mds.resource.archive;

public class Version {

	private final String version;

	public Version(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		return version;
	}
}
