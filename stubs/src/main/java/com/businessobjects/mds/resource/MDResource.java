/*
 * Stand-in for the metadata model's resource: a universe or data foundation file in XMI, whose
 * root entity is content 0 and whose localization root, when there is one, content 1. Saved with
 * the option KEY_PROVIDER it becomes a secured archive: a header of four lines (the marker, then
 * the active key's authority, CUID and id) and the XMI encrypted with AES under that key. Loading
 * a secured archive asks the key provider of the load options, or else of the default factory,
 * for the key the header names.
 */
package com.businessobjects.mds.resource;

import com.businessobjects.mds.resource.archive.ArchiveException;
import com.businessobjects.mds.resource.archive.keys.KeyAuthority;
import com.businessobjects.mds.resource.archive.keys.KeyProvider;
import com.businessobjects.mds.resource.archive.keys.KeyWrapper;
import com.businessobjects.mds.resource.localization.EMFLocalizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class MDResource extends XMIResourceImpl {

	public static final String KEY_PROVIDER = "KEY_PROVIDER";
	private static final String SECURED = "MDS-SECURED-ARCHIVE";

	private boolean securedArchive;

	public MDResource(URI uri) {
		super(uri);
	}

	public boolean isSecuredArchive() {
		return securedArchive;
	}

	/**
	 * A localizer over the localization root, which is created, with the JVM default locale as
	 * source, when the file has none.
	 */
	public EMFLocalizer fillLocalizer() {
		if (getContents().size() < 2) {
			getContents().add(EMFLocalizer.createRoot());
		}
		return new EMFLocalizer(getContents().get(1));
	}

	@Override
	public void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		byte[] data = inputStream.readAllBytes();
		byte[] marker = (SECURED + '\n').getBytes(StandardCharsets.UTF_8);
		if (Arrays.equals(data, 0, Math.min(marker.length, data.length), marker, 0, marker.length)) {
			int end = 0;
			for (int lines = 0; lines < 4; end++) {
				lines += data[end] == '\n' ? 1 : 0;
			}
			String[] header = new String(data, 0, end, StandardCharsets.UTF_8).split("\n");
			KeyProvider provider = options == null ? null : (KeyProvider) options.get(KEY_PROVIDER);
			if (provider == null && MDResourceSet.defaultKeyProviderFactory != null) {
				provider = MDResourceSet.defaultKeyProviderFactory.create();
			}
			if (provider == null) {
				throw ArchiveException.buidNoActiveKeyException(null);
			}
			KeyWrapper key = provider.retrieveKeyById(new KeyAuthority(header[1], header[2]), header[3]);
			data = crypt(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(data, end, data.length));
			securedArchive = true;
		}
		super.doLoad(new ByteArrayInputStream(data), options);
	}

	@Override
	public void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		KeyProvider provider = options == null ? null : (KeyProvider) options.get(KEY_PROVIDER);
		if (provider == null) {
			super.doSave(outputStream, options);
			return;
		}
		ByteArrayOutputStream xmi = new ByteArrayOutputStream();
		super.doSave(xmi, options);
		KeyWrapper key = provider.getActiveKey();
		String header = SECURED + '\n' + key.authority.getName() + '\n' + key.authority.getCuid() + '\n' + key.id + '\n';
		outputStream.write(header.getBytes(StandardCharsets.UTF_8));
		outputStream.write(crypt(Cipher.ENCRYPT_MODE, key, xmi.toByteArray()));
	}

	private static byte[] crypt(int mode, KeyWrapper key, byte[] data) throws ArchiveException {
		try {
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(mode, new SecretKeySpec(key.key, "AES"));
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw ArchiveException.buildInvalidCipher(e);
		}
	}
}
