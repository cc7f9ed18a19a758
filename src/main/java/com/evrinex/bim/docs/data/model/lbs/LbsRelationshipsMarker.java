package com.evrinex.bim.docs.data.model.lbs;

/**
 * Empty final class: no fields or methods, so it holds no state.
 */
public final class LbsRelationshipsMarker {

}
