/*
 * Holds an immutable value of four required fields for the abstract
 * UpdateChecklistSectionActionData type it extends: a container id, a checklist id, an id and an
 * EditSectionRequest. The constructor rejects any null. equals and hashCode therefore call methods
 * on every field directly, and their result for the request depends on EditSectionRequest's own
 * equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;

abstract class $$AutoValue_UpdateChecklistSectionActionData extends UpdateChecklistSectionActionData {


 private final String containerId;

 private final String checklistId;

 private final String id;

 /**
  * Kept as the reference passed in; if the request object is mutable, changing it after
  * construction can change this value's equals and hashCode.
  */
 private final EditSectionRequest request;

 $$AutoValue_UpdateChecklistSectionActionData(
 String containerId,
 String checklistId,
 String id,
 EditSectionRequest request) {
  // Checks follow parameter order, so the exception names the first null among containerId,
  // checklistId, id and request.
  if (containerId == null) {
   throw new NullPointerException("Null containerId");
  }
  this.containerId = containerId;
  if (checklistId == null) {
   throw new NullPointerException("Null checklistId");
  }
  this.checklistId = checklistId;
  if (id == null) {
   throw new NullPointerException("Null id");
  }
  this.id = id;
  if (request == null) {
   throw new NullPointerException("Null request");
  }
  this.request = request;
 }

 @com.google.gson.annotations.SerializedName("checklist_id")
 @Override
 public String checklistId() {
  return checklistId;
 }

 @com.google.gson.annotations.SerializedName("container_id")
 @Override
 public String containerId() {
  return containerId;
 }

 @Override
 public String toString() {
  return "UpdateChecklistSectionActionData{"
          + "containerId=" + containerId + ", "
          + "checklistId=" + checklistId + ", "
          + "id=" + id + ", "
          + "request=" + request
          + "}";
 }

 @Override
 public boolean equals(Object o) {
  if (o == this) {
   return true;
  }
  if (o instanceof UpdateChecklistSectionActionData) {
   UpdateChecklistSectionActionData that = (UpdateChecklistSectionActionData) o;
   return (this.containerId.equals(that.containerId()))
           && (this.checklistId.equals(that.checklistId()))
           && (this.id.equals(that.id()))
           && (this.request.equals(that.request()));
  }
  return false;
 }

 @Override
 public int hashCode() {
  // Mixes all four fields in field order, multiplying by 1000003 before XORing each hash;
  // request's part comes from EditSectionRequest.hashCode.
  int h$ = 1;
  h$ *= 1000003;
  h$ ^= containerId.hashCode();
  h$ *= 1000003;
  h$ ^= checklistId.hashCode();
  h$ *= 1000003;
  h$ ^= id.hashCode();
  h$ *= 1000003;
  h$ ^= request.hashCode();
  return h$;
 }

 @com.google.gson.annotations.SerializedName("id")
 @Override
 public String id() {
  return id;
 }

 @com.google.gson.annotations.SerializedName("request")
 @Override
 public EditSectionRequest request() {
  return request;
 }

}
