/*
 * Stand-in for the metadata model's business package: folders, analysis dimensions, and the
 * translatable business objects (dimensions, measures, attributes, hierarchies, levels) whose
 * display format is feature 16, beside filters, calculated members and navigation paths.
 */
package com.businessobjects.mds.universe.business;

import com.businessobjects.mds.ModelPackage;
import com.businessobjects.mds.entity.EntityPackage;
import com.businessobjects.mds.toolkit.format.FormatPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class BusinessPackage extends ModelPackage {

	public static final BusinessPackage eINSTANCE = new BusinessPackage();

	public interface BusinessObject extends BusinessItem {
	}

	public static class Filter extends EObjectImpl implements BusinessItem {
	}

	public static class CalculatedMember extends EObjectImpl implements BusinessItem {
	}

	public static class NavigationPath extends EObjectImpl implements BusinessItem {
	}

	static class FolderImpl extends EObjectImpl implements Folder {
	}

	static class AnalysisDimensionImpl extends FolderImpl implements AnalysisDimension {
	}

	static class DimensionImpl extends EObjectImpl implements Dimension {
	}

	static class MeasureImpl extends EObjectImpl implements Measure {
	}

	static class AttributeImpl extends EObjectImpl implements Attribute {
	}

	static class HierarchyImpl extends EObjectImpl implements Hierarchy {
	}

	static class LevelImpl extends EObjectImpl implements Level {
	}

	private final EClass businessItem;
	private final EClass folder;
	private final EClass analysisDimension;
	private final EClass dimension;
	private final EClass measure;
	private final EClass attribute;
	private final EClass hierarchy;
	private final EClass level;
	private final EClass filter;
	private final EClass calculatedMember;
	private final EClass navigationPath;

	private BusinessPackage() {
		super("universe.business");
		businessItem = eClass("BusinessItem", BusinessItem.class, null, EntityPackage.eINSTANCE.getEntity());
		attributes(businessItem, EcorePackage.Literals.EBOOLEAN, "inherited");
		attributes(businessItem, EcorePackage.Literals.ESTRING, "state", "accessLevel");
		EClass businessObject = localizable(eClass("BusinessObject", BusinessObject.class, null, businessItem));
		attributes(businessObject, EcorePackage.Literals.ESTRING, "select", "where", "olapBinding", "dataType", "projectionFunction", "databaseFormat");
		attributes(businessObject, EcorePackage.Literals.EBOOLEAN, "usedForResults", "usedForFilters", "usedForSorts", "usedForDrill");
		localizable(attributes(businessObject, FormatPackage.eINSTANCE.getDisplayFormat(), "format"));

		folder = eClass("Folder", Folder.class, FolderImpl::new, businessItem);
		contains(folder, "businessItems", businessItem, true);
		analysisDimension = eClass("AnalysisDimension", AnalysisDimension.class, AnalysisDimensionImpl::new, folder);
		attributes(analysisDimension, eDataType("AnalysisDimensionType", AnalysisDimensionType.class), "type");

		attribute = eClass("Attribute", Attribute.class, AttributeImpl::new, businessObject);
		attributes(attribute, eDataType("AttributeType", AttributeType.class), "type");
		level = eClass("Level", Level.class, LevelImpl::new, businessObject);
		contains(level, "attributes", attribute, true);
		hierarchy = eClass("Hierarchy", Hierarchy.class, HierarchyImpl::new, businessObject);
		attributes(hierarchy, eDataType("HierarchyType", HierarchyType.class), "type");
		contains(hierarchy, "levels", level, true);
		contains(hierarchy, "attributes", attribute, true);
		dimension = eClass("Dimension", Dimension.class, DimensionImpl::new, businessObject);
		contains(dimension, "hierarchies", hierarchy, true);
		contains(dimension, "attributes", attribute, true);
		measure = eClass("Measure", Measure.class, MeasureImpl::new, businessObject);
		contains(measure, "attributes", attribute, true);

		filter = eClass("Filter", Filter.class, Filter::new, businessItem);
		calculatedMember = eClass("CalculatedMember", CalculatedMember.class, CalculatedMember::new, businessItem);
		navigationPath = eClass("NavigationPath", NavigationPath.class, NavigationPath::new, businessItem);
		computeFeatureIDs();
	}

	public EClass getBusinessItem() {
		return businessItem;
	}

	public EClass getFolder() {
		return folder;
	}

	public EClass getAnalysisDimension() {
		return analysisDimension;
	}

	public EClass getDimension() {
		return dimension;
	}

	public EClass getMeasure() {
		return measure;
	}

	public EClass getAttribute() {
		return attribute;
	}

	public EClass getHierarchy() {
		return hierarchy;
	}

	public EClass getLevel() {
		return level;
	}

	public EClass getFilter() {
		return filter;
	}

	public EClass getCalculatedMember() {
		return calculatedMember;
	}

	public EClass getNavigationPath() {
		return navigationPath;
	}
}
