/*
 * Converts number and date format patterns between a locale-independent serial form and the
 * pattern text of a chosen locale, and builds formatter objects from serial patterns. setLocale
 * picks a per-locale bundle of settings, parsers and caches, which is created once per Java Locale
 * and kept in a map. Every conversion reads that current bundle, so setLocale must be called
 * first. All conversions clear and refill the same two pattern objects, so they run one at a time.
 * dispose drops the current bundle and releases the lazily built parts of each bundle.
 */
package com.sap.translation.unx;

import com.businessobjects.i18n.fmtlib.BoDateFormat;
import com.businessobjects.i18n.fmtlib.BoDatePatternString;
import com.businessobjects.i18n.fmtlib.BoFmtPattern;
import com.businessobjects.i18n.fmtlib.BoNumberFormat;
import com.businessobjects.i18n.fmtlib.BoNumberPatternString;
import com.businessobjects.i18n.fmtlib.BoSettings;
import com.businessobjects.i18n.locale.BoLocale;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FormatConverter {
	
	/**
	 * Holds one resolved locale with its settings, localized pattern parsers and
	 * serial-to-localized result caches. Each part is built on first use, so a locale only pays
	 * for what it converts.
	 */
	private class LocaleDependentData {

		private BoLocale boLocale;
		private BoSettings settings;
		private BoDatePatternString datePatternParser;
		private BoNumberPatternString numberPatternParser;
		private Map<String, String> formatNumberCache;
		private Map<String, String> formatDateCache;
		
		public LocaleDependentData(BoLocale boLocale) {
			this.boLocale = boLocale;
		}
		
		public BoLocale getBoLocale() {
			return boLocale;
		}
		
		public BoSettings getSettings() {
			if (settings == null) {
				settings = BoSettings.createInstance(getBoLocale());
			}
			return settings;
		}
		
		public BoDatePatternString getDatePatternParser() {
			if (datePatternParser == null) {
				datePatternParser = BoDatePatternString.createInstance(getBoLocale().getIsoLanguageCode());
			}
			return datePatternParser;
		}
		
		public BoNumberPatternString getNumberPatternParser() {
			if (numberPatternParser == null) {
				numberPatternParser = BoNumberPatternString.createInstance(getBoLocale().getIsoLanguageCode());
			}
			return numberPatternParser;
		}
		
		/**
		 * Returns null both when the cache was never created and when the serial is absent, so
		 * callers treat null as a miss.
		 */
		public String getCachedDateFormat(String message) {
			return (formatDateCache == null) ? null : formatDateCache.get(message);
		}
		
		/**
		 * Returns the stored value so a caller can cache and return in one expression.
		 */
		public String putCachedDateFormat(String message, String fmtMessage) {
			if (formatDateCache == null) {
				formatDateCache = new HashMap<String, String>();
			}
			formatDateCache.put(message, fmtMessage);
			
			return fmtMessage;
		}
		
		public String getCachedNumberFormat(String message) {
			return (formatNumberCache == null) ? null : formatNumberCache.get(message);
		}
		
		public String putCachedNumberFormat(String message, String fmtMessage) {
			if (formatNumberCache == null) {
				formatNumberCache = new HashMap<String, String>();
			}
			formatNumberCache.put(message, fmtMessage);
			
			return fmtMessage;
		}
		
		/**
		 * Only derived parts are cleared and boLocale stays, so the getters rebuild everything
		 * lazily if this bundle is used again.
		 */
		public void dispose() {
			settings = null;
			datePatternParser = null;
			numberPatternParser = null;
			
			if(formatNumberCache != null) {
				formatNumberCache.clear();
				formatNumberCache = null;
			}
			
			if(formatDateCache != null) {
				formatDateCache.clear();
				formatDateCache = null;
			}
		}
	}
	
	/**
	 * The serial parsers and scratch patterns do not depend on the locale, so one instance serves
	 * every locale.
	 */
	private BoDatePatternString serialDatePatternParser = BoDatePatternString.createSerialInstance();
	private BoNumberPatternString serialNumberPatternParser = BoNumberPatternString.createSerialInstance();
	private BoFmtPattern numberPattern = BoFmtPattern.createNumberInstance();
	private BoFmtPattern datePattern = BoFmtPattern.createDateInstance();
	private Map<Locale, LocaleDependentData> localeDependentDatas = new HashMap<Locale, LocaleDependentData>();
	/**
	 * The bundle chosen by setLocale. It is null before the first setLocale and again after
	 * dispose.
	 */
	private LocaleDependentData localeDependentData;

	public FormatConverter() {
	}
	
	/**
	 * Map entries survive, so a later setLocale reuses the emptied bundles.
	 */
	public void dispose() {
		localeDependentData = null;
		
		for (LocaleDependentData ldd : localeDependentDatas.values())
			ldd.dispose();
	}

	/**
	 * A null or empty serial is rejected up front. The serial pattern is then combined with the
	 * current locale's settings.
	 */
	public BoNumberFormat createNumberFormat(String serial) {
		if (serial == null || serial.length() == 0) {
			throw new IllegalArgumentException();
		}

		this.numberPattern.clearTokens();
		this.serialNumberPatternParser.parse(serial, this.numberPattern);
		return BoNumberFormat.createInstance(this.localeDependentData.getSettings(), this.numberPattern);
	}

	public BoDateFormat createDateFormat(String serial) {
		if (serial == null || serial.length() == 0) {
			throw new IllegalArgumentException();
		}

		this.datePattern.clearTokens();
		this.serialDatePatternParser.parse(serial, this.datePattern);
		return BoDateFormat.createInstance(this.localeDependentData.getSettings(), this.datePattern);
	}

	/**
	 * Parses localized pattern text with the current locale's parser and rewrites it in serial
	 * form. This direction is not cached.
	 */
	public String numberFmtToSerial(String fmt) {
		this.numberPattern.clearTokens();
		this.localeDependentData.getNumberPatternParser().parse(fmt, this.numberPattern);
		return this.serialNumberPatternParser.toString(this.numberPattern);
	}

	public String dateFmtToSerial(String fmt) {
		this.datePattern.clearTokens();
		this.localeDependentData.getDatePatternParser().parse(fmt, this.datePattern);
		return this.serialDatePatternParser.toString(this.datePattern);
	}

	/**
	 * Results are cached per locale by serial string. The first call parses and renders, and later
	 * calls for the same serial and locale return the stored text without touching the shared
	 * pattern.
	 */
	public String numberSerialToFmt(String serial) {
		String value = this.localeDependentData.getCachedNumberFormat(serial);
		if (value == null) {
			this.numberPattern.clearTokens();
			this.serialNumberPatternParser.parse(serial, this.numberPattern);
			value = this.localeDependentData.getNumberPatternParser().toString(this.numberPattern);
			
			this.localeDependentData.putCachedNumberFormat(serial, value);
		}
		
		return value;
	}

	public String dateSerialToFmt(String serial) {
		String value = this.localeDependentData.getCachedDateFormat(serial);
		if (value == null) {
			this.datePattern.clearTokens();
			this.serialDatePatternParser.parse(serial, this.datePattern);
			value = this.localeDependentData.getDatePatternParser().toString(this.datePattern);
			
			this.localeDependentData.putCachedDateFormat(serial, value);
		}
		
		return value;
	}

	public FormatConverter setLocale(Locale locale) {
		assert locale != null;

		this.localeDependentData = getLocaleDependentData(locale);

		return this;
	}
	
	/**
	 * A new locale is resolved in order: its string form (Locale.FRANCE gives "fr_FR") as an ISO
	 * code, then as a language code, then US English. The map is keyed by the Java Locale, so two
	 * unresolvable locales get separate bundles that share the same fallback.
	 */
	private LocaleDependentData getLocaleDependentData(Locale locale) {
		LocaleDependentData localeDependentData = this.localeDependentDatas.get(locale);
		
		if (localeDependentData == null) {
			String localeIso = locale.toString();
			BoLocale boLocale = BoLocale.getInstance(localeIso);
			if (boLocale == null) {
				boLocale = BoLocale.getInstanceFromBoLanguageCode(localeIso);
			}
			if (boLocale == null) {
				boLocale = BoLocale.getInstance(Locale.US.toString());
			}

			localeDependentData = new LocaleDependentData(boLocale);
			this.localeDependentDatas.put(locale, localeDependentData);
		}
		
		return localeDependentData;
	}
}
