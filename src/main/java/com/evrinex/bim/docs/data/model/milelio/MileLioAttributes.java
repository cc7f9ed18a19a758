/*
 * Holds the attributes of a checklist template as an immutable AutoValue object. It can be built
 * four ways: from a database Cursor, through the Gson type adapter, through the Builder, or by the
 * positional create method. toContentValues writes it back to columns. Signatures are kept as a
 * raw JSON string and only turned into typed items when signatures() is called. The stored raw
 * template type is mapped to MileLioTypeEnum on each call to templateType().
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklistsignaturetemplate.ChecklistSignatureTemplateItem;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

@AutoValue
public abstract class MileLioAttributes {

  public static MileLioAttributes create(Cursor cursor) {
    return $$AutoValue_MileLioAttributes.createFromCursor(cursor);
  }

  public static Builder builder() {
    return new $$$AutoValue_MileLioAttributes.Builder();
  }

  public static TypeAdapter<MileLioAttributes> typeAdapter(Gson gson) {
    return new AutoValue_MileLioAttributes.GsonTypeAdapter(gson);
  }

  /**
   * Arguments are positional and follow the accessor order, so mileLioTypeRaw comes third here.
   * The last argument becomes delimiterSeparatedChecklistAndSectionAssignees().
   */
  public static MileLioAttributes create(final String versionId,
                                                   final String title,
                                                   final MileLioTypeRaw mileLioTypeRaw,
                                                   final String instructions,
                                                   final List<MileLioSectionEntity> sections,
                                                   final JsonElementStringWrapper signaturesRaw,
                                                   final Boolean allowSectionAssignee,
                                                   final String updatedAt,
                                                   final List<ChecklistAssignee> assignees,
                                                   final Map<String, Set<String>> sectionAssignees) {
    return new AutoValue_MileLioAttributes(versionId, title, mileLioTypeRaw,
        instructions, sections, signaturesRaw, allowSectionAssignee, updatedAt, assignees,
        sectionAssignees);
  }

  /**
   * The accessor is templateVersionId, but the value is read from and written to the cursor column
   * "versionId".
   */
  @ColumnName("versionId") public abstract String templateVersionId();

  @ColumnName("title") public abstract String title();

  @ColumnName("templateType") public abstract MileLioTypeRaw mileLioTypeRaw();

  @ColumnName("instructions") @Nullable public abstract String instructions();

  @Nullable public abstract List<MileLioSectionEntity> sections();

  @ColumnName("signatures") @Nullable public abstract JsonElementStringWrapper signaturesRaw();

  public abstract Boolean allowSectionAssignee();

  @ColumnName("updatedAt")
  @Nullable
  public abstract String updatedAt();

  @Nullable public abstract List<ChecklistAssignee> assignees();

  /**
   * MileLioEntity.getFilterAssignee reads the values of each set as user ids.
   */
  @Nullable public abstract Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees();

  /**
   * Returns a new list on every call and re-parses the JSON each time. The list is empty when the
   * wrapper or its value is null, or when AppUtils2.isNullOrEmpty reports the string empty. A
   * top-level value that is not a JSON array makes getAsJsonArray throw.
   */
  public List<ChecklistSignatureTemplateItem> signatures() {
    final List<ChecklistSignatureTemplateItem> signatureItems = new ArrayList<>();
    final String signatureJson = signaturesRaw() != null ? signaturesRaw().value() : null;

    if (!AppUtils2.isNullOrEmpty(signatureJson)) {
      // the raw signatures are stored as a JSON array
      for (JsonElement value : new JsonParser().parse(signatureJson).getAsJsonArray()) {
        // Each element is converted on its own, so one element that cannot be read throws and no
        // list is returned.
        signatureItems.add(AppUtils2.getAutoValueGson().fromJson(value, ChecklistSignatureTemplateItem.class));
      }
    }

    return signatureItems;
  }

  /**
   * May be null because the result comes from MileLioTypeEnum.from and not from a stored field.
   */
  @Nullable
  public MileLioTypeEnum templateType() {
    return MileLioTypeEnum.from(mileLioTypeRaw());
  }

  /**
   * Copies all current values into a Builder, so one field can be changed while this object stays
   * unchanged.
   */
  public abstract Builder toBuilder();

  /** Builds {@link ContentValues} that map column names to their values. */
  public abstract ContentValues toContentValues();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setTemplateVersionId(final String versionId);

    public abstract Builder setTitle(final String title);

    public abstract Builder setInstructions(final String instructions);

    public abstract Builder setSections(final List<MileLioSectionEntity> sections);

    public abstract Builder setSignaturesRaw(final JsonElementStringWrapper json);

    public abstract Builder setMileLioTypeRaw(final MileLioTypeRaw raw);

    public abstract Builder setAllowSectionAssignee(final Boolean value);

    public abstract Builder setUpdatedAt(final String updatedAt);

    public abstract Builder setAssignees(final List<ChecklistAssignee> assignees);

    public abstract Builder setDelimiterSeparatedChecklistAndSectionAssignees(final Map<String, Set<String>> sectionAssignees);

    public abstract MileLioAttributes build();
  }

  /**
   * Adds no behaviour of its own. It only fixes BaseEmptyColumnAdapter's type to the section list,
   * so it can be named as a concrete class.
   */
  public static class MileLioSectionColumnAdapter
      extends BaseEmptyColumnAdapter<List<MileLioSectionEntity>> {
  }
}
