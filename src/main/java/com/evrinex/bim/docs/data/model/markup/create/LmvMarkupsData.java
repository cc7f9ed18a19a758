/*
 * Describes a markup in the LMV storage shape: a guid, its attributes under metadata, a list of
 * resources and a list of attachments. create fills the lists with exactly one svg resource and no
 * attachments. buildLmvMarkupsDataRequest turns pairs of MarkupEntity and SVG text into these
 * objects through create, then serializes the whole list to one JSON array string with the app's
 * Gson.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils2;

/**
 * Markups object in a format as stored in LMV.
 */
public abstract class LmvMarkupsData {
  private static final String SVG_KEY = "svg";

  @ColumnName("guid")
  public abstract String guid();

  @ColumnName("metadata")
  public abstract MarkupAttributes markup();

  @ColumnName("resources")
  public abstract List<LmvMarkupResource> resources();

  @ColumnName("attachments")
  public abstract List<LmvMarkupAttachment> attachments();

  public static LmvMarkupsData create(String guid,
                                      MarkupAttributes markupAttributes,
                                      @Nullable String svgData) {
    // resources is an immutable one-element singletonList, so adding to it throws, while
    // attachments is a new mutable empty ArrayList.
    return new AutoValue_LmvMarkupsData(
        guid,
        markupAttributes,
        Collections.singletonList(
            LmvMarkupResource.create(SVG_KEY, svgData)),
        new ArrayList<>() // No attachments
    );
  }

  public static TypeAdapter<LmvMarkupsData> typeAdapter(Gson gson) {
    return new AutoValue_LmvMarkupsData.GsonTypeAdapter(gson);
  }

  /**
   * Builds a JSON string of markups in the LMV format from pairs of markup and SVG data.
   *
   * @param markupSvgDataPairs List of pairs.
   * @return String in a LmvMarkup format.
   */
  public static String buildLmvMarkupsDataRequest(List<Pair<MarkupEntity, String>> markupSvgDataPairs) {
    // Null or empty input returns the empty JSON array string at once, without fetching a Gson.
    if (markupSvgDataPairs == null || markupSvgDataPairs.size() == 0) {
      return "[]";
    }

    final List<LmvMarkupsData> lmvMarkups = new ArrayList<>();
    final Gson gson = AppUtils2.getAutoValueGson();
    // Each pair gives one entry in input order: the entity's id becomes guid, attrs becomes
    // metadata and the second element becomes the svg data, so two pairs give a two-element array.
    // A pair whose first is null throws NullPointerException at id().
    for (Pair<MarkupEntity, String> markupSvgPair : markupSvgDataPairs) {
      final MarkupEntity markupEntity = markupSvgPair.first;
      final String svg = markupSvgPair.second;
      lmvMarkups.add(
          LmvMarkupsData.create(
              markupEntity.id(),
              markupEntity.attrs(),
              svg));
    }

    // The result is a JSON array string with one object per input pair.
    return gson.toJson(lmvMarkups);
  }
}
