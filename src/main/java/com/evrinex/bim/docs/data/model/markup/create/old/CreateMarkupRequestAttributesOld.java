package com.evrinex.bim.docs.data.model.markup.create.old;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Attributes of a markup creation request. The accessor annotations give the JSON key names used
 * by the adapter.
 */
public abstract class CreateMarkupRequestAttributesOld {

  /**
   * @param targetUrn        the target URN.
   * @param startingVersion  the starting version number for the markups.
   * @param resourceUrns     the resources attached to these markups.
   * @param description      the description for the markups.
   * @param tags             the new markup's tags.
   * @param markupMetadata   the metadata for the markups.
   * @return a new {@link CreateMarkupRequestAttributesOld}
   * entity with data from attached parameters.
   */
  public static CreateMarkupRequestAttributesOld create(final String targetUrn,
                                                        final Integer startingVersion,
                                                        final ResourceUrns resourceUrns,
                                                        final String description,
                                                        final CreateMarkupRequestAttributesTags tags,
                                                        final JsonObject markupMetadata) {
    // Every argument except markupMetadata must be non-null. Otherwise a NullPointerException
    // naming the first missing field is thrown here.
    return new AutoValue_CreateMarkupRequestAttributesOld(targetUrn, startingVersion,
        resourceUrns, description, tags, markupMetadata);
  }

  /**
   * Each call builds a new adapter, which looks up its field adapters from the given Gson at that
   * time.
   */
  public static TypeAdapter<CreateMarkupRequestAttributesOld> typeAdapter(final Gson gson) {
    return new AutoValue_CreateMarkupRequestAttributesOld.GsonTypeAdapter(gson);
  }

  @ColumnName("target_urn")
  public abstract String targetUrn();

  @ColumnName("starting_version")
  public abstract Integer startingVersion();

  @ColumnName("resource_urns")
  public abstract ResourceUrns resourceUrns();

  @NonNull
  public abstract String description();

  public abstract CreateMarkupRequestAttributesTags tags();

  @ColumnName("markup_metadata")
  @Nullable
  public abstract JsonObject markupMetadata();
}
