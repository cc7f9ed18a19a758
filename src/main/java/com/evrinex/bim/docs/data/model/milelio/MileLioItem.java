/*
 * Common type for list items: each reports its MileLioItemType and can be ordered against any
 * other item.
 */
package com.evrinex.bim.docs.data.model.milelio;

public interface MileLioItem extends Comparable<MileLioItem> {

  MileLioItemType type();
}
