/*
 * Base for translation documents over UNX resources: it answers tree, image and localized-property
 * queries by looking up the entity's model class in its TypeInfoManager and delegating to the
 * matching ITypeInfo, while subclasses supply the root, locales and localizer. It also adapts
 * repository key providers to archive KeyProviders, builds EMF URIs from path names and reports
 * which features the document supports. The type registry and resource set are created as fields
 * when the object is built, and each document keeps its own FormatConverter.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.repository.RepositoryKeyProvider;
import com.businessobjects.mds.repository.cms.LocalRepositoryKeyProvider;
import com.businessobjects.mds.resource.archive.ArchiveException;
import com.businessobjects.mds.resource.archive.keys.KeyAuthority;
import com.businessobjects.mds.resource.archive.keys.KeyProvider;
import com.businessobjects.mds.resource.archive.keys.KeyWrapper;
import com.businessobjects.mds.resource.localization.EMFLocalizer;
import com.crystaldecisions.sdk.framework.IEnterpriseSession;
import com.sap.translation.core.doc.IServiceProvider;
import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.ITMgrPropertyInfo;
import com.sap.translation.unx.FormatConverter;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * TMT document implementation for UNX resource
 */
public abstract class UnxDocument implements ITMgrDocument, IServiceProvider {

    /**
     * Field initializers run before the constructor body, so the registry exists, already bound to
     * this document, before formatConverter is set.
     */
    protected TypeInfoManager typeInfoManager = new TypeInfoManager(this);

    protected ResourceSet resourceSet = new ResourceSetImpl();  
        
    // Provider for Format Conversion Capabilities
    private FormatConverter formatConverter;

    //abstract APIs
    public abstract Object getRoot();

    public abstract String getEntityId(Object entity);

    public abstract void addAvailableLocale(Locale locale);

    public abstract void removeAvailableLocale(Locale locale);

    public abstract Locale[] getAvailableLocales();

    public abstract void setLocaleVisible(Locale locale, boolean isVisible);

    public abstract boolean isLocaleVisible(Locale locale);

    public abstract Locale getSourceLocale();

    public abstract boolean isSourceLocaleModifiable();

    public abstract Locale getFallbackLocale();

    public abstract void setFallbackLocale(Locale locale);

    public abstract EMFLocalizer getLocalizer();


    public UnxDocument(){
        // Each document gets its own converter, returned unchanged by getFormatConverter.
        formatConverter = new FormatConverter();       
    }
    
    public void dispose() {
    }

    @Override
    public Object[] getChildren(Object entity) {
	// EObjects are looked up by their eClass; this relies on the registry covering every entity
	// passed in, since the returned info is used without a null check.
	ITypeInfo typeInfo = typeInfoManager.get(getEClass(entity));
	return typeInfo.getChildren(entity);
    }

    @Override
    public String getImageKey(Object entity) {
	ITypeInfo typeInfo = typeInfoManager.get(getEClass(entity));
	return typeInfo.getImageKey(entity);
    }

    @Override
    public InputStream getImageStream(String imageKey) {
	// Image keys are absolute classpath paths starting with '/', so they resolve from the
	// classpath root; a key that names no resource yields null.
	return getClass().getResourceAsStream(imageKey);
    }

    @Override
    public ITMgrPropertyInfo[] getLocalizedProperties(Object entity) {
	ITypeInfo typeInfo = typeInfoManager.get(getEClass(entity));
	ITMgrPropertyInfo[] localizedProperties = typeInfo.getLocalizedProperties(entity);
	// A null result from the type info becomes an empty array, so callers can always iterate the
	// result.
	return localizedProperties == null ? new ITMgrPropertyInfo[0] : localizedProperties;
    }

    @Override
    public ITMgrPropertyInfo getTextPropertyInfo(Object entity) {
	ITypeInfo typeInfo = typeInfoManager.get(getEClass(entity));
	return typeInfo.getTextPropertyInfo(entity);
    }

    @Override
    public <T> T getService(Class<T> serviceType) {
	// No services are offered; every request yields null.
	return null;
    }

    /**
     * query for features supported by this document implementation
     * 
     * @param feature
     * @return - Boolean.TRUE or Boolean.FALSE, if the feature is supported/unsupported; null, if unknown/undetermined.
     */

    public Boolean isFeatureEnabled(Feature feature) {
	Boolean value = null;

	// MODIFICATION_DATE is reported as supported and NOTE_SUPPORT as unsupported; any other
	// feature falls to default and returns null, meaning undetermined.
	switch (feature) {
	case MODIFICATION_DATE:
	    value = Boolean.TRUE;
	    break;
	case NOTE_SUPPORT:
	    value = Boolean.FALSE;
	    break;

	default:
	    break;
	}

	return value;
    }

    /**
     * 
     * @return Returns the abstraction layer/interface to convert formats
     */
    public FormatConverter getFormatConverter(){
        return this.formatConverter;
    }
    
