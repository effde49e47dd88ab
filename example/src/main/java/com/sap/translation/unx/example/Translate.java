/*
 * The start: does the translation manager's part for one file from the command line.
 *   Translate FILE LOCALE [ENTITY_ID PROPERTY_ID VALUE] [--cms NAME]
 * It opens the file with the factory for its extension (.dfx a data foundation, else a universe)
 * through a service provider that serves the File and an IUnxLoaderHandler, whose enterprise
 * session is one logged on to the system NAME (none without --cms). With ENTITY_ID PROPERTY_ID
 * VALUE it makes LOCALE available, sets the value with status TRANSLATED and the date of now, and
 * saves. Then it prints the tree: per node its entity id, icon file name and text, and per
 * localized property its label, type, source value, value in LOCALE and status, with a sample value
 * shown in each custom format.
 */
package com.sap.translation.unx.example;

import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.sap.translation.core.doc.IServiceProvider;
import com.sap.translation.core.doc.ITMgrCustomProertyInfo;
import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.ITMgrDocumentFactory;
import com.sap.translation.core.doc.ITMgrPropertyInfo;
import com.sap.translation.core.doc.PropertyStatus;
import com.sap.translation.core.doc.PropertyType;
import com.sap.translation.unx.BusinessLayerDocumentFactory;
import com.sap.translation.unx.DataFoundationDocumentFactory;
import com.sap.translation.unx.FormatConverter;
import com.sap.translation.unx.IUnxLoaderHandler;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class Translate {

	private static final double SAMPLE_NUMBER = -1234567.891;
	private static final Date SAMPLE_DATE = new GregorianCalendar(2024, 0, 31).getTime();

	public static void main(String[] args) {
		System.exit(run(args, System.out));
	}

	/**
	 * @return the exit status: 0 when done, 1 when the file, entity or property is not found, 2 for
	 *         wrong arguments
	 */
	public static int run(String[] args, PrintStream out) {
		List<String> arguments = new ArrayList<>(Arrays.asList(args));
		int cmsIndex = arguments.indexOf("--cms");
		String cms = cmsIndex >= 0 && cmsIndex + 1 < arguments.size() ? arguments.remove(cmsIndex + 1) : null;
		arguments.remove("--cms");
		if (arguments.size() != 2 && arguments.size() != 5) {
			out.println("usage: Translate FILE LOCALE [ENTITY_ID PROPERTY_ID VALUE] [--cms NAME]");
			return 2;
		}
		File file = new File(arguments.get(0));
		if (!file.isFile()) {
			out.println("No such file: " + file);
			return 1;
		}
		Locale locale = Locale.forLanguageTag(arguments.get(1).replace('_', '-'));
		ITMgrDocumentFactory factory = file.getName().endsWith(".dfx") ? new DataFoundationDocumentFactory() : new BusinessLayerDocumentFactory();
		ITMgrDocument document;
		try {
			document = factory.open(host(file, cms));
		} catch (RuntimeException e) {
			out.println("Cannot open " + file + " as a " + factory.getTypeName(locale) + (cms == null ? " (a secured file needs --cms NAME)" : ""));
			return 1;
		}
		try {
			if (arguments.size() == 5) {
				Object entity = find(document, document.getRoot(), arguments.get(2));
				ITMgrPropertyInfo property = null;
				for (ITMgrPropertyInfo candidate : entity == null ? new ITMgrPropertyInfo[0] : document.getLocalizedProperties(entity)) {
					property = candidate.getId().equals(arguments.get(3)) ? candidate : property;
				}
				if (property == null) {
					out.println(entity == null ? "No entity " + arguments.get(2) + " in " + file : "No property " + arguments.get(3) + " on " + arguments.get(2));
					return 1;
				}
				if (!Arrays.asList(document.getAvailableLocales()).contains(locale)) {
					document.addAvailableLocale(locale);
				}
				property.setValue(entity, locale, arguments.get(4));
				property.setStatus(entity, locale, PropertyStatus.TRANSLATED);
				property.setLastUpdated(entity, locale, new Date());
				document.save();
				out.println("Saved " + file);
			}
			out.println(factory.getTypeName(locale) + " " + file.getName() + ", source " + document.getSourceLocale() + ", locales "
					+ Arrays.toString(document.getAvailableLocales()));
			print(document, document.getRoot(), locale, "", new FormatConverter().setLocale(locale), out);
		} finally {
			document.dispose();
		}
		return 0;
	}

	/**
	 * The host's service provider: it serves the File and an IUnxLoaderHandler whose session is
	 * logged on to the named system, or none for a null name.
	 */
	public static IServiceProvider host(File file, String cms) {
		IEnterpriseSession session = cms == null ? null : () -> cms;
		IUnxLoaderHandler loaderHandler = () -> session;
		return new IServiceProvider() {
			@Override
			public <T> T getService(Class<T> serviceType) {
				return serviceType.cast(serviceType == File.class ? file : serviceType == IUnxLoaderHandler.class ? loaderHandler : null);
			}
		};
	}

	private static Object find(ITMgrDocument document, Object node, String entityId) {
		if (entityId.equals(document.getEntityId(node))) {
			return node;
		}
		Object[] children = document.getChildren(node);
		for (Object child : children == null ? new Object[0] : children) {
			Object found = find(document, child, entityId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void print(ITMgrDocument document, Object node, Locale locale, String indent, FormatConverter converter, PrintStream out) {
		String icon = document.getImageKey(node);
		out.println(indent + document.getTextPropertyInfo(node).getValue(node, locale) + "  [" + icon.substring(icon.lastIndexOf('/') + 1)
				+ "]  " + document.getEntityId(node));
		for (ITMgrPropertyInfo property : document.getLocalizedProperties(node)) {
			PropertyType type = property.getType(node);
			String value = property.getValue(node, locale);
			out.print(indent + "    " + property.getLabel(locale) + " (" + type + "): " + property.getValue(node, null) + " | " + locale
					+ ": " + value + " | " + property.getStatus(node, locale));
			if (type == PropertyType.CUSTOM && value != null && !value.isEmpty()) {
				boolean number = "BOBJ_NUMBER_FORMAT".equals(((ITMgrCustomProertyInfo) property).getCustomTypeName(node));
				out.print(" | sample: " + (number ? converter.createNumberFormat(converter.numberFmtToSerial(value)).format(SAMPLE_NUMBER)
						: converter.createDateFormat(converter.dateFmtToSerial(value)).format(SAMPLE_DATE)));
			}
			out.println();
		}
		Object[] children = document.getChildren(node);
		for (Object child : children == null ? new Object[0] : children) {
			print(document, child, locale, indent + "  ", converter, out);
		}
	}
}
