/*
 * Tree-node contract that adds parent id, level, name and leaf flag to Selectable.
 */
package com.evrinex.bim.docs.data.model;

public interface NodeEntity extends Selectable {

    @Override
    String getId();

    String getParentId();

    int getLevel();

    String getName();

    Boolean isLeaf();
}
