/*
 * Passes an id and a BribeRiaMetadataAttributes straight to BribeRiaRootCauseEntityBase's
 * constructor, adding no fields or checks of its own.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;

abstract class $$$$AutoValue_BribeRiaRootCauseEntity extends BribeRiaRootCauseEntityBase {

  $$$$AutoValue_BribeRiaRootCauseEntity(
      String id,
      com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs) {
    super(id, attrs);
  }
}
