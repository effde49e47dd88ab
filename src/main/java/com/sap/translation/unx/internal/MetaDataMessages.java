/*
 * Looks up localized property labels in the metadataMessages bundle and caches one bundle per
 * locale in a static map. A null locale means the JVM default locale.
 */
package com.sap.translation.unx.internal;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class MetaDataMessages
{

	private static final String RESOURCE = "com.sap.translation.unx.internal.metadataMessages";

	private static Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale, ResourceBundle>();

	public static String getPropertyLabel(String propertyId, Locale locale)
	{
		String label = null;
		Locale loc = locale;
		if (loc == null)
		{
			loc = Locale.getDefault();
		}
		ResourceBundle resourceBundle = resourceBundles.get(loc);
		// The containsKey check keeps a locale whose lookup failed cached as null, so getBundle is
		// not retried and the label stays null.
		if (resourceBundle == null && !resourceBundles.containsKey(loc))
		{
			try
			{
				resourceBundle = ResourceBundle.getBundle(RESOURCE, loc);
			}
			catch (MissingResourceException e)
			{
				// resource not found for the current locale
			}
			resourceBundles.put(loc, resourceBundle);
		}

		if (resourceBundle != null && resourceBundle.containsKey(propertyId))
		{
			label = resourceBundle.getString(propertyId);
		}

		return label;
	}

}
