/*
 * Tests browsing a universe and a data foundation as the host does, with the icon of each
 * kind of node and the entity ids.
 */
package com.sap.translation.unx;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.sap.translation.core.doc.ITMgrDocument;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Every test copies its samples into its own temporary directory before opening them, so no test
 * sees files that another test changed.
 */
class BrowseTest {

	/**
	 * JUnit gives each test an empty directory here, and Samples.copy copies without a replace
	 * option, so a test can copy a given sample name only once.
	 */
	@TempDir
	Path dir;

	/**
	 * Keeps only what follows the last '/' of the image key, so a key ending in "/Universe.png"
	 * gives "Universe.png"; a key with no '/' has lastIndexOf -1 and is kept whole, the same trim
	 * Translate.print uses.
	 */
	private static String icon(ITMgrDocument document, Object node) {
		String key = document.getImageKey(node);
		return key.substring(key.lastIndexOf('/') + 1);
	}

	/**
	 * The text and the icon of the node at each path.
	 */
	private static void assertNodes(ITMgrDocument document, Object[][] expected) {
		// Each row is {child index path, expected text, expected icon file name}, and an empty
		// path stands for the root.
		for (Object[] row : expected) {
			Object node = Samples.node(document, (int[]) row[0]);
			// The path goes into the failure message (for example "[1, 0, 2]") and the text into
			// the icon check's message, so a failing row can be found in the table.
			assertEquals(row[1], Samples.text(document, node), Arrays.toString((int[]) row[0]));
			assertEquals(row[2], icon(document, node), (String) row[1]);
			// Each image key the document hands out must also load as a stream, not just have a
			// plausible file name.
			assertNotNull(document.getImageStream(document.getImageKey(node)));
		}
	}

	@Test
	void browsesUniverse() throws Exception {
		ITMgrDocument document = Samples.universe(Samples.copy("sales.blx", dir));
		Object root = document.getRoot();
		assertEquals("Sales", Samples.text(document, root));
		// The five top-level groups are Views, Business Layer, Prompts, Navigation Paths and Lists
		// of Values, at indexes 0 to 4 as the table below shows.
		assertEquals(5, document.getChildren(root).length);
		assertEquals("Name", document.getTextPropertyInfo(document.getChildren(root)[0]).getLabel(Locale.ENGLISH));
		// The Views group node has a "Name" text property but no localized properties of its own.
		assertEquals(0, document.getLocalizedProperties(document.getChildren(root)[0]).length);
		// The rows skip some indexes, such as {0, 0} and {1, 0, 1}; only the nodes listed here
		// have their icons checked.
		assertNodes(document, new Object[][] {
				{ new int[] {}, "Sales", "Universe.png" },
				{ new int[] { 0 }, "Views", "Views.png" },
				{ new int[] { 0, 1 }, "Finance View", "Views.png" },
				{ new int[] { 1 }, "Business Layer", "Universe.png" },
				{ new int[] { 1, 0 }, "Customers", "Folder.png" },
				{ new int[] { 1, 0, 0 }, "Customer", "DimensionAttribute.png" },
				{ new int[] { 1, 0, 0, 0 }, "Customer Email", "BusinessProperty.png" },
				{ new int[] { 1, 0, 2 }, "Active Customers", "BusinessFilter.png" },
				{ new int[] { 1, 0, 3 }, "Top Customers", "NamedSet.png" },
				{ new int[] { 1, 1 }, "Calendar", "Dimension.png" },
				{ new int[] { 1, 1, 0, 0 }, "Calendar Hierarchy", "DefaultTimestampTimeHierarchy.png" },
				{ new int[] { 1, 1, 0, 0, 1 }, "Month", "Level.png" },
				{ new int[] { 1, 1, 0, 0, 1, 0 }, "Month Start", "BusinessProperty.png" },
				{ new int[] { 1, 1, 0, 1 }, "Fiscal Hierarchy", "LevelBasedTimeHierarchy.png" },
				{ new int[] { 1, 1, 0, 2 }, "Week Hierarchy", "ValueBasedHierarchy.png" },
				{ new int[] { 1, 2 }, "Products", "Dimension.png" },
				{ new int[] { 1, 2, 0, 0 }, "Product Lines", "DefaultValueBasedHierarchy.png" },
				{ new int[] { 1, 2, 0, 1 }, "Product Tree", "Hierarchy.png" },
				{ new int[] { 1, 2, 1, 0 }, "Brand Levels", "DefaultValueBasedHierarchy.png" },
				{ new int[] { 1, 2, 2 }, "All Products", "CalculatedMember.png" },
				{ new int[] { 1, 3 }, "Revenue", "Measure.png" },
				{ new int[] { 1, 3, 0 }, "Revenue Currency", "MeasureAttribute.png" },
				{ new int[] { 1, 4 }, "Margin", "CalculatedMeasure.png" },
				{ new int[] { 2 }, "Prompts", "Prompt.png" },
				{ new int[] { 2, 0 }, "Year Prompt", "Prompt.png" },
				{ new int[] { 3 }, "Navigation Paths", "NavigationPath.png" },
				{ new int[] { 3, 0 }, "Time Drill", "NavigationPath.png" },
				{ new int[] { 4 }, "Lists of Values", "ListOfValue.png" },
				{ new int[] { 4, 0 }, "Regions", "StaticLov.png" },
				{ new int[] { 4, 1 }, "Customer List", "SQLLov.png" },
				{ new int[] { 4, 2 }, "Product List", "ListOfValue.png" } });
		// An image key the document never gave out yields null rather than an exception.
		assertNull(document.getImageStream("/no/such/icon.png"));
	}

