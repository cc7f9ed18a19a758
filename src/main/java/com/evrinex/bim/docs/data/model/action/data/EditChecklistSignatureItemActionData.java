/*
 * Action that edits a signature item inside a checklist section. It carries checklist, container,
 * section and signature ids, plus an optional request and optional SVG content. An instance is
 * made either with create, which takes all six values at once, or with the builder. toBuilder
 * copies an existing action so a caller can change a few fields, such as the SVG content, and
 * build a new one.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class EditChecklistSignatureItemActionData implements ActionData {
    @ColumnName("checklist_id")
    public abstract String checklistId();

    @ColumnName("container_id")
    public abstract String containerId();

    /**
     * May be null; it sits under the "request" column like the other properties under theirs.
     */
    @ColumnName("request")
    @Nullable
    public abstract String request();

    @ColumnName("section_id")
    public abstract String sectionId();

    @ColumnName("signature_id")
    public abstract String signatureId();

    @ColumnName("svg_content")
    @Nullable
    public abstract String svgContent();

    /**
     * Returns a builder preloaded with this instance's values, so setSvgContent(x).build() yields
     * a copy that differs only in svgContent.
     */
    public abstract Builder toBuilder();

    /**
     * Starts an empty builder; every property not marked nullable must be set before build.
     */
    public static Builder builder() {
        return new $AutoValue_EditChecklistSignatureItemActionData.Builder();
    }

    public static EditChecklistSignatureItemActionData create(final String checklistId, final String containerId,
                                                              final String request, final String sectionId,
                                                              final String signatureId, final String svgContent) {
        return new AutoValue_EditChecklistSignatureItemActionData(containerId, checklistId, signatureId,
                request, sectionId, svgContent);
    }

    public static TypeAdapter<EditChecklistSignatureItemActionData> typeAdapter(final Gson gson) {
        return new AutoValue_EditChecklistSignatureItemActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    /**
     * As with AutoValue builders in general, build() throws IllegalStateException if a property
     * not marked nullable was never set. checklistId, containerId, sectionId and signatureId are
     * required; request and svgContent may be left unset.
     */
    public abstract static class Builder {
        public abstract Builder setChecklistId(String value);

        public abstract Builder setContainerId(String value);

        public abstract Builder setRequest(String value);

        public abstract Builder setSectionId(String value);

        public abstract Builder setSignatureId(String value);

        public abstract Builder setSvgContent(String value);

        public abstract EditChecklistSignatureItemActionData build();
    }
}
