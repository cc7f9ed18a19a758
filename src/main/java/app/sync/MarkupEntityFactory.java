/*
 * Builds and edits immutable markup entities through their builders, and every method returns a
 * new entity rather than changing the one passed in. createMarkup and updateMarkup stamp the
 * current server time from the injected DateUtils as createdAt and mark the markup as existing
 * locally. The with-methods and close change selected attributes of an existing entity, and
 * clearResources blanks its resource references.
 */
package app.sync;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.activities.DeletedItemSync;
import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupTags;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.google.gson.JsonObject;

import java.util.List;

import app.util.AppUtils2;
import app.util.DateUtils;

public class MarkupEntityFactory {

  private DateUtils clock;

  public MarkupEntityFactory(DateUtils clock) {
    this.clock = clock;
  }

  /**
   * Both URNs become the literal placeholder "EMPTY_RESOURCE_URN" and the embedded-resource tag is
   * set to null, while every other attribute and tag of from is kept.
   */
  public static MarkupEntity clearResources(MarkupEntity from) {
    ResourceUrns.Builder urnBuilder = ResourceUrns.builder()
        .setSvg("EMPTY_RESOURCE_URN")
        .setScreenCapture("EMPTY_RESOURCE_URN");
    MarkupAttributes.Builder attrs = from.attrs().toBuilder()
        .setResourceUrns(urnBuilder.build())
        .setTags(
            from.attrs().tags().toBuilder()
                .setResourceEmbed(null)
                .build()
        );
    return from.toBuilder().setAttrs(attrs.build()).build();
  }

  public MarkupEntity createMarkup(
      String id,
      String targetUrn,
      String startingVersion,
      String closeVersion,
      JsonObject metadata,
      String svgUrn,
      String screenCaptureUrn,
      MarkupStatus status,
      List<String> permittedStatuses) {
    String createdAt = clock.getNowServerDate();
    ResourceUrns urns = ResourceUrns.builder()
        .setSvg(svgUrn)
        .setScreenCapture(screenCaptureUrn)
        .build();
    JsonElementStringWrapper metadataWrapper = JsonElementStringWrapper.builder()
        .setValue(metadata.toString())
        .build();
    // The version strings are stored as integers through parseIntegerOrZero, while the tags keep
    // the raw closeVersion string. The metadata is stored as its JSON text, so {"a":1} is kept as
    // that exact string.
    MarkupAttributes attrs = MarkupAttributes.builder()
        .setTargetUrn(targetUrn)
        .setStartingVersion(AppUtils2.parseIntegerOrZero(startingVersion))
        .setCloseVersion(AppUtils2.parseIntegerOrZero(closeVersion))
        .setResourceUrns(urns)
        .setMarkupMetadata(metadataWrapper)
        .setCreatedAt(createdAt)
        .setStatus(status.getValue())
        .setPermittedStatuses(permittedStatuses)
        .setDeletionStatus(DeletedItemSync.Status.EXISTS_LOCALLY.value())
        .setTags(MarkupTags.create(null, closeVersion))
        .build();
    return MarkupEntity.builder()
        .setId(id)
        .setAttrs(attrs)
        .build();
  }

  /**
   * Starts from orig's attributes, so status, permitted statuses, tags and creator carry over, but
   * createdAt is replaced with the current time. The result comes from a fresh builder holding
   * only orig's id and the new attributes, unlike the other methods here, which start from
   * orig.toBuilder().
   */
  public MarkupEntity updateMarkup(
      MarkupEntity orig,
      String targetUrn,
      String startingVersion,
      String closeVersion,
      JsonObject metadata,
      String svgUrn,
      String screenCaptureUrn) {
    String createdAt = clock.getNowServerDate();

    ResourceUrns urns = ResourceUrns.builder()
        .setSvg(svgUrn)
        .setScreenCapture(screenCaptureUrn)
        .build();
    JsonElementStringWrapper metadataWrapper = JsonElementStringWrapper.builder()
        .setValue(metadata.toString())
        .build();
    MarkupAttributes attrs = orig.attrs().toBuilder()
        .setTargetUrn(targetUrn)
        .setStartingVersion(AppUtils2.parseIntegerOrZero(startingVersion))
        .setCloseVersion(AppUtils2.parseIntegerOrZero(closeVersion))
        .setResourceUrns(urns)
        .setMarkupMetadata(metadataWrapper)
        .setCreatedAt(createdAt)
        .setDeletionStatus(DeletedItemSync.Status.EXISTS_LOCALLY.value())
        .build();
    return MarkupEntity.builder()
        .setId(orig.id())
        .setAttrs(attrs)
        .build();
  }

  public MarkupEntity withCreatedBy(MarkupEntity orig, String createdBy) {
    MarkupAttributes attrs = orig.attrs().toBuilder()
        .setCreatedBy(createdBy)
        .build();
    return orig.toBuilder()
        .setAttrs(attrs)
        .build();
  }

  /**
   * The deletion status is written exactly as given, whereas createMarkup and updateMarkup fix it
   * to EXISTS_LOCALLY.
   */
  public MarkupEntity withDeletionStatus(MarkupEntity orig, String status) {
    MarkupAttributes attrs = orig.attrs().toBuilder()
        .setDeletionStatus(status)
        .build();
    return orig.toBuilder()
        .setAttrs(attrs)
        .build();
  }

  /**
   * Marks the markup as no longer closable and records who closed it, when, and at which version;
   * createdAt and deletion status are left as they were. closeVersion arrives here already as an
   * int, unlike the string versions parsed elsewhere in this class.
   */
  public MarkupEntity close(
      MarkupEntity orig,
      MarkupStatus status,
      String closedAt,
      String closedBy,
      int closeVersion,
      List<String> permittedStatuses) {

    MarkupAttributes.Builder attrs = orig.attrs().toBuilder();
    attrs.setStatus(status.getValue())
        .setClosedBy(closedBy)
        .setClosedAt(closedAt)
        .setClosable(false)
        .setCloseVersion(closeVersion)
        .setPermittedStatuses(permittedStatuses);
    return orig.toBuilder()
        .setAttrs(attrs.build())
        .build();
  }
}
