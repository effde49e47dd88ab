/*
 * Tests that secured universes and data foundations open through a host that gives an enterprise
 * session, are refused without one, and are saved again under the session's key.
 */
package com.sap.translation.unx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.businessobjects.mds.repository.cms.LocalRepositoryKeyProvider;
import com.businessobjects.mds.resource.MDResource;
import com.businessobjects.mds.resource.MDResourceSet;
import com.businessobjects.mds.resource.archive.keys.KeyAuthority;
import com.businessobjects.mds.resource.archive.keys.KeyProvider;
import com.businessobjects.mds.resource.archive.keys.KeyWrapper;
import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.ITMgrDocumentFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every sample is first rewritten as a secured archive, then opened through Samples.host the way
 * the example opens it.
 */
class SecuredTest {

	/**
	 * Each test gets an empty directory, so secured copies from one test cannot affect another.
	 */
	@TempDir
	Path dir;

	/**
	 * A copy of the sample saved as a secured archive under the key of the named system.
	 */
	private File secured(String sample, String cms) throws Exception {
		// The plain copy is loaded and then saved over itself, so the returned file is the secured
		// form of the same model.
		File file = Samples.copy(sample, dir);
		Resource resource = MDResourceSet.create().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		// The key comes from a session lambda that returns the system name, the same shape as the
		// session Translate.host builds, so a host given the same name is served the same key.
		KeyWrapper key = new LocalRepositoryKeyProvider(() -> cms).getActiveKey();
		resource.save(Map.of(MDResource.KEY_PROVIDER, new KeyProvider() {
			@Override
			public KeyWrapper getActiveKey() {
				return key;
			}

			@Override
			public KeyWrapper retrieveKeyById(KeyAuthority authority, String id) {
				// This provider is used only to write, so it never needs to look a key up by id.
				return null;
			}
		}));
		return file;
	}

	@Test
	void opensTranslatesAndSavesSecuredFiles() throws Exception {
		for (String sample : new String[] { "sales.blx", "sales.dfx" }) {
			File file = secured(sample, "cms.example:6400");
			ITMgrDocumentFactory factory = sample.endsWith(".blx") ? new BusinessLayerDocumentFactory() : new DataFoundationDocumentFactory();
			// With no session the host serves no key, and the secured file does not open.
			assertThrows(RuntimeException.class, () -> factory.open(Samples.host(file, null)));

			ITMgrDocument document = factory.open(Samples.host(file, "cms.example:6400"));
			Object root = document.getRoot();
			// The opened resource still reports itself as a secured archive, and the
			// document.save() below keeps it secured.
			assertTrue(((MDResource) ((EObject) root).eResource()).isSecuredArchive());
			assertEquals(sample.endsWith(".blx") ? "Sales" : "Sales Data Foundation", Samples.text(document, root));
			document.addAvailableLocale(Locale.FRENCH);
			document.getTextPropertyInfo(root).setValue(root, Locale.FRENCH, "Ventes");
			document.save();
			// ISO-8859-1 maps every byte to one char, so the binary archive can be searched as
			// text without decoding errors.
			String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
			// Neither an XML header nor the new French text shows in the raw bytes, which shows
			// the save wrote a secured archive rather than plain XML.
			assertFalse(saved.contains("<?xml") || saved.contains("Ventes"));

			// A host for the same system reads the French translation back.
			ITMgrDocument reopened = factory.open(Samples.host(file, "cms.example:6400"));
			assertEquals("Ventes", reopened.getTextPropertyInfo(reopened.getRoot()).getValue(reopened.getRoot(), Locale.FRENCH));
		}
	}

	@Test
	void refusesAKeyIdTheStoreDoesNotKnow() throws Exception {
		File file = secured("sales.blx", "cms.example:6400");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
		// The pattern takes the first run after a newline that has no newline or '@' and is
		// followed by "@cms", and appends "-unknown" to it, so the key id stored in the file
		// becomes one the key store does not know.
		Files.write(file.toPath(), text.replaceFirst("\n([^\n@]+)@cms", "\n$1-unknown@cms").getBytes(StandardCharsets.ISO_8859_1));
		assertThrows(RuntimeException.class, () -> new BusinessLayerDocumentFactory().open(Samples.host(file, "cms.example:6400")));
		// the same load, with the key provider factory the host installed, names the cause
		WrappedException failure = assertThrows(WrappedException.class,
				() -> MDResourceSet.create().getResource(URI.createFileURI(file.getAbsolutePath()), true));
		// The cause's message names the cipher failure that the factory's own exception hides.
		assertEquals("invalid cipher", failure.getCause().getMessage());
	}
}
