/*
 * Maps folder-type strings to enum constants. Lookup is an exact, case-sensitive match on value().
 * Any unknown string, including null, is logged and resolved to Folder.
 */
package com.evrinex.bim.docs.data.model.storage;

import logging.AppLogger;

public enum DocumentType {
    Folder("folder"),
    ProjectFolder("project.folder");

    private final String mValue;

    DocumentType(String value) {
        mValue= value;
    }

    public String value() {
        return mValue;
    }

    public static DocumentType findByValue(String value) {
        for (DocumentType documentType: DocumentType.values()) {
            // value() is never null, so a null argument compares false here and falls through to
            // the default.
            if (documentType.value().equals(value)) {
                return documentType;
            }
        }

        AppLogger.error("Couldn't find document type: %s. Returning default document type: %s", value, DocumentType.Folder);

        return DocumentType.Folder;
    }
}
