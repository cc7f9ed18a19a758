/*
 * Holds the sheets of one file with a flat list of BubbleChild resources, and offers a sheet
 * lookup by guid and the urn of the first resource whose role is "Autodesk.AEC.ModelData".
 */
package com.evrinex.bim.docs.data.model.viewer;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

import model.DataModel;

public class Manifest implements DataModel, app.issue.model.AttachmentManifest {

  private List<BubbleChild> mResources = new ArrayList<>();

  public List<SheetEntity> sheets;

  /**
   * Returns the first sheet whose guid equals the given one; a null or empty guid returns null
   * without touching the list.
   */
  public static SheetEntity findSheetByGuid(List<SheetEntity> sheets,
                                            String guid) {
    if (!AppUtils2.isNullOrEmpty(guid)) {
      for (SheetEntity s : sheets) {
        if (s.guid().equals(guid)) {
          logging.Logger.d("Found sheet: %1$s", s.guid());
          return s;
        }
      }
    }
    return null;
  }

  public Manifest() {
    sheets = new ArrayList<>();
  }

  public void addResource(BubbleChild resource) {
    mResources.add(resource);
  }

  public void addResources(List<BubbleChild> resources) {
    mResources.addAll(resources);
  }

  public String getAecModelDataUrn() {
    for (BubbleChild resource : mResources) {
      String role = resource.role();
      if ("Autodesk.AEC.ModelData".equals(role)) {
        return resource.urn();
      }
    }
    return null;
  }

  /**
   * Returns the internal list itself, so changes the caller makes show up in this manifest.
   */
  public List<BubbleChild> getResources() {
    return mResources;
  }

  /**
   * Stores the given list as-is; resources still start empty.
   */
  public Manifest(List<SheetEntity> sheets) {
    this.sheets = sheets;
  }
}
