/*
 * Holds a mutable filter toggle whose type, source, enabled flag and on flag are public fields.
 */
package com.evrinex.bim.docs.data.model.filter;

/**
 * Represents the item of filter with additional information.
 */

public class FilterItem {

    public enum Type {
        Markup,
        Rfi,
        BribeRia
    }

    public enum Source {
        Auto,
        Manual
    }

    public Type type;
    public Source source;
    public boolean isEnabled;
    public boolean isOn;

    /**
     * New items start with source Auto and isEnabled false; only type and isOn come from the
     * caller.
     */
    public FilterItem(Type type, boolean isOn) {
        this.type = type;
        this.isOn = isOn;
        this.source = Source.Auto;
        this.isEnabled = false;
    }
}
