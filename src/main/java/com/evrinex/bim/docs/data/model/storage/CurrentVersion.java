/*
 * Immutable record of a file's current version: storage and viewer identifiers, a revision number,
 * raw custom-attribute JSON and the raw text of its "sets" value. Instances come from the create
 * factories, a Cursor, a builder or the nested Gson adapter. Derived getters re-parse the raw
 * fields on every call instead of caching them. Sheet number and title come from scanning the
 * parsed custom attributes for entries named "Number" and "Title", and the title falls back to a
 * legacy field. The JSON adapter reads "sets" as any JSON value and stores its text, but it writes
 * neither sets nor the deprecated title.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils2;

import kotlin.collections.CollectionsKt;

public abstract class CurrentVersion implements Parcelable {

  public static CurrentVersion create(final String storageUrn, final String name, final String entityType, final String bubbleUrn, final String bubbleGuid, final String bubbleViewableOrder, final int revisionNumber, final JsonElementStringWrapper customAttributesRaw, final String sheetTitleDeprecated, final String setsRaw) {
        // The generated constructor takes sheetTitleDeprecated before customAttributesRaw, so the
        // arguments are passed in a different order from this method's parameters. setsNames is
        // always null on this path, and revisionNumber is autoboxed from the int.
        return new AutoValue_CurrentVersion(storageUrn, name, entityType, bubbleUrn, bubbleGuid, bubbleViewableOrder, revisionNumber, sheetTitleDeprecated, customAttributesRaw, setsRaw, null);
    }

    public static TypeAdapter<CurrentVersion> typeAdapter(Gson gson) {
        return new GsonTypeAdapter(gson);
    }

    @com.google.gson.annotations.SerializedName("storage_urn")
    @Nullable
    public abstract String storageUrn();

    @NonNull
    @com.google.gson.annotations.SerializedName("name")
    public abstract String name();

    @Nullable
    @com.google.gson.annotations.SerializedName("entity_type")
    public abstract String entityType();

    @Nullable
    @com.google.gson.annotations.SerializedName("bubble_urn")
    public abstract String bubbleUrn();

    @Nullable
    @com.google.gson.annotations.SerializedName("bubble_viewable_guid")
    public abstract String bubbleGuid();

    @Nullable
    @com.google.gson.annotations.SerializedName("bubble_viewable_order")
    public abstract String bubbleViewableOrder();

    /**
     * Boxed so that a missing "revision_number" stays null, while the create factory always
     * supplies a value.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("revision_number")
    public abstract Integer revisionNumber();

    @Nullable
    @com.google.gson.annotations.SerializedName("custom_attributes")
    public abstract JsonElementStringWrapper customAttributesRaw();

    /**
     * Has no JSON key, and the Gson adapter neither reads nor writes it, so it is only filled by
     * create, the builder or the cursor.
     */
    @Deprecated @Nullable
    public abstract String sheetTitleDeprecated();

    /**
     * Holds the text taken from the JSON "sets" value, which getSetsIds splits on commas.
     */
    @Nullable
    @com.google.gson.annotations.SerializedName("sets")
    public abstract String setsRaw();

    /**
     * Never filled by create or by JSON reading; both pass null, so only the builder or the cursor
     * can set it.
     */
    @Nullable
    public abstract List<String> setsNames();

    /**
     * @return The custom attribute sheet number if present. If not, return null.
     */
    @Nullable
    public String customAttributeSheetNumber() {
        // customAttributes() parses the raw JSON again on each call. The first attribute named
        // exactly "Number" wins, so with [{"name":"Number","value":"A-101"}] this returns "A-101".
        CurrentVersionCustomAttribute sheetNumberCustomAttribute =
                CollectionsKt.firstOrNull(customAttributes(), c -> c.name().equals("Number"));

        return sheetNumberCustomAttribute != null ? sheetNumberCustomAttribute.value() : null;
    }

    /**
     * @return The custom attribute sheet title if present. If not, return legacy sheet title.
     */
    @Nullable
    public String customAttributeSheetTitle() {
        // Matching is exact and case-sensitive. With no "Title" attribute, the legacy
        // sheetTitleDeprecated value is returned, and that value may itself be null.
        CurrentVersionCustomAttribute sheetTitleCustomAttribute =
                CollectionsKt.firstOrNull(customAttributes(), c -> c.name().equals("Title"));
        return sheetTitleCustomAttribute != null ? sheetTitleCustomAttribute.value()
                : sheetTitleDeprecated();
    }

    /**
     * Parses the raw custom-attribute JSON into a list of name/value pairs on each call. When the
     * wrapper is null or holds an empty string, it returns a new empty ArrayList instead of null.
     */
    public List<CurrentVersionCustomAttribute> customAttributes() {
        List<CurrentVersionCustomAttribute> attributes = new ArrayList<>();

        JsonElementStringWrapper custom = customAttributesRaw();
        if (custom == null) return attributes;


        String customAttribs = custom.value();
        if (!AppUtils2.isNullOrEmpty(customAttribs)) {
            TypeToken<List<CurrentVersionCustomAttribute>> token =
                    new TypeToken<List<CurrentVersionCustomAttribute>>() {};
            // Parsed with the app's shared Gson instance, which produces the
            // CurrentVersionCustomAttribute elements.
            attributes = AppUtils2.getAutoValueGson().fromJson(customAttribs, token.getType());
        }
        return attributes;
    }

  /**
   * Splits the raw text on commas without trimming, so "a,b" gives ["a","b"] and "a, b" gives
   * ["a"," b"]. Arrays.asList returns a fixed-size list, while the empty case returns a growable
   * ArrayList.
   */
  public List<String> getSetsIds() {
            if (AppUtils2.isNullOrEmpty(setsRaw())) return new ArrayList<>();
        return Arrays.asList(setsRaw().split(","));
    }


    /**
     * Supplied by the generated subclass, which maps the properties to database column values.
     */
    public abstract ContentValues toContentValues();

    public static CurrentVersion create(Cursor cursor) {
        // Delegates to the generated class, which reads each property from the cursor's current
        // row.
        return $$$AutoValue_CurrentVersion.createFromCursor(cursor);
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$$$AutoValue_CurrentVersion.Builder();
    }

    /**
     * Sets each property of a copy made by toBuilder() or a fresh builder(); build() creates the
     * immutable instance.
     */
    public abstract static class Builder {
        public abstract Builder setStorageUrn(String newStorageUrn);

        public abstract Builder setName(String newName);

        public abstract Builder setEntityType(String newEntityType);

        public abstract Builder setBubbleUrn(String newBubbleUrn);

        public abstract Builder setBubbleGuid(String newBubbleGuid);

        public abstract Builder setBubbleViewableOrder(String newBubbleViewableOrder);

        public abstract Builder setRevisionNumber(Integer newRevisionNumber);

        public abstract Builder setCustomAttributesRaw(JsonElementStringWrapper customAttributes);

        public abstract Builder setSheetTitleDeprecated(String sheetTitleDeprecated);

        public abstract Builder setSetsRaw(String setsRaw);

        public abstract Builder setSetsNames(List<String> setsNames);

        public abstract CurrentVersion build();
    }

    /**
     * Private JSON adapter exposed through typeAdapter(gson). It resolves each value adapter once
     * from the given Gson, so one instance can be reused for many reads and writes.
     */
    private static final class GsonTypeAdapter extends TypeAdapter<CurrentVersion> {
        private final TypeAdapter<String> mStorageUrnAdapter;
        private final TypeAdapter<String> mNameAdapter;
        private final TypeAdapter<String> mEntityTypeAdapter;
        private final TypeAdapter<String> mBubbleUrnAdapter;
        private final TypeAdapter<String> mBubbleGuidAdapter;
        private final TypeAdapter<String> mBubbleViewableOrderAdapter;
        private final TypeAdapter<Integer> mRevisionNumberAdapter;
        private final TypeAdapter<JsonElementStringWrapper> mCustomAttributesRawAdapter;
        /**
         * Typed as JsonElement so that "sets" is accepted in any JSON shape before being turned
         * into text.
         */
        private final TypeAdapter<JsonElement> mSetsRawAdapter;

        public GsonTypeAdapter(Gson gson) {
            mStorageUrnAdapter = gson.getAdapter(String.class);
            mNameAdapter = gson.getAdapter(String.class);
            mEntityTypeAdapter = gson.getAdapter(String.class);
            mBubbleUrnAdapter = gson.getAdapter(String.class);
            mBubbleGuidAdapter = gson.getAdapter(String.class);
            mBubbleViewableOrderAdapter = gson.getAdapter(String.class);
            mRevisionNumberAdapter = gson.getAdapter(Integer.class);
            mCustomAttributesRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
            mSetsRawAdapter = gson.getAdapter(JsonElement.class);
        }

        @Override
        public void write(JsonWriter jsonWriter,
                CurrentVersion object) throws IOException {
            // Every property except name is omitted when null, and sets is never written, so a
            // write followed by a read loses setsRaw and the sheet title.
            jsonWriter.beginObject();
            if (object.storageUrn() != null) {
                jsonWriter.name("storage_urn");
                mStorageUrnAdapter.write(jsonWriter, object.storageUrn());
            }

            // Written unconditionally, unlike the nullable fields.
            jsonWriter.name("name");
            mNameAdapter.write(jsonWriter, object.name());

            if (object.entityType() != null) {
                jsonWriter.name("entity_type");
                mEntityTypeAdapter.write(jsonWriter, object.entityType());
            }

            if (object.bubbleUrn() != null) {
                jsonWriter.name("bubble_urn");
                mBubbleUrnAdapter.write(jsonWriter, object.bubbleUrn());
            }

            if (object.bubbleGuid() != null) {
                jsonWriter.name("bubble_viewable_guid");
                mBubbleGuidAdapter.write(jsonWriter, object.bubbleGuid());
            }

            if (object.bubbleViewableOrder() != null) {
                jsonWriter.name("bubble_viewable_order");
                mBubbleViewableOrderAdapter.write(jsonWriter, object.bubbleViewableOrder());
            }

            if (object.revisionNumber() != null) {
                jsonWriter.name("revision_number");
                mRevisionNumberAdapter.write(jsonWriter, object.revisionNumber());
            }

            if (object.customAttributesRaw() != null) {
                jsonWriter.name("custom_attributes");
                mCustomAttributesRawAdapter.write(jsonWriter, object.customAttributesRaw());
            }

            jsonWriter.endObject();
        }

        @Override
        public CurrentVersion read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String storageUrn = null;
            String name = null;
            String entityType = null;
            String bubbleUrn = null;
            String bubbleGuid = null;
            String bubbleViewableOrder = null;
            Integer revisionNumber = null;
            JsonElementStringWrapper customAttributesRaw = null;
            String setsRaw = null;

            while (jsonReader.hasNext()) {
                final String jsonName = jsonReader.nextName();
                // A JSON null for any key is skipped, so the variable keeps its null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (jsonName) {
                    case "storage_urn":
                        storageUrn = mStorageUrnAdapter.read(jsonReader);
                        break;
                    case "name":
                        name = mNameAdapter.read(jsonReader);
                        break;
                    case "entity_type":
                        entityType = mEntityTypeAdapter.read(jsonReader);
                        break;
                    case "bubble_urn":
                        bubbleUrn = mBubbleUrnAdapter.read(jsonReader);
                        break;
                    case "bubble_viewable_guid":
                        bubbleGuid = mBubbleGuidAdapter.read(jsonReader);
                        break;
                    case "bubble_viewable_order":
                        bubbleViewableOrder = mBubbleViewableOrderAdapter.read(jsonReader);
                        break;
                    case "revision_number":
                        revisionNumber = mRevisionNumberAdapter.read(jsonReader);
                        break;
                    case "custom_attributes":
                        customAttributesRaw = mCustomAttributesRawAdapter.read(jsonReader);
                        break;
                    case "sets":
                        // Stores the element's JSON text form from toString(), not the parsed
                        // value.
                        setsRaw = mSetsRawAdapter.read(jsonReader).toString();
                        break;
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();

            // JSON never supplies sheetTitleDeprecated or setsNames, so both are passed as null.
            return new AutoValue_CurrentVersion(storageUrn, name, entityType, bubbleUrn, bubbleGuid, bubbleViewableOrder, revisionNumber, null, customAttributesRaw, setsRaw, null);
        }
    }
}
