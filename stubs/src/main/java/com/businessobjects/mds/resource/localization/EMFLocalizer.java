/*
 * Stand-in for the metadata model's EMF localizer. Translations live in a localization root, a
 * dynamic EMF object saved as the second root of the model's file: source and fallback locale,
 * supported and hidden locales (as language tags) and the messages, each naming its entity,
 * attribute and locale. DEV_LOCALE is the locale of the model's own text.
 */
package com.businessobjects.mds.resource.localization;

import static com.businessobjects.mds.ModelPackage.get;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EMFLocalizer extends AbstractLocalizer<EAttribute> {

	public static final Locale DEV_LOCALE = Locale.ROOT;

	/**
	 * The localization package, registered under its nsURI.
	 */
	public static final EPackage PACKAGE = EcoreFactory.eINSTANCE.createEPackage();
	private static final EClass LOCALIZATION = eClass("Localization");
	private static final EClass MESSAGE = eClass("Message");

	static {
		PACKAGE.setName("localization");
		PACKAGE.setNsPrefix("localization");
		PACKAGE.setNsURI("urn:mds:localization");
		feature(LOCALIZATION, EcoreFactory.eINSTANCE.createEAttribute(), "sourceLocale", EcorePackage.Literals.ESTRING, 1);
		feature(LOCALIZATION, EcoreFactory.eINSTANCE.createEAttribute(), "fallbackLocale", EcorePackage.Literals.ESTRING, 1);
		feature(LOCALIZATION, EcoreFactory.eINSTANCE.createEAttribute(), "supportedLocales", EcorePackage.Literals.ESTRING, -1);
		feature(LOCALIZATION, EcoreFactory.eINSTANCE.createEAttribute(), "hiddenLocales", EcorePackage.Literals.ESTRING, -1);
		EReference messages = EcoreFactory.eINSTANCE.createEReference();
		messages.setContainment(true);
		feature(LOCALIZATION, messages, "messages", MESSAGE, -1);
		feature(MESSAGE, EcoreFactory.eINSTANCE.createEReference(), "entity", EcorePackage.Literals.EOBJECT, 1);
		for (String name : new String[] { "attribute", "locale", "value", "status" }) {
			feature(MESSAGE, EcoreFactory.eINSTANCE.createEAttribute(), name, EcorePackage.Literals.ESTRING, 1);
		}
		feature(MESSAGE, EcoreFactory.eINSTANCE.createEAttribute(), "approved", EcorePackage.Literals.EBOOLEAN, 1);
		feature(MESSAGE, EcoreFactory.eINSTANCE.createEAttribute(), "lastUpdated", EcorePackage.Literals.EDATE, 1);
		EPackage.Registry.INSTANCE.put(PACKAGE.getNsURI(), PACKAGE);
	}

	private static EClass eClass(String name) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		PACKAGE.getEClassifiers().add(eClass);
		return eClass;
	}

	private static void feature(EClass owner, EStructuralFeature feature, String name, EClassifier type, int upperBound) {
		feature.setName(name);
		feature.setEType(type);
		feature.setUpperBound(upperBound);
		owner.getEStructuralFeatures().add(feature);
	}

	/**
	 * A new localization root whose source locale is the JVM default.
	 */
	public static EObject createRoot() {
		EObject root = EcoreUtil.create(LOCALIZATION);
		set(root, "sourceLocale", Locale.getDefault().toLanguageTag());
		return root;
	}

	private static void set(EObject object, String feature, Object value) {
		object.eSet(object.eClass().getEStructuralFeature(feature), value);
	}

	@SuppressWarnings("unchecked")
	private EList<Object> list(String feature) {
		return (EList<Object>) get(root, feature);
	}

	private final EObject root;

	public EMFLocalizer(EObject root) {
		this.root = root;
	}

	/**
	 * Finds the entry of the entity's attribute in the locale. When there is none and create is
	 * true, a NEW entry without a value is added, but only for DEV_LOCALE or a supported locale.
	 */
	public MessageEntry<EAttribute> getMessageEntry(EObject entity, EAttribute attribute, Locale locale, boolean create) {
		String tag = locale.toLanguageTag();
		for (Object message : list("messages")) {
			EObject entry = (EObject) message;
			if (get(entry, "entity") == entity && attribute.getName().equals(get(entry, "attribute")) && tag.equals(get(entry, "locale"))) {
				return new Entry(entry);
			}
		}
		if (!create || !(locale.equals(DEV_LOCALE) || list("supportedLocales").contains(tag))) {
			return null;
		}
		EObject entry = EcoreUtil.create(MESSAGE);
		set(entry, "entity", entity);
		set(entry, "attribute", attribute.getName());
		set(entry, "locale", tag);
		set(entry, "status", MessageStatus.NEW.name());
		list("messages").add(entry);
		return new Entry(entry);
	}

	/**
	 * A newly supported locale is visible.
	 */
	public void addSupportedLocale(Locale locale) {
		if (!list("supportedLocales").contains(locale.toLanguageTag())) {
			list("supportedLocales").add(locale.toLanguageTag());
		}
		list("hiddenLocales").remove(locale.toLanguageTag());
	}

	/**
	 * The locale's messages go with it.
	 */
	public void removeSupportedLocale(Locale locale) {
		list("supportedLocales").remove(locale.toLanguageTag());
		list("hiddenLocales").remove(locale.toLanguageTag());
		list("messages").removeIf(message -> locale.toLanguageTag().equals(get((EObject) message, "locale")));
	}

	public List<Locale> getSupportedLocale() {
		return list("supportedLocales").stream().map(tag -> Locale.forLanguageTag((String) tag)).collect(Collectors.toList());
	}

	public void setLocaleVisible(Locale locale, boolean visible) {
		list("hiddenLocales").remove(locale.toLanguageTag());
		if (!visible) {
			list("hiddenLocales").add(locale.toLanguageTag());
		}
	}

	public boolean isLocaleVisible(Locale locale) {
		return !list("hiddenLocales").contains(locale.toLanguageTag());
	}

	public Locale getSourceLocale() {
		return Locale.forLanguageTag((String) get(root, "sourceLocale"));
	}

	public Locale getFallbackLocale() {
		String tag = (String) get(root, "fallbackLocale");
		return tag == null ? null : Locale.forLanguageTag(tag);
	}

	public void setFallbackLocale(Locale locale) {
		set(root, "fallbackLocale", locale == null ? null : locale.toLanguageTag());
	}

	/**
	 * One message of the localization root.
	 */
	private static class Entry implements MessageEntry<EAttribute> {

		private final EObject message;

		Entry(EObject message) {
			this.message = message;
		}

		@Override
		public String getValue() {
			return (String) get(message, "value");
		}

		@Override
		public void setValue(String value) {
			set(message, "value", value);
		}

		@Override
		public MessageStatus getStatus() {
			String status = (String) get(message, "status");
			return status == null ? null : MessageStatus.valueOf(status);
		}

		@Override
		public void setStatus(MessageStatus status) {
			set(message, "status", status == null ? null : status.name());
		}

		@Override
		public boolean getApproved() {
			return (Boolean) get(message, "approved");
		}

		@Override
		public void setApproved(boolean approved) {
			set(message, "approved", approved);
		}

		@Override
		public Date getLastUpdated() {
			return (Date) get(message, "lastUpdated");
		}

		@Override
		public void setLastUpdated(Date lastUpdated) {
			set(message, "lastUpdated", lastUpdated);
		}
	}
}
