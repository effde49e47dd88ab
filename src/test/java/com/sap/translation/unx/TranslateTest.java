/*
 * Tests reading source texts and translations, writing translations with their
 * status, date and approval, managing locales, saving and reopening, and the feature query.
 */
package com.sap.translation.unx;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.ITMgrDocument.Feature;
import com.sap.translation.core.doc.ITMgrPropertyInfo;
import com.sap.translation.core.doc.PropertyStatus;
import com.sap.translation.core.doc.PropertyType;
import com.sap.translation.unx.internal.DefaultPropertyInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test opens fresh copies of the samples; writes go only to the copies in the temporary
 * directory.
 */
class TranslateTest {

	@TempDir
	Path dir;

	@Test
	void readsSourceTextsAndTranslations() throws Exception {
		ITMgrDocument document = Samples.universe(Samples.copy("sales.blx", dir));
		Object prompt = Samples.node(document, 2, 0);
		// The Year Prompt lists exactly these four property ids, in this order; the ids are the
		// names UnxHelper.getPropertyName gives.
		assertArrayEquals(new String[] { "name", "description", "question", "inputmask" },
				Arrays.stream(document.getLocalizedProperties(prompt)).map(ITMgrPropertyInfo::getId).toArray());
		ITMgrPropertyInfo question = Samples.property(document, prompt, "question");
		assertEquals("Question", question.getLabel(Locale.ENGLISH));
		// The question text is MULTI_LINE, while the name is a single-line STRING.
		assertEquals(PropertyType.MULTI_LINE, question.getType(prompt));
		assertEquals(PropertyType.STRING, Samples.property(document, prompt, "name").getType(prompt));
		assertTrue(question.isLocalized(prompt));
		// A null locale reads the source text.
		assertEquals("Which year?", question.getValue(prompt, null));
		// a locale that is not supported falls back to the source text
		assertEquals("Which year?", question.getValue(prompt, Locale.GERMAN));
		// An unsupported locale has no status at all, which is different from NEW.
		assertNull(question.getStatus(prompt, Locale.GERMAN));
		// a supported locale has its own, still empty, entry
		document.addAvailableLocale(Locale.FRENCH);
		// Once a locale is made available, its value is null rather than the source text, and its
		// status starts at NEW.
		assertNull(question.getValue(prompt, Locale.FRENCH));
		assertEquals(PropertyStatus.NEW, question.getStatus(prompt, Locale.FRENCH));
		// the source text is seeded from the model once, then kept
		((EObject) prompt).eSet(((EObject) prompt).eClass().getEStructuralFeature("question"), "Changed?");
		assertEquals("Which year?", question.getValue(prompt, null));
		// an entity that is not marked translatable shows its name and description
		Object view = Samples.node(document, 0, 0);
		assertArrayEquals(new String[] { "name", "description" },
				Arrays.stream(document.getLocalizedProperties(view)).map(ITMgrPropertyInfo::getId).toArray());
		// Italian is not available, so the description falls back to its source text.
		assertEquals("Every object of the universe", Samples.property(document, view, "description").getValue(view, Locale.ITALIAN));
	}

	@Test
	void writesTranslationsStatusDateAndApproval() throws Exception {
		ITMgrDocument document = Samples.universe(Samples.copy("sales.blx", dir));
		Object measure = Samples.node(document, 1, 3);
		// The cast to DefaultPropertyInfo gives the test access to isApproved and setApproved.
		DefaultPropertyInfo name = (DefaultPropertyInfo) document.getTextPropertyInfo(measure);
		assertTrue(name.isModifiable(measure));
		document.addAvailableLocale(Locale.FRENCH);
		// A fixed instant is used so the stored date can be compared with equals after it is read
		// back.
		Date date = new Date(1700000000000L);
		name.setValue(measure, Locale.FRENCH, "Chiffre d'affaires");
		name.setStatus(measure, Locale.FRENCH, PropertyStatus.TRANSLATED);
		name.setLastUpdated(measure, Locale.FRENCH, date);
		// Approval starts as false, even after a value, status and date have been set.
		assertFalse(name.isApproved(measure, Locale.FRENCH));
		name.setApproved(measure, Locale.FRENCH, true);
		assertEquals("Chiffre d'affaires", name.getValue(measure, Locale.FRENCH));
		// Writing a French value leaves the source text unchanged.
		assertEquals("Revenue", name.getValue(measure, null));
		assertEquals(PropertyStatus.TRANSLATED, name.getStatus(measure, Locale.FRENCH));
		assertEquals(date, name.getLastUpdated(measure, Locale.FRENCH));
		assertTrue(name.isApproved(measure, Locale.FRENCH));
		// a locale that is not supported takes no translation
		name.setValue(measure, Locale.ITALIAN, "Fatturato");
		assertEquals("Revenue", name.getValue(measure, Locale.ITALIAN));
		assertNull(name.getLastUpdated(measure, Locale.ITALIAN));
		assertFalse(name.isApproved(measure, Locale.ITALIAN));
		// inherited items are read-only
		Object inherited = Samples.node(document, 1, 0, 1);
		assertFalse(document.getTextPropertyInfo(inherited).isModifiable(inherited));
		assertTrue(document.getTextPropertyInfo(Samples.node(document, 1, 0, 0)).isModifiable(Samples.node(document, 1, 0, 0)));
	}