	@Test
	void listsChildrenInTheirOrder() throws Exception {
		ITMgrDocument document = Samples.universe(Samples.copy("sales.blx", dir));
		// a dimension lists its hierarchies, then its display attributes only (not the key)
		assertEquals(1, document.getChildren(Samples.node(document, 1, 0, 0)).length);
		// Node {1, 2, 0} has three children: the two hierarchies at indexes 0 and 1 from the
		// browse table, then the attribute at index 2.
		assertEquals(3, document.getChildren(Samples.node(document, 1, 2, 0)).length);
		assertEquals("Product Color", Samples.text(document, Samples.node(document, 1, 2, 0, 2)));
		// a hierarchy lists its levels, then its attributes
		Object[] hierarchy = document.getChildren(Samples.node(document, 1, 1, 0, 0));
		// The levels Year and Month come first and the attribute Calendar Caption comes last, in
		// that order.
		assertArrayEquals(new String[] { "Year", "Month", "Calendar Caption" },
				Arrays.stream(hierarchy).map(node -> Samples.text(document, node)).toArray(String[]::new));
		// leaves have no children
		assertNull(document.getChildren(Samples.node(document, 1, 0, 2)));
		assertNull(document.getChildren(Samples.node(document, 2, 0)));
		assertNull(document.getChildren(Samples.node(document, 1, 3, 0)));
	}

	@Test
	void browsesDataFoundation() throws Exception {
		ITMgrDocument document = Samples.dataFoundation(Samples.copy("sales.dfx", dir));
		// The data foundation root has four groups; groups 1 and 2 are checked only through their
		// children in the table below.
		assertEquals(4, document.getChildren(document.getRoot()).length);
		assertNodes(document, new Object[][] {
				{ new int[] {}, "Sales Data Foundation", "DataFoundation.png" },
				{ new int[] { 0 }, "Contexts", "Contexts.png" },
				{ new int[] { 0, 1 }, "Returns Context", "Context.png" },
				{ new int[] { 1, 0 }, "Region Prompt", "Prompt.png" },
				{ new int[] { 2, 0 }, "Region Values", "SQLLov.png" },
				{ new int[] { 2, 1 }, "Status Values", "StaticLov.png" },
				{ new int[] { 3 }, "Variables", "Variable.png" },
				{ new int[] { 3, 0 }, "Year Variable", "Prompt.png" },
				{ new int[] { 3, 1 }, "Region Variable", "Prompt.png" } });
		// The Variables group holds exactly the two variables listed above.
		assertEquals(2, document.getChildren(Samples.node(document, 3)).length);
	}

	@Test
	void givesEntityIds() throws Exception {
		File file = Samples.copy("sales.blx", dir);
		ITMgrDocument universe = Samples.universe(file);
		// An entity id is the model class name, a colon, and the object's path in the model; "/0"
		// is the root object.
		assertEquals("Universe:/0", universe.getEntityId(universe.getRoot()));
		// The model path ("@businessItems.3") is independent of the tree path {1, 3} that reaches
		// Revenue, though here both indexes happen to be 3.
		assertEquals("Measure:/0/@rootFolder/@businessItems.3", universe.getEntityId(Samples.node(universe, 1, 3)));
		// Grouping nodes have no entity id, so Translate.find, which compares with
		// entityId.equals(null), can never match one.
		assertNull(universe.getEntityId(Samples.node(universe, 1)));
		ITMgrDocument dataFoundation = Samples.dataFoundation(Samples.copy("sales.dfx", dir));
		// The tree path {3, 0} leads to a prompt whose model path runs through a table's variable,
		// so the tree and the model nest differently.
		assertEquals("Prompt:/0/@tables.1/@variables.0/@prompt", dataFoundation.getEntityId(Samples.node(dataFoundation, 3, 0)));
		assertNull(dataFoundation.getEntityId(Samples.node(dataFoundation, 3)));
		// Opening the same file a second time gives the same id, so ids can be kept between
		// sessions.
		ITMgrDocument reopened = Samples.universe(file);
		assertEquals("Measure:/0/@rootFolder/@businessItems.3", reopened.getEntityId(Samples.node(reopened, 1, 3)));
	}
}
