/*
 * Describes one selectable answer of a list-type section item: its id, an integer conformance
 * type, the text shown, and its index in the list. It is parcelable and is read and written as
 * JSON through Gson.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SectionItemPossibleAnswer implements Parcelable {

    public SectionItemPossibleAnswer() {
    }

    public abstract String id();

    /**
     * Stored as a raw Integer. The ConformanceType enum below pairs the codes 1, 2 and 3 with
     * named constants through value().
     */
    public abstract Integer conformanceType();

    public abstract String value();

    public abstract Integer index();

    public static SectionItemPossibleAnswer create(String id, Integer conformanceType,
                                                   String value, Integer index) {
        return new AutoValue_SectionItemPossibleAnswer(id, conformanceType, value, index);
    }

    public static TypeAdapter<SectionItemPossibleAnswer> typeAdapter(Gson gson) {
        return new $AutoValue_SectionItemPossibleAnswer.GsonTypeAdapter(gson);
    }

    /**
     * CONFORMING is 1, NON_CONFORMING is 2 and NA is 3. Each code is kept in mValue, not taken
     * from ordinal(), so reordering these constants does not change their codes.
     */
    public enum ConformanceType {
        CONFORMING(1),
        NON_CONFORMING(2),
        NA(3);

        private int mValue;

        ConformanceType(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }
    }
}
