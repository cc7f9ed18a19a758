/*
 * Bundles a pushpin's position, status, id, label, type, viewer state and external id and turns
 * them into JSON.
 */
package com.evrinex.bim.docs.ui.viewer.data;

import com.evrinex.bim.docs.data.model.issue.request.Position;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PushpinRequest {
  Position position;
  String status;
  String id;
  String label;
  String type;
  JsonObject viewerState;
  String externalId;

  public PushpinRequest(
      Position position,
      String status,
      String id,
      String label,
      String type,
      JsonObject viewerState,
      String externalId) {
    this.position = position;
    this.status = status;
    this.id = id;
    this.label = label;
    this.type = type;
    this.viewerState = viewerState;
    this.externalId = externalId;
  }

  public String toJson() {
    // A new default Gson serializes the fields under their field names and, by default, leaves out
    // any field that is null.
    return new Gson().toJson(this);
  }

}
