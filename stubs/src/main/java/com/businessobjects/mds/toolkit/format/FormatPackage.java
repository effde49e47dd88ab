/*
 * Stand-in for the metadata model's format package: the TextFormat class (a section of a format,
 * never created as a model object) and the DisplayFormat data type of the format attribute.
 */
package com.businessobjects.mds.toolkit.format;

import com.businessobjects.mds.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;

public class FormatPackage extends ModelPackage {

	public static final FormatPackage eINSTANCE = new FormatPackage();

	private final EClass textFormat;
	private final EDataType displayFormat;

	private FormatPackage() {
		super("toolkit.format");
		textFormat = eClass("TextFormat", TextFormat.class, null);
		displayFormat = eDataType("DisplayFormat", DisplayFormat.class);
		computeFeatureIDs();
	}

	public EClass getTextFormat() {
		return textFormat;
	}

	public EDataType getDisplayFormat() {
		return displayFormat;
	}
}
