package com.evrinex.bim.docs.data.model.viewer;

/**
 * A document the viewer can open: a 2D sheet or a 3D view of a file.
 */
public interface ViewerDocument {

    String getId();

    /**
     * Name the viewer knows the document by.
     */
    String getName();

    String getUrn();

    /**
     * Name shown to the user.
     */
    String getDisplayName();

    boolean is3d();
}
