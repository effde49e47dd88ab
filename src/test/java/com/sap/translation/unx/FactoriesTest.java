/*
 * Tests that the two factories open their files from a File or from the host's service
 * provider, refuse anything else and fail on a missing or broken file, and give their name, icon
 * and property labels.
 */
package com.sap.translation.unx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.businessobjects.mds.datafoundation.DataFoundation;
import com.businessobjects.mds.universe.Universe;
import com.sap.translation.core.doc.ITMgrDocumentFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Both factories are run through the same checks, and each check opens a fresh document.
 */
class FactoriesTest {

	@TempDir
	Path dir;

	/**
	 * rootType is the model class the root node must be, which shows that the factory read the
	 * right kind of file.
	 */
	private void assertOpens(ITMgrDocumentFactory factory, String sample, Class<?> rootType) throws Exception {
		File file = Samples.copy(sample, dir);
		assertInstanceOf(rootType, factory.open(file).getRoot());
		// A host with a null system name serves no session, and a plain (unsecured) sample still
		// opens through it.
		assertInstanceOf(rootType, factory.open(Samples.host(file, null)).getRoot());
		// A path given as a String is refused with IllegalArgumentException; only a File or a
		// service provider is accepted.
		assertThrows(IllegalArgumentException.class, () -> factory.open(file.getPath()));
		// This file is never created in the directory, so the open fails.
		assertThrows(RuntimeException.class, () -> factory.open(new File(dir.toFile(), "missing" + sample)));
		// The content is not valid XML, so loading fails even though the extension is right.
		File broken = Files.writeString(dir.resolve("broken" + sample), "<not a model").toFile();
		assertThrows(RuntimeException.class, () -> factory.open(broken));
		// The other kind's sample is copied under this sample's extension, so the factory has to
		// reject the content and cannot rely on the file name.
		File wrongKind = Files.copy(Path.of("example", sample.endsWith(".blx") ? "sales.dfx" : "sales.blx"), dir.resolve("other" + sample)).toFile();
		assertThrows(RuntimeException.class, () -> factory.open(wrongKind));
	}

	@Test
	void opensUniverses() throws Exception {
		assertOpens(new BusinessLayerDocumentFactory(), "sales.blx", Universe.class);
	}

	@Test
	void opensDataFoundations() throws Exception {
		assertOpens(new DataFoundationDocumentFactory(), "sales.dfx", DataFoundation.class);
	}

	@Test
	void namesIconsAndLabels() throws Exception {
		BusinessLayerDocumentFactory universes = new BusinessLayerDocumentFactory();
		DataFoundationDocumentFactory dataFoundations = new DataFoundationDocumentFactory();
		// The type name comes back in English even for a French locale.
		assertEquals("BusinessObjects DSL Universe", universes.getTypeName(Locale.FRENCH));
		assertEquals("BusinessObjects DSL Data Foundation", dataFoundations.getTypeName(Locale.FRENCH));
		assertNotNull(universes.getIcon().readAllBytes());
		assertNotNull(dataFoundations.getIcon().readAllBytes());
		assertEquals("Input Mask", universes.getPropertyLabel("inputmask", Locale.ENGLISH));
		// A null locale is accepted and returns the English label.
		assertEquals("Lists of Values", dataFoundations.getPropertyLabel("collection.lovs", null));
		// An unknown property id comes back unchanged as its own label.
		assertEquals("foo", universes.getPropertyLabel("foo", Locale.GERMAN));
		assertEquals("foo", dataFoundations.getPropertyLabel("foo", Locale.GERMAN));
	}
}
