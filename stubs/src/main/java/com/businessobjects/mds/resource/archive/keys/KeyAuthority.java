/*
 * Stand-in for the metadata model's key authority: the named system (with its CUID) that issues
 * keys.
 */
package com.businessobjects.mds.resource.archive.keys;

public class KeyAuthority {

	private final String name;
	private final String cuid;

	public KeyAuthority(String name, String cuid) {
		this.name = name;
		this.cuid = cuid;
	}

	public String getName() {
		return name;
	}

	public String getCuid() {
		return cuid;
	}

	public static class KeyAuthorityFactory {

		public static KeyAuthority create(String name) {
			return new KeyAuthority(name, null);
		}
	}
}
