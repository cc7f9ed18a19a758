package com.evrinex.bim.docs.data.model.viewer.properties;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains model part category name and its properties.
 */
public class ModelPartCategory {

    private final String mName;
    /**
     * Starts empty for each category and is filled only through setProperty. The getter hands out
     * this same map.
     */
    private final Map<String, String> mProperties = new HashMap<>();

    /**
     * Constructor.
     *
     * @param name The category name
     */
    public ModelPartCategory(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Map<String, String> getProperties() {
        return mProperties;
    }

    /**
     * Sets Property.
     *
     * @param name  property name
     * @param value property value
     */
    public void setProperty(String name, String value) {
        // A repeated name replaces the earlier value, because a HashMap holds one value per key.
        mProperties.put(name, value);
    }
}
