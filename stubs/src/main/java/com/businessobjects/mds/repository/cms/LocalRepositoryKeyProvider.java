/*
 * Stand-in for the repository's key store. Each system has one key: its CUID and key id are
 * derived from the system's name, and the key bytes from system, CUID and id (a digest), so no
 * store is kept. With a session the active key is that of the session's system; with a system and
 * CUID, keys are looked up by id.
 */
package com.businessobjects.mds.repository.cms;

import com.businessobjects.mds.repository.RepositoryKeyProvider;
import com.businessobjects.mds.resource.archive.keys.KeyAuthority;
import com.businessobjects.mds.resource.archive.keys.KeyWrapper;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;

public class LocalRepositoryKeyProvider implements RepositoryKeyProvider {

	private final IEnterpriseSession session;
	private final String system;
	private final String cuid;

	public LocalRepositoryKeyProvider(IEnterpriseSession session) {
		this.session = session;
		this.system = session == null ? null : session.getCMSName();
		this.cuid = session == null ? null : UUID.nameUUIDFromBytes(system.getBytes(StandardCharsets.UTF_8)).toString();
	}

	public LocalRepositoryKeyProvider(String system, String cuid) {
		this.session = null;
		this.system = system;
		this.cuid = cuid;
	}

	/**
	 * @throws SecurityException without a session
	 */
	@Override
	public KeyWrapper getActiveKey() {
		if (session == null) {
			throw new SecurityException("no enterprise session");
		}
		return new KeyWrapper(new KeyAuthority('@' + system, cuid), keyId(), key(keyId()));
	}

	/**
	 * Gives the system's key under the authority asked for, or a wrapper without authority for any
	 * other id.
	 */
	public KeyWrapper retrieveKeyById(KeyAuthority authority, String id) {
		return id.equals(keyId()) ? new KeyWrapper(authority, id, key(id)) : new KeyWrapper(null, id, null);
	}

	private String keyId() {
		return cuid + '@' + system;
	}

	private byte[] key(String id) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest((system + '/' + cuid + '/' + id).getBytes(StandardCharsets.UTF_8));
			return Arrays.copyOf(digest, 16);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
