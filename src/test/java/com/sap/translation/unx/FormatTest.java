/*
 * Tests display formats as translatable properties, and the conversion of number and
 * date patterns between their serial form and each locale's own pattern text.
 */
package com.sap.translation.unx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.translation.core.doc.ITMgrCustomProertyInfo;
import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.PropertyType;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FormatTest {

	/**
	 * In the serial form each T[FS] is a section break; in German text this constant reads
	 * "#.##0,00;[Cr];-#.##0,00;;", as asserted below.
	 */
	private static final String NUMBER = "#,##0.00T[FS]T[Cr]T[FS]-#,##0.00T[FS]T[FS]";
	/**
	 * The date serial form uses the same T[FS] breaks and reads "dd/MM/yyyy HH:mm;;" as locale
	 * text.
	 */
	private static final String DATE = "dd/MM/yyyy HH:mmT[FS]T[FS]";

	@TempDir
	Path dir;

	@Test
	void translatesFormatProperties() throws Exception {
		File file = Samples.copy("sales.blx", dir);
		ITMgrDocument document = Samples.universe(file);
		// Node {1, 3} is the Revenue measure, which carries a number format.
		Object measure = Samples.node(document, 1, 3);
		ITMgrCustomProertyInfo format = (ITMgrCustomProertyInfo) Samples.property(document, measure, "format");
		assertEquals(PropertyType.CUSTOM, format.getType(measure));
		assertEquals("BOBJ_NUMBER_FORMAT", format.getCustomTypeName(measure));
		assertEquals("#,##0.00;[Cr]0;-#,##0.00;;", format.getValue(measure, Locale.US));
		// The same stored format shown for Germany swaps the grouping and decimal marks:
		// "#,##0.00" becomes "#.##0,00".
		assertEquals("#.##0,00;[Cr]0;-#.##0,00;;", format.getValue(measure, Locale.GERMANY));

		// Node {1, 1, 0, 0, 1, 0} is the Month Start attribute, which carries a date format.
		Object attribute = Samples.node(document, 1, 1, 0, 0, 1, 0);
		ITMgrCustomProertyInfo dateFormat = (ITMgrCustomProertyInfo) Samples.property(document, attribute, "format");
		assertEquals("BOBJ_DATE_FORMAT", dateFormat.getCustomTypeName(attribute));
		assertEquals("dd/MM/yyyy;;", dateFormat.getValue(attribute, Locale.FRANCE));

		// an object without a format has a plain, empty format property
		Object dimension = Samples.node(document, 1, 0, 0);
		ITMgrCustomProertyInfo none = (ITMgrCustomProertyInfo) Samples.property(document, dimension, "format");
		// Without a format the property is a plain STRING with no custom type name, and its value
		// is "" rather than null.
		assertEquals(PropertyType.STRING, none.getType(dimension));
		assertNull(none.getCustomTypeName(dimension));
		assertEquals("", none.getValue(dimension, Locale.GERMANY));

		// a format typed in a locale's text is stored in serial form, and found again after saving
		document.addAvailableLocale(Locale.GERMANY);
		// The value is typed in German text; the document keeps the serial form and converts it
		// back when it is read.
		format.setValue(measure, Locale.GERMANY, "#.##0,0;;-#.##0,0;;");
		dateFormat.setValue(attribute, Locale.GERMANY, "dd.MM.yyyy;;");
		assertEquals("#.##0,0;;-#.##0,0;;", format.getValue(measure, Locale.GERMANY));
		document.save();
		// The saved file holds the serial form: "#.##0,0;;" is stored as "#,##0.0T[FS]T[FS]".
		assertTrue(Files.readString(file.toPath()).contains("value=\"#,##0.0T[FS]T[FS]-#,##0.0T[FS]T[FS]\""));
		ITMgrDocument reopened = Samples.universe(file);
		measure = Samples.node(reopened, 1, 3);
		attribute = Samples.node(reopened, 1, 1, 0, 0, 1, 0);
		assertEquals("#.##0,0;;-#.##0,0;;", Samples.property(reopened, measure, "format").getValue(measure, Locale.GERMANY));
		assertEquals("dd.MM.yyyy;;", Samples.property(reopened, attribute, "format").getValue(attribute, Locale.GERMANY));
		// The UK was never made available, so it falls back to the source format, which the German
		// entry did not change.
		assertEquals("#,##0.00;[Cr]0;-#,##0.00;;", Samples.property(reopened, measure, "format").getValue(measure, Locale.UK));
	}

	@Test
	void convertsBetweenSerialAndLocaleText() {
		FormatConverter converter = new FormatConverter();
		// The round trip from serial to locale text and back must give the same string for each of
		// these five locales.
		for (Locale locale : new Locale[] { Locale.US, Locale.FRANCE, Locale.GERMANY, Locale.JAPAN, new Locale("ru", "RU") }) {
			converter.setLocale(locale);
			assertEquals(NUMBER, converter.numberFmtToSerial(converter.numberSerialToFmt(NUMBER)), locale.toString());
			assertEquals(DATE, converter.dateFmtToSerial(converter.dateSerialToFmt(DATE)), locale.toString());
		}
		converter.setLocale(Locale.GERMANY);
		assertEquals("#.##0,00;[Cr];-#.##0,00;;", converter.numberSerialToFmt(NUMBER));
		assertEquals("dd/MM/yyyy HH:mm;;", converter.dateSerialToFmt(DATE));
		// assertSame shows that converting the same input again returns the very same String
		// instance, so results are reused for the current locale.
		assertSame(converter.numberSerialToFmt(NUMBER), converter.numberSerialToFmt(NUMBER));
		assertSame(converter.dateSerialToFmt(DATE), converter.dateSerialToFmt(DATE));
		// An unknown country with a known language takes that language's marks: the grouping mark
		// becomes U+202F and the decimal mark a comma.
		converter.setLocale(new Locale("fr", "XX"));
		assertEquals("#\u202f##0,00", converter.numberSerialToFmt("#,##0.00"));
		// An unknown language leaves the pattern exactly as it is.
		converter.setLocale(new Locale("xx", "YY"));
		assertEquals("#,##0.00", converter.numberSerialToFmt("#,##0.00"));
		// Once disposed, the converter still works after a new setLocale.
		converter.dispose();
		converter.setLocale(Locale.GERMANY);
		assertEquals("#.##0,00;[Cr];-#.##0,00;;", converter.numberSerialToFmt(NUMBER));
	}

	@Test
	void formatsValues() {
		// setLocale returns the converter itself, so it can be chained straight after
		// construction, as Translate.run does.
		FormatConverter converter = new FormatConverter().setLocale(Locale.GERMANY);
		// createNumberFormat takes the serial form: 1234.5 uses the first section with German
		// marks, giving "1.234,50".
		assertEquals("1.234,50", converter.createNumberFormat(NUMBER).format(1234.5));
		// Zero is formatted with the first section as "0,00"; the T[Cr] section is not used for
		// it.
		assertEquals("0,00", converter.createNumberFormat(NUMBER).format(0));
		assertEquals("-1.234,50", converter.createNumberFormat(NUMBER).format(-1234.5));
		// The third section "(0.0)" formats -2.5 as "(2,5)" with no minus sign added; the German
		// decimal comma still applies.
		assertEquals("(2,5)", converter.createNumberFormat("0.0T[FS]T[FS](0.0)T[FS]").format(-2.5));
		// The date pattern keeps its slashes under a German locale, and a date with no time prints
		// 00:00.
		assertEquals("31/01/2024 00:00", converter.createDateFormat(DATE).format(new GregorianCalendar(2024, 0, 31).getTime()));
		// An empty number pattern and a null date pattern are both refused with
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> converter.createNumberFormat(""));
		assertThrows(IllegalArgumentException.class, () -> converter.createDateFormat(null));
	}
}
