/*
 * Stand-in for the repository's key provider: the active key of the system a session is logged
 * on to.
 */
package com.businessobjects.mds.repository;

import com.businessobjects.mds.resource.archive.ArchiveException;
import com.businessobjects.mds.resource.archive.keys.KeyWrapper;

public interface RepositoryKeyProvider {

	KeyWrapper getActiveKey() throws ArchiveException;

}
