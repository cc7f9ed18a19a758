package com.evrinex.bim.docs.data.model.viewer.properties;

import java.util.List;

/**
 * Contains model part name and {@link ModelPartCategory} for it.
 */
public class ModelPartCategories {

    private final String mPartName;
    private final List<ModelPartCategory> mModelPartCategories;

    /**
     * Constructor.
     *
     * @param partName           part name
     * @param modelPartCategorys List of categories
     */
    public ModelPartCategories(String partName, List<ModelPartCategory> modelPartCategorys) {
        // Keeps the given list itself, not a copy, so changes made by the caller or through the
        // getter show up on both sides.
        mPartName = partName;
        mModelPartCategories = modelPartCategorys;
    }

    public List<ModelPartCategory> getModelPartCategories() {
        return mModelPartCategories;
    }

    public String getPartName() {
        return mPartName;
    }
}
