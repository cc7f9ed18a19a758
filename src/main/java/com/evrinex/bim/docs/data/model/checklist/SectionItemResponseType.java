/*
 * Describes the kind of answer a section item takes: a numeric id, a name, and optional JSON
 * metadata. The id maps to the ResponseType enum through getType. For list types, the metadata is
 * parsed into a SectionItemPossibleAnswerListResponse. ResponseType holds the string resources for
 * positive, negative and not-applicable labels. ResponseTypeValue maps those three answers to and
 * from the strings "true", "false" and "na".
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import app.util.AppUtils2;

import app.res.ResourceIds2;
import logging.AppLogger;

@AutoValue
public abstract class SectionItemResponseType implements Parcelable {
    /**
     * Taken from DATE, whose code 9 is the highest in ResponseType. Adding a type with a larger
     * code means changing this line.
     */
    public static final int MAXIMUM_SUPPORTED_RESPONSE_TYPE_ID = SectionItemResponseType.ResponseType.codeOf(SectionItemResponseType.ResponseType.DATE);

    public SectionItemResponseType() {
    }

    public abstract Integer id();

    public abstract String name();

    /**
     * Raw JSON kept as a string wrapper. It is parsed only when getPossibleAnswers is called.
     */
    @Nullable
    public abstract JsonElementStringWrapper metadata();

    public static SectionItemResponseType create(Integer id, String name) {
        return new AutoValue_SectionItemResponseType(id, name, null);
    }

    public static SectionItemResponseType create(Integer id, String name, JsonElementStringWrapper metadata) {
        return new AutoValue_SectionItemResponseType(id, name, metadata);
    }

    public static TypeAdapter<SectionItemResponseType> typeAdapter(Gson gson) {
        return new $AutoValue_SectionItemResponseType.GsonTypeAdapter(gson);
    }

    public static SectionItemResponseType create(Cursor cursor) {
        return $$$AutoValue_SectionItemResponseType.createFromCursor(cursor);
    }

    public abstract ContentValues toContentValues();

    public SectionItemPossibleAnswerListResponse getPossibleAnswers() {
        // Returns null if the metadata or its value is missing, or if the parsed JSON has no
        // listResponse. Otherwise the string is parsed with the shared AutoValue Gson into
        // SectionItemPossibleAnswerMetadata, and its listResponse is returned. Each call parses
        // the string again.
        String metadataJson = this.metadata() != null ? this.metadata().value() : null;
        SectionItemPossibleAnswerMetadata metadata = metadataJson != null ? AppUtils2.getAutoValueGson().fromJson(metadataJson, SectionItemPossibleAnswerMetadata.class) : null;
        return metadata != null ? metadata.listResponse() : null;
    }

    public SectionItemResponseType.ResponseType getType() {
        // Looks up the enum by id. An unknown id, such as 12, is logged and gives null, so callers
        // must handle a null type.
        return SectionItemResponseType.ResponseType.findByCode(this.id());
    }

    /**
     * Codes 1 to 9 are explicit. Types from TEXT onward pass 0 for the positive and negative
     * labels, meaning no label resource. Only PLUS_MINUS sets the extra-large text flag.
     */
    public static enum ResponseType {
        YES_NO(1, ResourceIds2.POSITIVE_YES, ResourceIds2.NEGATIVE_YES, ResourceIds2.NOT_APPLICABLE),
        PLUS_MINUS(2, ResourceIds2.POSITIVE_PLUS_MINUS, ResourceIds2.NEGATIVE_PLUS_MINUS, ResourceIds2.NOT_APPLICABLE, true),
        TRUE_FALSE(3, ResourceIds2.POSITIVE_TRUE_FALSE, ResourceIds2.NEGATIVE_TRUE_FALSE, ResourceIds2.NOT_APPLICABLE),
        PASS_FAIL(4, ResourceIds2.POSITIVE_PASS_FAIL, ResourceIds2.NEGATIVE_PASS_FAIL, ResourceIds2.NOT_APPLICABLE),
        TEXT(5, 0, 0, ResourceIds2.NOT_APPLICABLE),
        LIST_SINGLE(6, 0, 0, ResourceIds2.NOT_APPLICABLE),
        LIST_MULTIPLE(7, 0, 0, ResourceIds2.NOT_APPLICABLE),
        NUMERIC(8, 0, 0, ResourceIds2.NOT_APPLICABLE),
        DATE(9, 0, 0, ResourceIds2.NOT_APPLICABLE);

        private final int mCode;
        @StringRes
        private final int mPositive;
        @StringRes
        private final int mNegative;
        @StringRes
        private final int mNotApplicable;
        private final boolean mIsExtraLargeText;

        private ResponseType(int code, @StringRes int positive, @StringRes int negative, @StringRes int notApplicable) {
            this(code, positive, negative, notApplicable, false);
        }

        private ResponseType(int code, @StringRes int positive, @StringRes int negative, @StringRes int notApplicable, boolean isExtraLargeText) {
            this.mCode = code;
            this.mPositive = positive;
            this.mNegative = negative;
            this.mNotApplicable = notApplicable;
            this.mIsExtraLargeText = isExtraLargeText;
        }

        /**
         * Package-private static accessor that lets the class-level constant read a code before
         * any instance exists.
         */
        static int codeOf(SectionItemResponseType.ResponseType type) {
            return type.mCode;
        }

        @Nullable
        public static SectionItemResponseType.ResponseType findByCode(int code) {
            SectionItemResponseType.ResponseType[] types = values();
            int count = types.length;

            SectionItemResponseType.ResponseType t;
            for (int index = 0; index < count; ++index) {
                t = types[index];
                if (t.mCode == code) {
                    return t;
                }
            }

            AppLogger.e("Unknown ResponseType code: %s", code);
            return null;
        }

        public int code() {
            return this.mCode;
        }

        public boolean isExtraLargeText() {
            return this.mIsExtraLargeText;
        }

        @StringRes
        public int string(@NonNull SectionItemResponseType.ResponseTypeValue value) {
            int result;
            switch (value.ordinal()) {
                case 0:
                    result = this.mPositive;
                    break;
                case 1:
                    result = this.mNegative;
                    break;
                case 2:
                    result = this.mNotApplicable;
                    break;
                // Cannot be reached with the three current constants. It logs and returns 0 if a
                // fourth value is added without a case here.
                default:
                    AppLogger.e("Missing implementation for response type value %s", value);
                    result = 0;
            }

            return result;
        }
    }

    /**
     * The wire strings for the three answers are "true", "false" and "na".
     */
    public static enum ResponseTypeValue {
        POSITIVE("true"),
        NEGATIVE("false"),
        NOT_APPLICABLE("na");

        private final String mValue;

        private ResponseTypeValue(String value) {
            this.mValue = value;
        }

        @Nullable
        public static SectionItemResponseType.ResponseTypeValue findByValue(String value) {
            SectionItemResponseType.ResponseTypeValue[] values = values();
            int count = values.length;

            for (int index = 0; index < count; ++index) {
                SectionItemResponseType.ResponseTypeValue t = values[index];
                if (t.mValue.equals(value)) {
                    return t;
                }
            }

            return null;
        }

        @NonNull
        public String value() {
            return this.mValue;
        }
    }
}
