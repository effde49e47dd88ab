/*
 * Builds, once per EClass, the property infos that a translation tool shows for entities of that
 * class, and serves them along with an image key and the owning document. Attributes are chosen in
 * the constructor. If the class or any supertype carries a "Localizable" annotation, every
 * attribute with that annotation, inherited ones included, becomes a localized property; otherwise
 * the business name and description are used. The info for the business name doubles as the text
 * property. Subclasses only supply getChildren.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.entity.EntityPackage;
import com.sap.translation.core.doc.ITMgrPropertyInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

/**
 * Abstract default type info.
 * Localizable properties are detected (either 
 * marked as localizable or name/description) 
 * 
 */
public abstract class DefaultTypeInfo implements ITypeInfo {

    /** the EClass */
	private EClass managedType;
	/** the text property info */
	private ITMgrPropertyInfo propertyInfo;
	/** the localized properties */
	private ITMgrPropertyInfo[] localizedProperties;
	/** the image key */
	private String imageKey;
	/** the document */
	private UnxDocument document;
	/** check for EAnnotation "Localizable" */
	private final String LOCALIZABLE_EANNOTATION = "Localizable";
	/** the business name attribute, used as text property */
	private final EAttribute EATTRIBUTE_BUSINESS_NAME = EntityPackage.eINSTANCE.getEntity_BusinessName();
	
	
	/**
	 * Infos keep the order returned by getAllAnnotatedAttributes, and the text property is chosen
	 * by identity with the business-name attribute.
	 */
	public DefaultTypeInfo(UnxDocument document, EClass type, String imageKey) {
        this.managedType = type;
        this.imageKey = imageKey;
        this.document = document;
        
        EAttribute[] attributes = getAllAnnotatedAttributes(type);
        localizedProperties = new ITMgrPropertyInfo[attributes.length];
        
        for (int i = 0; i < attributes.length; i++) {
            ITMgrPropertyInfo propertyInfo = createPropertyInfo(attributes[i], true);
            if (attributes[i] == EATTRIBUTE_BUSINESS_NAME)
                this.propertyInfo = propertyInfo;
            localizedProperties[i] = propertyInfo;
        }

        // When an annotated class does not annotate the business name, the text property is a
        // separate non-localized info, so it is read from the model and cannot be edited.
        if (propertyInfo == null) {
            propertyInfo = new DefaultPropertyInfo(EATTRIBUTE_BUSINESS_NAME, this);
        }
	}

	/**
	 * Creates a property info. The created property info is always localized.
	 * 
	 * @param localizedProperty the attribute
	 * @param isLocalized requested localization flag
	 * @return the property info
	 */
    protected ITMgrPropertyInfo createPropertyInfo(EAttribute localizedProperty, boolean isLocalized) {
        // The format feature gets a FormatPropertyInfo, every other feature a DefaultPropertyInfo.
        if (localizedProperty.getFeatureID() == UnxHelper.PID_FORMAT) {
            return new FormatPropertyInfo(localizedProperty, this, true);
        } else {
            return new DefaultPropertyInfo(localizedProperty, this, true);
        }
    }

    /**
     * Returns all annotated attributes of the type.
     * Annotated supertypes will also be accepted.
     * 
     * @param type the type
     * @return all annotated attributes
     */
    private EAttribute[] getAllAnnotatedAttributes(EClass type) {

        // Without the class annotation, the class gets exactly two properties, business name then
        // description.
        if (isClassAnnotated(type, LOCALIZABLE_EANNOTATION) == false) {

            EAttribute[] retValue = new EAttribute[2];
            retValue[0] = EntityPackage.eINSTANCE.getEntity_BusinessName();
            retValue[1] = EntityPackage.eINSTANCE.getEntity_Description();
            
            return retValue;
        }
        
        // getEAllAttributes includes inherited attributes, so annotations on supertype attributes
        // count too; an annotated class with no annotated attribute yields an empty array.
        List<EAttribute> attributes = new ArrayList<EAttribute>();
        for (EAttribute attribute : type.getEAllAttributes()) {
            EAnnotation annotation = attribute.getEAnnotation(LOCALIZABLE_EANNOTATION);
            if (annotation != null)
                attributes.add(attribute);
        }        
        
        return attributes.toArray(new EAttribute[attributes.size()]);
    }

    /**
     * Checks, if the type or a supertype has an annotation with the given source string.
     * 
     * @param type the type
     * @param source the source of the annotation
     * @return true if the type or a supertype has the annotation
     */
    private boolean isClassAnnotated(EClass type, String source) {
        // The class's own annotation is checked first; getEAllSuperTypes then covers every
        // ancestor, not just direct supertypes.
        if (type.getEAnnotation(source) != null) {
            return true;
        }
        
        EList<EClass> superTypes = type.getEAllSuperTypes();
        for (EClass eClass : superTypes) {
            if (eClass.getEAnnotation(source) != null) {
                return true;
            }                
        }
        
        return false;
    }

    @Override
	public abstract Object[] getChildren(Object entity);

	@Override
	public String getImageKey(Object entity) {
		return imageKey;
	}
	
	@Override
	public ITMgrPropertyInfo getTextPropertyInfo(Object entity) {
		return propertyInfo;
	}

    /**
     * Matches by instance type name, so a different EClass object with the same instance type name
     * also counts as managed; anything that is not an EClass is rejected.
     */
    public boolean isManagedType(Object type) {
        if (type instanceof EClass) {
            EClass eClass = (EClass) type;
            return eClass.getInstanceTypeName().equals(managedType.getInstanceTypeName());
        }
        return false;
    }
    
    @Override
    public ITMgrPropertyInfo[] getLocalizedProperties(Object entity) {
        // A shallow copy, so callers may rearrange or null out array slots without changing this
        // type's list, while the infos themselves stay shared.
        return localizedProperties.clone();
    }    
    
    public UnxDocument getDocument() {
        return document;
    }

}
