/*
 * An IOException whose message gives the model version the code expects and the version found in
 * the file.
 */
package com.sap.translation.unx.internal;

import com.businessobjects.mds.resource.archive.Version;

import java.io.IOException;

public class VersionException extends IOException {

	private static final long serialVersionUID = -8160833164704088907L;

	public VersionException( Version modelVersion, Version fileVersion){
		super("Current code expects: "+modelVersion + " but file is " + fileVersion);
	}

}
