/*
 * Maps the model classes of a universe or data foundation to tree-display behaviour: each
 * ITypeInfo registered in the constructor supplies an icon path and a child list for one kind of
 * entity. The constructor fills an ordered list, and get walks that list and returns the first
 * info whose isManagedType accepts the given type, so registration order decides precedence. Root
 * types (data foundation, universe) group their contents into CollectionWrapper nodes that carry a
 * name key and an icon, while leaf types return null children. UnxDocument owns one manager and
 * routes each entity's class through get.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.datafoundation.DataFoundation;
import com.businessobjects.mds.datafoundation.DatafoundationPackage;
import com.businessobjects.mds.datafoundation.Table;
import com.businessobjects.mds.datafoundation.hana.HanaPackage;
import com.businessobjects.mds.datafoundation.hana.HanaVariable;
import com.businessobjects.mds.datafoundation.hana.HanaView;
import com.businessobjects.mds.datafoundation.lov.DataFoundationLovPackage;
import com.businessobjects.mds.entity.EntityPackage;
import com.businessobjects.mds.parameter.ParameterPackage;
import com.businessobjects.mds.parameter.Prompt;
import com.businessobjects.mds.parameter.lov.LovPackage;
import com.businessobjects.mds.services.helpers.BindingHelper;
import com.businessobjects.mds.services.helpers.UniverseHelper;
import com.businessobjects.mds.toolkit.format.FormatPackage;
import com.businessobjects.mds.universe.Universe;
import com.businessobjects.mds.universe.UniversePackage;
import com.businessobjects.mds.universe.business.AnalysisDimension;
import com.businessobjects.mds.universe.business.AnalysisDimensionType;
import com.businessobjects.mds.universe.business.Attribute;
import com.businessobjects.mds.universe.business.AttributeType;
import com.businessobjects.mds.universe.business.BusinessItem;
import com.businessobjects.mds.universe.business.BusinessPackage;
import com.businessobjects.mds.universe.business.Dimension;
import com.businessobjects.mds.universe.business.Folder;
import com.businessobjects.mds.universe.business.Hierarchy;
import com.businessobjects.mds.universe.business.Level;
import com.businessobjects.mds.universe.business.Measure;
import com.businessobjects.mds.universe.lov.UniverseLovPackage;
import com.businessobjects.mds.universe.namedsets.NamedSetPackage;

import java.util.ArrayList;
import java.util.List;

public class TypeInfoManager {

    /**
     * Searched in insertion order by get; it is filled only from the constructor, so its contents
     * never change afterwards.
     */
    private List<ITypeInfo> infos = new ArrayList<ITypeInfo>();
    
    /**
     * Wraps a child list as one named group node, keeping the resource key for its label and its
     * icon path with it so the group can be shown as its own tree node.
     */
    private static CollectionWrapper createCW(List<?> children, String collectionWrapperNameKey, String imageKey){
    	return new CollectionWrapper(children, collectionWrapperNameKey, imageKey);
    }
    
    public TypeInfoManager(UnxDocument document) {

	add(new DefaultTypeInfo(document, DatafoundationPackage.eINSTANCE.getDataFoundation(), Icons.DATA_FOUNDATION) {

	    // Built on the first getChildren call of this info and reused afterwards, so the group
	    // wrappers are those created for the data foundation passed the first time.
	    private Object[] children;

            @Override
	    public Object[] getChildren(Object entity) {
		if (children == null) {
		    DataFoundation dataFoundation = (DataFoundation) entity;
		    // Groups under a data foundation, in display order: contexts, prompts, lists of
		    // values, then the prompts behind the variables of its HANA views.
		    children = new Object[] { //
			createCW(dataFoundation.getContexts(), "collection.contexts", Icons.CONTEXTS), //	
			createCW(dataFoundation.getPrompts(), "collection.prompts", Icons.PROMPT), //
			createCW(dataFoundation.getListsOfValues(), "collection.lovs", Icons.LIST_OF_VALUE), //
                        createCW( getVariablesPrompt(dataFoundation) , "collection.variables", Icons.VARIABLE) //
		    };
		}
		// Cloning gives each caller its own array, so a caller that reorders or overwrites entries
		// cannot change the cached one.
		return children.clone();
	    }

	});

	add(new CollectionTypeInfo());

	add(new DefaultTypeInfo(document, UniversePackage.eINSTANCE.getUniverse(), Icons.UNIVERSE) {

	    private Object[] children;

            @Override
	    public Object[] getChildren(Object entity) {
		if (children == null) {
		    Universe universe = (Universe) entity;
		    // Groups under a universe, in order: perspectives, the business items of the root
		    // folder (the root folder itself is not shown as a node), prompts, custom navigation
		    // paths and lists of values.
		    this.children = new Object[] { //
			    createCW(universe.getPerspectives(), "collection.views", Icons.VIEWS), //
			    createCW(universe.getRootFolder().getBusinessItems(), "collection.classes",
				    Icons.UNIVERSE), //
			    createCW(universe.getPrompts(), "collection.prompts", Icons.PROMPT), //
			    createCW(universe.getCustomNavigationPaths(), "collection.paths", Icons.NAVIGATION_PATH), //
			    createCW(universe.getListsOfValues(), "collection.lovs", Icons.LIST_OF_VALUE), //
			};
		}
		// Returns a copy for the same reason as the data foundation entry: the cached array stays
		// unchanged by callers.
		return this.children.clone();
	    }
	});

	// No fixed image is passed because getImageKey below picks one per measure.
	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getMeasure(), null) {

            @Override
	    public String getImageKey(Object entity) {
                Measure measure = (Measure) entity;
                // Measures that BindingHelper reports as having a custom OLAP binding get the
                // calculated-measure icon; all other measures get the plain measure icon.
                return (BindingHelper.isCustomOLAPBinding(measure)) ? Icons.CALCULATED_MEASURE : Icons.MEASURE;
	    }

            @Override
	    public Object[] getChildren(Object entity) {
		Measure measure = (Measure) entity;
		// A measure's children are its attributes, in model order.
		return measure.getAttributes().toArray();
	    }
	});
	
	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getFolder(), null){

            @Override
            public String getImageKey(Object entity) {
                String imagePath = Icons.FOLDER;
                // Only analysis dimensions get a special icon: TIME type gets the time-dimension
                // icon, any other type the dimension icon; every other entity keeps the folder
                // icon.
                if (entity instanceof AnalysisDimension){
                    if( ((AnalysisDimension) entity).getType() == AnalysisDimensionType.TIME){
                        imagePath = Icons.TIME_DIMENSION;                        
                    }else{
                        imagePath = Icons.DIMENSION;
                    }
                }
                return imagePath;
            }

            @Override
            public Object[] getChildren(Object entity) {
                Folder businessFolder = (Folder) entity;
                // A folder's children are its business items, in model order.
                return businessFolder.getBusinessItems().toArray();
            }
            
	});
	

	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getHierarchy(), null) {

            @Override
            public String getImageKey(Object entity) {

                Hierarchy hierarchy = (Hierarchy) entity;
                String imagePath = null;
                // Computed once so both switch branches choose between a default and a non-default
                // icon from the same flag.
                boolean isDefault = UniverseHelper.isDefaultHierarchy(hierarchy);

                switch (hierarchy.getType()) {
                // Level-based and value-based hierarchies share the value-based icons; for example
                // a default level-based hierarchy shows DefaultValueBasedHierarchy.png.
                case LEVEL_BASED:
                case VALUE_BASED:
                    if (isDefault) {
                        imagePath = Icons.DEFAULT_VALUE_BASED_HIERARCHY;
                    } else {
                        imagePath = Icons.VALUE_BASED_HIERARCHY;
                    }
                    break;

                // Calendar hierarchies use the time icons, the default one its own timestamp icon.
                case CALENDAR:
                    if (isDefault) {
                        imagePath = Icons.DEFAULT_TIMESTAMP_TIME_HIERARCHY;
                    } else {
                        imagePath = Icons.LEVEL_BASED_TIME_HIERARCHY;
                    }
                    break;

                default:
                    // Any other hierarchy type gets the generic icon, whether default or not.
                    imagePath = Icons.HIERARCHY;
                    break;
                }
                return imagePath;
            }

            @Override
            public Object[] getChildren(Object entity) {
                Hierarchy businessHierarchy = (Hierarchy) entity;
                List<Object> children = new ArrayList<Object>();

                // Levels are added before attributes, so the tree lists all levels first.
                children.addAll(businessHierarchy.getLevels());
                children.addAll(businessHierarchy.getAttributes());
                return children.toArray();
            }
	});

	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getLevel(), Icons.LEVEL) {
            @Override
	    public Object[] getChildren(Object entity) {
		Level businessLevel = (Level) entity;
		return businessLevel.getAttributes().toArray();
	    }
	});
	
	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getDimension(), Icons.DIMENSION_ATTRIBUTE){
            @Override
            public Object[] getChildren(Object entity) {
                Dimension businessAttribute = (Dimension) entity;
                List<BusinessItem> children = new ArrayList<BusinessItem>();

                // hierarchies are listed inside dimensions, followed by display attributes
                children.addAll(businessAttribute.getHierarchies());

                // Only DISPLAY attributes are shown under a dimension; attributes of any other
                // type are left out of the tree.
                for (Attribute property : businessAttribute.getAttributes()) {
                    if (property.getType() == AttributeType.DISPLAY) {
                        children.add(property);
                    }
                }

                return children.toArray();
            }	    
	});

	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getAttribute(), null) {

            @Override
	    public String getImageKey(Object entity) {
                Attribute property = (Attribute) entity;
                // The icon depends on the owner: an attribute contained in a measure gets the
                // measure-attribute icon, one under any other container the business-property
                // icon.
                return (property.eContainer() instanceof Measure) ? Icons.MEASURE_ATTRIBUTE : Icons.BUSINESS_PROPERTY;
	    }

            @Override
	    public Object[] getChildren(Object parentElement) {
		// Null children marks this type as a leaf; the entries below that return null work the
		// same way.
		return null;
	    }
	});

	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getAnalysisDimension(), Icons.DIMENSION){

            @Override
            public Object[] getChildren(Object parentElement) {
                AnalysisDimension dimension = (AnalysisDimension) parentElement;
                List<BusinessItem> children = new ArrayList<BusinessItem>();
		// The analysis dimension's business items are copied into a new list, so the returned
		// array does not share the model's list.
		children.addAll(dimension.getBusinessItems());
		return children.toArray();
            }
	});
		
	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getFilter(), Icons.BUSINESS_FILTER) {
            @Override
	    public Object[] getChildren(Object parentElement) {
		return null;
	    }
	});
	
	add(new DefaultTypeInfo(document, NamedSetPackage.eINSTANCE.getNamedSet(), Icons.NAMED_SET){

            @Override
            public Object[] getChildren(Object parentElement) {
                return null;
            }
	    
	});
	
	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getCalculatedMember(), Icons.CALCULATED_MEMBER){

            @Override
            public Object[] getChildren(Object parentElement) {
                return null;
            }
	    
	});

	add(new DefaultTypeInfo(document, UniversePackage.eINSTANCE.getQuery(), Icons.QUERY) {
            @Override
	    public Object[] getChildren(Object parentElement) {
		return null;
	    }
	});
	
	add(new DefaultTypeInfo(document, BusinessPackage.eINSTANCE.getNavigationPath(), Icons.NAVIGATION_PATH) {
            @Override
	    public Object[] getChildren(Object parentElement) {
		return null;
	    }
	});
	
	
	add(new DefaultTypeInfo(document, ParameterPackage.eINSTANCE.getPrompt(), Icons.PROMPT) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});
	
	add(new DefaultTypeInfo(document, UniverseLovPackage.eINSTANCE.getBusinessQueryLov(), Icons.SQL_LOV) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

	add(new DefaultTypeInfo(document, UniverseLovPackage.eINSTANCE.getBusinessObjectLov(), Icons.LIST_OF_VALUE) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

	add(new DefaultTypeInfo(document, DataFoundationLovPackage.eINSTANCE.getSQLQueryLov(), Icons.SQL_LOV) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

	add(new DefaultTypeInfo(document, LovPackage.eINSTANCE.getStaticLov(), Icons.STATIC_LOV) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

	add(new DefaultTypeInfo(document, DatafoundationPackage.eINSTANCE.getContext(), Icons.CONTEXT) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

	add(new DefaultTypeInfo(document, HanaPackage.eINSTANCE.getHanaVariable(), Icons.VARIABLE) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

        add(new DefaultTypeInfo(document, UniversePackage.eINSTANCE.getPerspective(), Icons.VIEWS) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});
	
	// fall back on any unhandled Entity
	add(new DefaultTypeInfo(document, EntityPackage.eINSTANCE.getEntity(), null) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

	// Registered after the generic Entity entry, so get reaches this info only for types that
	// entry does not accept.
	add(new DefaultTypeInfo(document, FormatPackage.eINSTANCE.getTextFormat(), null) {
    	    @Override
    	    public Object[] getChildren(Object parentElement) {
        	return null;
            }
	});

    }

    private ArrayList<HanaVariable> getVariables(DataFoundation dataFoundation) {
        ArrayList<HanaVariable> variables = new ArrayList<>();
        for (Table table : dataFoundation.getTables()) {
                for (HanaVariable variable: ((HanaView)table).getVariables()) {
                    if ( variable != null) {
                        variables.add(variable);
                    }
                }
        }
        return variables;
    }


    /**
     * Walks all tables in order and, for each HanaView, adds the prompt of every non-null
     * variable; other table kinds contribute nothing. With two HANA views holding 2 and 1
     * variables the result has 3 prompts, those of the first view first.
     */
    private ArrayList<Prompt> getVariablesPrompt(DataFoundation dataFoundation) {
        ArrayList<Prompt> prompts = new ArrayList<>();
        for (Table table : dataFoundation.getTables()) {
                if ( table instanceof HanaView) {
                    for (HanaVariable variable: ((HanaView)table).getVariables()) {
                        if ( variable != null) {
                            prompts.add(variable.getPrompt());
                        }
                    }
                }
        }
        return prompts;
    }

    private void add(ITypeInfo typeInfo) {
	infos.add(typeInfo);
    }

    /**
     * Linear scan that returns the first matching info, so an earlier registration wins over a
     * later one; it returns null when no registered info accepts the type.
     */
    public ITypeInfo get(Object type) {
	for (ITypeInfo info : infos) {
	    if (info.isManagedType(type)) {
		return info;
	    }
	}
	return null;
    }
}
