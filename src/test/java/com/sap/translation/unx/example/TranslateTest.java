/*
 * Tests the start, run as the README shows on copies of the sample files.
 */
package com.sap.translation.unx.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs Translate.run on copies of the example files in a temporary folder and checks its status
 * and printed text. It sets a measure's German name and format, lists the tree, checks the saved
 * file, then lists a data foundation and checks three failures.
 */
class TranslateTest {

	/**
	 * The entity path that the listing prints, passed back in as the entity argument.
	 */
	private static final String MEASURE = "Measure:/0/@rootFolder/@businessItems.3";

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	/**
	 * Clears the shared buffer first, so each call returns only its own output.
	 */
	private String run(int status, String... args) {
		output.reset();
		assertEquals(status, Translate.run(args, new PrintStream(output, true, StandardCharsets.UTF_8)));
		return output.toString(StandardCharsets.UTF_8);
	}

	@Test
	void browsesAndTranslatesSampleFiles(@TempDir Path dir) throws Exception {
		// Works on a copy, because setting a value saves the file.
		String file = Files.copy(Paths.get("example", "sales.blx"), dir.resolve("sales.blx")).toString();
		assertTrue(run(0, file, "de-DE", MEASURE, "name", "Umsatz").startsWith("Saved " + file));
		run(0, file, "de-DE", MEASURE, "format", "#.##0,0;;;;");
		String tree = run(0, file, "de-DE");
		// Each tree level indents two more spaces, and the root prints null where other nodes
		// print their path.
		assertTrue(tree.contains("\n  Business Layer  [Universe.png]  null\n"), tree);
		assertTrue(tree.contains("\n    Umsatz  [Measure.png]  " + MEASURE + "\n"), tree);
		assertTrue(tree.contains("\n        Name (STRING): Revenue | de_DE: Umsatz | TRANSLATED\n"), tree);
		assertTrue(tree.contains("\n        Format (CUSTOM): #,##0.00;[Cr]0;-#,##0.00;; | de_DE: #.##0,0;;;; | TRANSLATED | sample: -1.234.567,9\n"), tree);
		// Confirms that the name reached the saved file.
		assertTrue(Files.readString(Paths.get(file)).contains("value=\"Umsatz\""));

		String dataFoundation = Files.copy(Paths.get("example", "sales.dfx"), dir.resolve("sales.dfx")).toString();
		assertTrue(run(0, dataFoundation, "fr").contains("\n    Year Variable  [Prompt.png]  Prompt:/0/@tables.1/@variables.0/@prompt\n"));

		// Every failure exits with status 1 and prints one line.
		assertEquals("No such file: missing.blx\n", run(1, "missing.blx", "fr"));
		assertEquals("No entity Measure:/9 in " + file + "\n", run(1, file, "fr", "Measure:/9", "name", "x"));
		assertEquals("No property nom on " + MEASURE + "\n", run(1, file, "fr", MEASURE, "nom", "x"));
	}
}
