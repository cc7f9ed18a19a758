/*
 * Carries the container id, template id and CreateChecklistAttributes needed to create a checklist
 * from a template, as an immutable value whose constructor rejects null for all three. Only
 * containerId is given a column name. Equality and hashing combine all three fields, with
 * attributes delegating to its own equals and hashCode.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.createchecklist.CreateChecklistAttributes;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_CreateChecklistFromTemplateActionData extends CreateChecklistFromTemplateActionData {

  private final String containerId;

  private final String templateId;

  private final CreateChecklistAttributes attributes;

  $$AutoValue_CreateChecklistFromTemplateActionData(
      String containerId,
      String templateId,
      CreateChecklistAttributes attributes) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (templateId == null) {
      throw new NullPointerException("Null templateId");
    }
    this.templateId = templateId;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @ColumnName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String templateId() {
    return templateId;
  }

  @Override
  public CreateChecklistAttributes attributes() {
    return attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistFromTemplateActionData) {
      CreateChecklistFromTemplateActionData that = (CreateChecklistFromTemplateActionData) o;
      // Two payloads match only if their attributes objects are equal under
      // CreateChecklistAttributes.equals, so that class's definition decides whether otherwise
      // identical requests count as duplicates.
      return (this.containerId.equals(that.containerId()))
           && (this.templateId.equals(that.templateId()))
           && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing the
    // field's hash, starting from 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= templateId.hashCode();
    h$ *= 1000003;
    h$ ^= attributes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "CreateChecklistFromTemplateActionData{"
         + "containerId=" + containerId + ", "
         + "templateId=" + templateId + ", "
         + "attributes=" + attributes
        + "}";
  }

}
