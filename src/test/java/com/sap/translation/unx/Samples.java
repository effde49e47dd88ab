/*
 * Test helper: copies of the sample files, the example's host service provider, and walks of
 * a document's tree by child indexes.
 */
package com.sap.translation.unx;

import com.sap.translation.core.doc.IServiceProvider;
import com.sap.translation.core.doc.ITMgrDocument;
import com.sap.translation.core.doc.ITMgrPropertyInfo;
import com.sap.translation.unx.example.Translate;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

final class Samples {

	private Samples() {
	}

	static File copy(String name, Path dir) throws IOException {
		return Files.copy(Paths.get("example", name), dir.resolve(name)).toFile();
	}

	/**
	 * The host's service provider, as the example builds it.
	 */
	static IServiceProvider host(File file, String cms) {
		return Translate.host(file, cms);
	}

	static ITMgrDocument universe(File file) {
		return new BusinessLayerDocumentFactory().open(file);
	}

	static ITMgrDocument dataFoundation(File file) {
		return new DataFoundationDocumentFactory().open(file);
	}

	/**
	 * The node reached from the root through the given child indexes.
	 */
	static Object node(ITMgrDocument document, int... path) {
		Object node = document.getRoot();
		for (int index : path) {
			node = document.getChildren(node)[index];
		}
		return node;
	}

	static String text(ITMgrDocument document, Object node) {
		return document.getTextPropertyInfo(node).getValue(node, null);
	}

	static ITMgrPropertyInfo property(ITMgrDocument document, Object node, String id) {
		for (ITMgrPropertyInfo property : document.getLocalizedProperties(node)) {
			if (property.getId().equals(id)) {
				return property;
			}
		}
		return null;
	}
}
