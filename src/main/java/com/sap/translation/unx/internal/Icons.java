/*
 * Holds the icon image locations for the translatable universe entities as string constants. Each
 * value begins with "/", so it is an absolute classpath resource path. Class.getResource resolves
 * such a path from the classpath root instead of relative to the caller's package. All icons sit
 * in one icons folder beside this package, and each constant is named after its PNG file. The
 * class only carries constants and cannot be instantiated.
 */
package com.sap.translation.unx.internal;

public final class Icons
{
	/**
	 * Business layer items: attributes, filters, objects and properties.
	 */
	public static final String ATTRIBUTE = "/com/sap/translation/unx/internal/icons/Attribute.png";
	public static final String BUSINESS_FILTER = "/com/sap/translation/unx/internal/icons/BusinessFilter.png";
	public static final String BUSINESS_OBJECT = "/com/sap/translation/unx/internal/icons/BusinessObject.png";
	public static final String BUSINESS_PROPERTY = "/com/sap/translation/unx/internal/icons/BusinessProperty.png";

	/**
	 * Multidimensional items such as calculated measures and members, plus context and data
	 * foundation nodes.
	 */
	public static final String CALCULATED_MEASURE = "/com/sap/translation/unx/internal/icons/CalculatedMeasure.png";
	public static final String CALCULATED_MEMBER = "/com/sap/translation/unx/internal/icons/CalculatedMember.png";
	public static final String CONTEXT = "/com/sap/translation/unx/internal/icons/Context.png";
	public static final String CONTEXTS = "/com/sap/translation/unx/internal/icons/Contexts.png";
	public static final String DATA_FOUNDATION = "/com/sap/translation/unx/internal/icons/DataFoundation.png";
	/**
	 * The DEFAULT_ hierarchy icons are separate images from the LEVEL_BASED_, TIMESTAMP_ and
	 * VALUE_BASED_ ones below, so each variant can be drawn differently.
	 */
	public static final String DEFAULT_LEVEL_BASED_HIERARCHY = "/com/sap/translation/unx/internal/icons/DefaultLevelBasedHierarchy.png";
	public static final String DEFAULT_TIMESTAMP_TIME_HIERARCHY = "/com/sap/translation/unx/internal/icons/DefaultTimestampTimeHierarchy.png";
	public static final String DEFAULT_VALUE_BASED_HIERARCHY = "/com/sap/translation/unx/internal/icons/DefaultValueBasedHierarchy.png";
	public static final String DIMENSION = "/com/sap/translation/unx/internal/icons/Dimension.png";
	public static final String DIMENSION_ATTRIBUTE = "/com/sap/translation/unx/internal/icons/DimensionAttribute.png";
	public static final String FOLDER = "/com/sap/translation/unx/internal/icons/Folder.png";
	public static final String HIERARCHY = "/com/sap/translation/unx/internal/icons/Hierarchy.png";
	public static final String INFORMATION_DESIGNER = "/com/sap/translation/unx/internal/icons/InformationDesigner.png";
	public static final String LEVEL = "/com/sap/translation/unx/internal/icons/Level.png";
	public static final String LEVEL_BASED_HIERARCHY = "/com/sap/translation/unx/internal/icons/LevelBasedHierarchy.png";
	public static final String LEVEL_BASED_TIME_HIERARCHY = "/com/sap/translation/unx/internal/icons/LevelBasedTimeHierarchy.png";
	/**
	 * LIST_OF_VALUE is the general list-of-values icon. QUERY_LOV, SQL_LOV and STATIC_LOV below
	 * each have their own image.
	 */
	public static final String LIST_OF_VALUE = "/com/sap/translation/unx/internal/icons/ListOfValue.png";
	public static final String MEASURE = "/com/sap/translation/unx/internal/icons/Measure.png";
	public static final String MEASURE_ATTRIBUTE = "/com/sap/translation/unx/internal/icons/MeasureAttribute.png";
	public static final String NAMED_SET = "/com/sap/translation/unx/internal/icons/NamedSet.png";
	public static final String NAVIGATION_PATH = "/com/sap/translation/unx/internal/icons/NavigationPath.png";
	public static final String PERSPECTIVE = "/com/sap/translation/unx/internal/icons/Perspective.png";
	public static final String PROMPT = "/com/sap/translation/unx/internal/icons/Prompt.png";
	public static final String QUERY = "/com/sap/translation/unx/internal/icons/Query.png";
	public static final String QUERY_LOV = "/com/sap/translation/unx/internal/icons/QueryLov.png";
	public static final String SQL_LOV = "/com/sap/translation/unx/internal/icons/SQLLov.png";
	public static final String STATIC_LOV = "/com/sap/translation/unx/internal/icons/StaticLov.png";
	public static final String TIME_DIMENSION = "/com/sap/translation/unx/internal/icons/TimeDimension.png";
	public static final String TIMESTAMP_TIME_HIERARCHY = "/com/sap/translation/unx/internal/icons/TimestampTimeHierarchy.png";
	/**
	 * Top-level and miscellaneous nodes: universe, hierarchy kinds, variables and views.
	 */
	public static final String UNIVERSE = "/com/sap/translation/unx/internal/icons/Universe.png";
	public static final String VALUE_BASED_HIERARCHY = "/com/sap/translation/unx/internal/icons/ValueBasedHierarchy.png";
	public static final String VARIABLE = "/com/sap/translation/unx/internal/icons/Variable.png";
	public static final String VIEWS = "/com/sap/translation/unx/internal/icons/Views.png";

	/**
	 * The private constructor blocks instantiation, so the constants are only used through static
	 * access.
	 */
	private Icons()
	{

	}

}
