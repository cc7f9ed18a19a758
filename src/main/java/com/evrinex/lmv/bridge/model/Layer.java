/*
 * Immutable record of one layer-list entry: all four values are set once in the constructor and
 * returned unchanged by the getters. A null name is stored as given.
 */
package com.evrinex.lmv.bridge.model;

/**
 * One entry of the viewer's layer list, as parsed by LayersController.
 */
public class Layer {

    private final int mIndex;
    private final int mId;
    private final String mName;
    private final boolean mIsLayer;

    public Layer(int index, int id, String name, boolean isLayer) {
        mIndex = index;
        mId = id;
        mName = name;
        mIsLayer = isLayer;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public boolean isLayer() {
        return mIsLayer;
    }
}