	@Test
	void managesLocales() throws Exception {
		for (ITMgrDocument document : new ITMgrDocument[] { Samples.universe(Samples.copy("sales.blx", dir)),
				Samples.dataFoundation(Samples.copy("sales.dfx", dir)) }) {
			// The samples start with no locales; the source locale is the JVM default and cannot
			// be changed, and there is no fallback locale.
			assertEquals(0, document.getAvailableLocales().length);
			assertEquals(Locale.getDefault(), document.getSourceLocale());
			assertFalse(document.isSourceLocaleModifiable());
			assertNull(document.getFallbackLocale());
			document.addAvailableLocale(Locale.FRANCE);
			document.addAvailableLocale(Locale.GERMANY);
			// Adding a locale a second time is ignored, and the order of first addition is kept.
			document.addAvailableLocale(Locale.FRANCE);
			assertArrayEquals(new Locale[] { Locale.FRANCE, Locale.GERMANY }, document.getAvailableLocales());
			assertTrue(document.isLocaleVisible(Locale.GERMANY));
			document.setLocaleVisible(Locale.GERMANY, false);
			assertFalse(document.isLocaleVisible(Locale.GERMANY));
			document.setLocaleVisible(Locale.GERMANY, true);
			assertTrue(document.isLocaleVisible(Locale.GERMANY));
			// a removed locale loses its translations
			Object root = document.getRoot();
			// The French value exists only until the locale is removed; after that a read falls
			// back to the source text.
			document.getTextPropertyInfo(root).setValue(root, Locale.FRANCE, "Ventes");
			document.removeAvailableLocale(Locale.FRANCE);
			assertArrayEquals(new Locale[] { Locale.GERMANY }, document.getAvailableLocales());
			assertEquals(Samples.text(document, root), document.getTextPropertyInfo(root).getValue(root, Locale.FRANCE));
			// The fallback locale here is one of the available locales.
			document.setFallbackLocale(Locale.GERMANY);
			assertEquals(Locale.GERMANY, document.getFallbackLocale());
		}
	}

	@Test
	void savesAndFindsEveryChangeAgain() throws Exception {
		for (String sample : new String[] { "sales.blx", "sales.dfx" }) {
			File file = Samples.copy(sample, dir);
			boolean universe = sample.endsWith(".blx");
			ITMgrDocument document = universe ? Samples.universe(file) : Samples.dataFoundation(file);
			// Both paths lead to a prompt node with a "question" property: the Year Prompt in the
			// universe and the Region Variable in the data foundation.
			Object node = Samples.node(document, universe ? new int[] { 2, 0 } : new int[] { 3, 1 });
			DefaultPropertyInfo question = (DefaultPropertyInfo) Samples.property(document, node, "question");
			String source = question.getValue(node, null);
			document.addAvailableLocale(Locale.JAPAN);
			document.addAvailableLocale(Locale.KOREA);
			// Korea is added but hidden and given no values, to show that visibility alone is also
			// saved.
			document.setLocaleVisible(Locale.KOREA, false);
			document.setFallbackLocale(Locale.ENGLISH);
			// Japanese text checks that non-ASCII values survive a save and reload.
			question.setValue(node, Locale.JAPAN, "質問");
			question.setStatus(node, Locale.JAPAN, PropertyStatus.NEEDS_REVIEW_TRANSLATION);
			// 86400000 ms is one day after the epoch.
			question.setLastUpdated(node, Locale.JAPAN, new Date(86400000L));
			question.setApproved(node, Locale.JAPAN, true);
			document.save();

			ITMgrDocument reopened = universe ? Samples.universe(file) : Samples.dataFoundation(file);
			node = Samples.node(reopened, universe ? new int[] { 2, 0 } : new int[] { 3, 1 });
			question = (DefaultPropertyInfo) Samples.property(reopened, node, "question");
			assertEquals(source, question.getValue(node, null));
			assertEquals("質問", question.getValue(node, Locale.JAPAN));
			assertEquals(PropertyStatus.NEEDS_REVIEW_TRANSLATION, question.getStatus(node, Locale.JAPAN));
			assertEquals(new Date(86400000L), question.getLastUpdated(node, Locale.JAPAN));
			assertTrue(question.isApproved(node, Locale.JAPAN));
			// The locale order, hidden state and fallback locale all come back from the file.
			assertArrayEquals(new Locale[] { Locale.JAPAN, Locale.KOREA }, reopened.getAvailableLocales());
			assertFalse(reopened.isLocaleVisible(Locale.KOREA));
			assertEquals(Locale.ENGLISH, reopened.getFallbackLocale());

			// saving again with no change leaves the file alone
			byte[] saved = Files.readAllBytes(file.toPath());
			// The modification time is set to a known value; a save with no changes must keep both
			// that time and the file's bytes.
			assertTrue(file.setLastModified(1000000000L));
			reopened.save();
			assertEquals(1000000000L, file.lastModified());
			assertArrayEquals(saved, Files.readAllBytes(file.toPath()));
		}
	}

	@Test
	void tellsWhichFeaturesItSupports() throws Exception {
		ITMgrDocument document = Samples.universe(Samples.copy("sales.blx", dir));
		// The answers are Boolean objects: TRUE for modification dates and FALSE for notes.
		assertEquals(Boolean.TRUE, document.isFeatureEnabled(Feature.MODIFICATION_DATE));
		assertEquals(Boolean.FALSE, document.isFeatureEnabled(Feature.NOTE_SUPPORT));
	}
}
