/*
 * Stand-in for the metadata model's key wrapper: a key's bytes with its id and the authority it
 * was given under (null when the id is unknown).
 */
package com.businessobjects.mds.resource.archive.keys;

public class KeyWrapper {

	public KeyAuthority authority;
	public String id;
	public byte[] key;

	public KeyWrapper(KeyAuthority authority, String id, byte[] key) {
		this.authority = authority;
		this.id = id;
		this.key = key;
	}
}
