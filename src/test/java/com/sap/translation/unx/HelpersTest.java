/*
 * Tests property ids and attributes by number, fast loading, and the legacy colors.
 */
package com.sap.translation.unx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.businessobjects.mds.entity.EntityPackage;
import com.businessobjects.mds.parameter.ParameterPackage;
import com.businessobjects.mds.resource.MDResourceSet;
import com.businessobjects.mds.toolkit.ui.Color;
import com.businessobjects.mds.universe.Universe;
import com.sap.translation.unx.internal.LegacyColor;
import com.sap.translation.unx.internal.UnxHelper;

import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HelpersTest {

	@Test
	void mapsPropertyIdsAndLoadsFast(@TempDir Path dir) throws Exception {
		// Property ids map to model feature names; the business-name id and the HANA-variable id
		// both map to "name".
		assertEquals("name", UnxHelper.getPropertyName(UnxHelper.PID_BUSINESS_NAME));
		assertEquals("name", UnxHelper.getPropertyName(UnxHelper.PID_HANA_VARIABLE));
		assertEquals("description", UnxHelper.getPropertyName(1));
		assertEquals("question", UnxHelper.getPropertyName(9));
		assertEquals("format", UnxHelper.getPropertyName(16));
		assertEquals("inputmask", UnxHelper.getPropertyName(21));
		// An id with no mapping throws, and the message ends with the number it was given.
		assertEquals("Invalid property ID :7", assertThrows(RuntimeException.class, () -> UnxHelper.getPropertyName(7)).getMessage());
		// getPropertyByID returns the model package's own feature objects, which is why assertSame
		// holds.
		assertSame(EntityPackage.eINSTANCE.getEntity_BusinessName(), UnxHelper.getPropertyByID(0));
		assertSame(EntityPackage.eINSTANCE.getEntity_Description(), UnxHelper.getPropertyByID(1));
		assertSame(ParameterPackage.eINSTANCE.getPrompt_Question(), UnxHelper.getPropertyByID(9));
		assertSame(ParameterPackage.eINSTANCE.getPrompt_EditMask(), UnxHelper.getPropertyByID(21));
		// Id 16 has the name "format" but no single model feature, so looking up its feature
		// throws.
		assertThrows(RuntimeException.class, () -> UnxHelper.getPropertyByID(16));

		ResourceSet resourceSet = MDResourceSet.create();
		// loadFast loads the file into the resource set it is given, not into a new one.
		Resource resource = UnxHelper.loadFast(resourceSet, URI.createFileURI(Samples.copy("sales.blx", dir).getAbsolutePath()));
		assertInstanceOf(Universe.class, resource.getContents().get(0));
		// The loaded resource is registered in the set, here as its first resource.
		assertSame(resource, resourceSet.getResources().get(0));
		// loadFast leaves DEFER_IDREF_RESOLUTION on among the set's load options, so any later
		// loads in that set use it too.
		assertEquals(Boolean.TRUE, resourceSet.getLoadOptions().get("DEFER_IDREF_RESOLUTION"));
	}

	@Test
	void findsLegacyColors() {
		// A color is found only on an exact RGB match: 0xFF,0,0 gives RED, while 1,2,3 matches no
		// entry and gives null.
		assertSame(LegacyColor.RED, LegacyColor.getLegacyColor(new Color(0xFF, 0, 0)));
		// An entry's id has the "T[...]" shape, for example "T[Cdb]" for 0,0,0x80.
		assertEquals("T[Cdb]", LegacyColor.getLegacyColor(new Color(0, 0, 0x80)).getId());
		assertNull(LegacyColor.getLegacyColor(new Color(1, 2, 3)));
		assertNull(LegacyColor.getLegacyColor((Color) null));
		// Index lookup covers 0 to 15, from BLACK at 0 to GRAY at 15; 16 and -1 give null.
		assertSame(LegacyColor.BLACK, LegacyColor.getLegacyColor(0));
		assertSame(LegacyColor.GRAY, LegacyColor.getLegacyColor(new Color(0x80, 0x80, 0x80)));
		assertSame(LegacyColor.GRAY, LegacyColor.getLegacyColor(15));
		assertNull(LegacyColor.getLegacyColor(16));
		assertNull(LegacyColor.getLegacyColor(-1));
	}
}
