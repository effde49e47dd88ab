/*
 * Stand-in for the metadata model's key provider: the active key that secures an archive on save,
 * and a key by its id to open one.
 */
package com.businessobjects.mds.resource.archive.keys;

import com.businessobjects.mds.resource.archive.ArchiveException;

public interface KeyProvider {

	KeyWrapper getActiveKey() throws ArchiveException;

	KeyWrapper retrieveKeyById(KeyAuthority authority, String id) throws ArchiveException;

	interface KeyProviderFactory {

		KeyProvider create();

	}
}
