/*
 * Loads a universe file into a resource set and keeps its root Universe and its localizer. Entity
 * ids and the supported, visible, source and fallback locales are all served from these, and the
 * locale methods delegate to the localizer filled at load time. When a service provider is given,
 * its enterprise session installs a default key provider factory before loading so that secured
 * archives can open. The same session supplies keys again on save. Any failure while loading or
 * saving surfaces as a RuntimeException.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.repository.RepositoryKeyProvider;
import com.businessobjects.mds.repository.cms.LocalRepositoryKeyProvider;
import com.businessobjects.mds.resource.MDResource;
import com.businessobjects.mds.resource.MDResourceSet;
import com.businessobjects.mds.resource.localization.EMFLocalizer;
import com.businessobjects.mds.universe.Universe;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.sap.translation.core.doc.IServiceProvider;
import com.sap.translation.unx.IUnxLoaderHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class BlxDocument extends UnxDocument {
	private Universe universe;
	private EMFLocalizer localizer = null;
	private ResourceSet resourceSet = null;
	private MDResource resource = null;
	private IEnterpriseSession eSession = null;
	private boolean isSecuredResource = false;

	public BlxDocument(File file, IServiceProvider serviceProvider) {
		// create the resourceset
		this.resourceSet = MDResourceSet.create();

		// if a service provider is given, get the enterprise session
		if (serviceProvider != null) {
			// The provider must offer an IUnxLoaderHandler. Its session may be null, which matters
			// only if the archive turns out to be secured.
			IUnxLoaderHandler ulh = serviceProvider.getService(IUnxLoaderHandler.class);
			this.eSession = ulh.getEnterpriseSession();
			// and use it to raise key providers (needed to open secured archive)
			MDResourceSet.setDefaultKeyProviderFactory(new UnxDocument.TMTKeyProviderFactory(this.eSession));
		}

		// create the URI of the Universe to open
		URI fileURI = createFileURI(file.getAbsolutePath());

		// open the Universe as a MDResource
		try {
			// The true argument makes the resource set load the file now rather than return an
			// unloaded resource.
			this.resource = (MDResource) this.resourceSet.getResource(fileURI, true);
			this.isSecuredResource = this.resource.isSecuredArchive();
			// A secured archive reached through a provider that gave no session is refused. Opened
			// from a bare File, it is not checked here. The exception is caught below and
			// replaced.
			if (this.isSecuredResource && serviceProvider != null && this.eSession == null) {
				// an Enterprise session is needed to open the secured resource
				throw new RuntimeException();
			}
			else {
				// first element is the root Universe
				this.universe = (Universe) this.resource.getContents().get(0);
				// The localizer is filled once here, and every locale method below reads or
				// changes this one object.
				this.localizer = this.resource.fillLocalizer();
			}
		}
		catch (Exception e) {
			throw new RuntimeException();
		}
	}

	/**
	 * A secured archive needs a key provider built from the session kept at load time. The
	 * SAVE_ONLY_IF_CHANGED option with MEMORY_BUFFER serializes to memory first and writes only if
	 * the bytes differ.
	 */
	public void save() {
		Map<Object, Object> saveOptions = new HashMap<Object, Object>();

		if (this.isSecuredResource) {
			RepositoryKeyProvider repoKeyProvider = new LocalRepositoryKeyProvider(this.eSession);
			saveOptions.put("KEY_PROVIDER", fromRepositoryKeyProvider(repoKeyProvider));
		}

		saveOptions.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);

		// Nothing is written when the resource set holds no resources.
		if (this.resourceSet.getResources().size() > 0)
		{
			try	{
				this.resource.save(saveOptions);
			}
			catch (Exception e) {
				throw new RuntimeException();
			}
		}
	}

	/**
	 * Returns the resource's URI fragment for the object, which locates it inside the universe
	 * file.
	 */
	public String getEntityId(EObject entity) {
		return this.resource.getURIFragment(entity);
	}

	@Override
	public Object getRoot() {
		return this.universe;
	}

	@Override
	public String getEntityId(Object entity)
	{
		if (entity instanceof Entity)
		{
			Entity e = (Entity) entity;
			String type = e.eClass().getName();
			// This resolves to the EObject overload, because Entity is the more specific static
			// type, so there is no recursion.
			Object id = getEntityId(e);

			// An entity of class Folder with fragment f yields "Folder:f". Non-Entity objects such
			// as collection wrappers get null.
			return type + ':' + id;
		}
		else
		{
			return null;
		}
	}

	@Override
	public void addAvailableLocale(Locale locale) {

		this.localizer.addSupportedLocale(locale);
	}

	@Override
	public void removeAvailableLocale(Locale locale) {

		this.localizer.removeSupportedLocale(locale);
	}

	@Override
	public Locale[] getAvailableLocales() {

		// Copies the supported locales into a new array sized to the collection.
		return this.localizer.getSupportedLocale().toArray(new Locale[localizer.getSupportedLocale().size()]);
	}

	@Override
	public void setLocaleVisible(Locale locale, boolean visible) {

		this.localizer.setLocaleVisible(locale, visible);
	}

	@Override
	public boolean isLocaleVisible(Locale locale) {
		return this.localizer.isLocaleVisible(locale);
	}

	@Override
	public Locale getSourceLocale() {
		return this.localizer.getSourceLocale();
	}

	@Override
	public boolean isSourceLocaleModifiable() {
		// Always false, so callers must not change the source locale through this document.
		return false;
	}

	@Override
	public Locale getFallbackLocale() {
		return this.localizer.getFallbackLocale();
	}

	@Override
	public void setFallbackLocale(Locale locale) {
		this.localizer.setFallbackLocale(locale);
	}

	@Override
	public EMFLocalizer getLocalizer() {
		return this.localizer;
	}
}
