package com.evrinex.bim.docs.data.model.action;

/**
 * Data carried by a pending action. It is stored as JSON in the data column of the action table.
 */
public interface ActionData {

  /**
   * Serializes this object into the JSON string kept by its {@link ActionEntity}.
   *
   * @return the JSON representation of this object
   */
  String toJsonString();
}
