/*
 * Opens one data-foundation file as an EMF resource, keeps its first root object as the document
 * root, and keeps the localizer filled from that resource; save writes the resource back. The
 * constructor does all the loading and must succeed before any other method is used, since every
 * locale method delegates straight to the localizer it sets. Entity ids combine the EClass name
 * with the resource's URI fragment. Secured archives need the enterprise session obtained through
 * the service provider, both to open and to save.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.datafoundation.DataFoundation;
import com.businessobjects.mds.entity.Entity;
import com.businessobjects.mds.repository.RepositoryKeyProvider;
import com.businessobjects.mds.repository.cms.LocalRepositoryKeyProvider;
import com.businessobjects.mds.resource.MDResource;
import com.businessobjects.mds.resource.MDResourceSet;
import com.businessobjects.mds.resource.localization.EMFLocalizer;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.sap.translation.core.doc.IServiceProvider;
import com.sap.translation.unx.IUnxLoaderHandler;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * The document class that holds all the entities and takes care of saving and 
 * loading of the document. It represents one entire Data Foundation.
 * 
 */
public class DfxDocument extends UnxDocument {

    /** the data foundation */
    private DataFoundation dataFoundation;

    // EMF Localization classes
    private EMFLocalizer localizer = null;
    private ResourceSet resourceSet = null;
    private MDResource resource = null;
    
    /** the enterprise session */
    private IEnterpriseSession eSession = null;

    /** shows whether the resource is a secured archive */
    private boolean isSecuredResource = false;  

    /**
     * Constructs a DfxDocument from a Data Foundation. 
     * Throws a RuntimeException when the file 
     * could not be loaded or it is secured and no session is available.
     * 
     * @param file the file
     * @param serviceProvider provides the IUnxLoaderHandler with the enterprise
     *            session for secured resources, may be null
     */
    public DfxDocument(File file, IServiceProvider serviceProvider) {
        resourceSet = MDResourceSet.create();

        if (serviceProvider != null) {
            // The session comes from the IUnxLoaderHandler service. The key provider factory built
            // on it is set through a static MDResourceSet method, so it is a class-wide default
            // rather than a setting of this resource set alone.
            eSession = serviceProvider.getService(IUnxLoaderHandler.class).getEnterpriseSession();
            MDResourceSet.setDefaultKeyProviderFactory(new TMTKeyProviderFactory(eSession));
        }

        URI fileURI = createFileURI(file.getAbsolutePath());

        try {
            // getResource with loadOnDemand true loads the file now, so read errors surface inside
            // this try.
            resource = (MDResource) resourceSet.getResource(fileURI, true);
            isSecuredResource = resource.isSecuredArchive();

            // A secured archive is refused when a provider was given but yielded no session; with
            // no provider at all, loading goes on.
            if (isSecuredResource && serviceProvider != null && eSession == null)
                throw new RuntimeException();

            // The first root object must be a DataFoundation; a wrong type or an empty resource
            // ends in the catch below like any other load error.
            dataFoundation = (DataFoundation) resource.getContents().get(0);
            localizer = resource.fillLocalizer();
        } catch (Exception e) {
            throw new RuntimeException();
        }

    }

    public void save() {

        Map<Object, Object> saveOptions = new HashMap<Object, Object>(); 

        // Only secured archives get a key provider, built from the same session used to open them.
        if (isSecuredResource) {
            RepositoryKeyProvider repoKeyProvider = new LocalRepositoryKeyProvider(eSession);
            saveOptions.put("KEY_PROVIDER", fromRepositoryKeyProvider(repoKeyProvider));
        }

        // EMF's save-only-if-changed option with the memory buffer serializes into memory first
        // and writes the file only when the bytes differ from what is stored.
        saveOptions.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);

        // Nothing is written when the resource set holds no resources; save failures are rethrown
        // as RuntimeException.
        if (resourceSet.getResources().size() > 0) {
            try {
                resource.save(saveOptions);
            } catch (Exception e) {
                throw new RuntimeException();
            }
        }
    }

    @Override
    public Object getRoot() {
        return dataFoundation;
    }

    public String getEntityId(EObject entity) {
        // The URI fragment identifies the object within this resource.
        return resource.getURIFragment(entity);
    }

    @Override
    public String getEntityId(Object entity) {

        // Only Entity instances get an id, formed as class name, ':' and URI fragment, e.g.
        // "Table:x" for an EClass named Table whose fragment is x; anything else gives null.
        if (entity instanceof Entity) {

            Entity e = (Entity) entity;
            String type = e.eClass().getName();
            Object id = getEntityId(e);
            return type + ':' + id;
        }

        return null;
    }
    
    @Override
    public void addAvailableLocale(Locale locale) {
        localizer.addSupportedLocale(locale);
    }

    @Override
    public void removeAvailableLocale(Locale locale) {
        localizer.removeSupportedLocale(locale);
    }

    @Override
    public Locale[] getAvailableLocales() {
        // Copied into a fresh array so callers do not hold the localizer's list; an empty list
        // gives an empty array.
        List<Locale> list = localizer.getSupportedLocale();

        Locale[] locales = new Locale[list.size()];
        for (int i = 0; i < locales.length; i++) {
            locales[i] = list.get(i);
        }

        return locales;
    }

    @Override
    public void setLocaleVisible(Locale locale, boolean visible) {
        localizer.setLocaleVisible(locale, visible);
    }

    @Override
    public boolean isLocaleVisible(Locale locale) {
        return localizer.isLocaleVisible(locale);
    }

    @Override
    public Locale getSourceLocale() {
        return localizer.getSourceLocale();
    }
    
    @Override
    public boolean isSourceLocaleModifiable() {
        // The source locale comes from the localizer and cannot be changed through this document.
        return false;
    }

    @Override
    public Locale getFallbackLocale() {
        return localizer.getFallbackLocale();
    }

    @Override
    public void setFallbackLocale(Locale locale) {
        localizer.setFallbackLocale(locale);
    }

    @Override
    public EMFLocalizer getLocalizer() {
        return localizer;
    }

}
