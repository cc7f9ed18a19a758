/*
 * Permission levels, each paired with a fixed lowercase string, with a lookup that turns such a
 * string back into its constant.
 */
package com.evrinex.bim.docs.data.model.storage;

public enum StoragePermissionType {
    View("view"),
    Upload("upload"),
    Edit("edit"),
    Control("control"),
    UpdateOnly("update-only");

    private String mServerValue;

    StoragePermissionType(String serverValue) {
        this.mServerValue = serverValue;
    }

    /**
     * Exact, case-sensitive match; unlike the other lookups in this package, no match returns
     * null, so callers must check the result.
     */
    public static StoragePermissionType findByServerValue(final String serverValue) {
        for (StoragePermissionType storePermissionType : values()) {
            if (storePermissionType.mServerValue.equals(serverValue)) {
                return storePermissionType;
            }
        }
        return null;
    }

    public String getValue() {
        return mServerValue;
    }
}