    /**
     * From RepositoryKeyProvider to KeyProvider
     * 
     * @param repositoryKeyProvider key provider
     * @return Returns a NULL KeyProvider, if the given repositoryKeyProvider is NULL.
     */
    protected KeyProvider fromRepositoryKeyProvider(final RepositoryKeyProvider repositoryKeyProvider) {
	if (repositoryKeyProvider == null)
	    return null;

	return new KeyProvider() {

            @Override
	    public KeyWrapper getActiveKey() throws ArchiveException {
		// The active key comes straight from the wrapped repository provider.
		return repositoryKeyProvider.getActiveKey();
	    }

	    /**
	     * {@inheritDoc}
	     * 
	     * @see com.businessobjects.mds.resource.archive.keys.KeyProvider#retrieveKeyById(com.businessobjects.mds.resource.archive
	     *      .keys .KeyAuthority, java.lang.String)
	     */
            @Override
	    public KeyWrapper retrieveKeyById(KeyAuthority authority, String id) throws ArchiveException {
		KeyWrapper keyWrapper = null;
		LocalRepositoryKeyProvider repoKeyProvider = null;

		// A single leading '@' is stripped from the authority name to get the system name, so
		// '@SYS' becomes 'SYS'.
		String system = authority.getName();
		if (system.charAt(0) == '@') {
		    system = system.substring(1, system.length());
		}

		try {
		    // Keys by id do not go through the wrapped provider: a new LocalRepositoryKeyProvider
		    // is built from the system name and the authority's CUID, and the key is then
		    // requested under a 'Publisher' authority.
		    repoKeyProvider = new LocalRepositoryKeyProvider(system, authority.getCuid());

		    // return the key selected by id
		    keyWrapper = repoKeyProvider.retrieveKeyById(KeyAuthority.KeyAuthorityFactory.create("Publisher"), id);
		    if (keyWrapper.authority == null) // the specified id was not found
			throw ArchiveException.buildInvalidCipher(null);

		} catch (SecurityException e) {
		    // Security failures are rethrown as ArchiveException, the only checked exception this
		    // method declares.
		    throw ArchiveException.buidNoActiveKeyException(e);
		}
		return keyWrapper;
	    }
	};
    }

    /**
     * create URI for a file name
     * 
     * @param pathName - absolute pathname to the target file, or name of the file for relative path
     * @return URI for the file
     */
    protected URI createFileURI(String pathName) {
	// The File is used only to decide whether the path is absolute on the host platform.
	File file = new File(pathName);
	final String URI_FILE_SCHEME = "file:";
	char URI_PATH_SEPARATOR_CHAR = '/';

	String path = pathName;
	// On platforms whose separator is not '/', such as Windows, backslashes are turned into '/' so
	// the path fits URI syntax.
	if (File.separatorChar != URI_PATH_SEPARATOR_CHAR) {
	    path = pathName.replace(File.separatorChar, URI_PATH_SEPARATOR_CHAR);
	}

	// An absolute path gets the file scheme: 'C:\data\a.unx' becomes 'C:/data/a.unx' and then
	// 'file:/C:/data/a.unx', while '/tmp/a.unx' becomes 'file:/tmp/a.unx'.
	if (file.isAbsolute()) {
	    if (path.charAt(0) != URI_PATH_SEPARATOR_CHAR) { // absolute path on Windows/Dos
		// "file:/C:/..."
		path = URI_FILE_SCHEME + URI_PATH_SEPARATOR_CHAR + path;
	    } else { // absolute path on Unix/Linux
		     // "file:/..."
		path = URI_FILE_SCHEME + path;
	    }
	    return URI.createURI(path);

	} else { // relative paths, relative to the current folder
	    // A relative path such as 'docs/a.unx' stays a scheme-less relative URI; one that parses
	    // with a scheme, such as 'x:a.unx' on Unix, is rejected.
	    URI uri = URI.createURI(path);
	    if (uri.scheme() != null) {
		// error, it has a scheme and it is a relative path
		throw new IllegalArgumentException("invalid relative pathName: " + pathName);
	    }
	    return uri;
	}
    }

    /**
     * Type infos are registered against EClasses, so EObjects are mapped to their class; any other
     * object is passed unchanged and must be recognized by a type info itself.
     */
    private Object getEClass(Object object) {
	if (object instanceof EObject) {
	    return ((EObject) object).eClass();
	} else {
	    return object;
	}
    }

    /**
     * Each create call opens a new LocalRepositoryKeyProvider for the stored session and wraps it
     * through fromRepositoryKeyProvider; because the wrapped provider is never null, create never
     * returns null.
     */
    protected class TMTKeyProviderFactory implements KeyProvider.KeyProviderFactory {
	IEnterpriseSession eSession = null;

	public TMTKeyProviderFactory(IEnterpriseSession eSession) {
	    this.eSession = eSession;
	}

        @Override
	public KeyProvider create() {
	    return fromRepositoryKeyProvider(new LocalRepositoryKeyProvider(eSession));
	}
    }

}
