/*
 * Concrete Parcelable form of a labor item entity: id, container id, daily log id, parent widget
 * id, attributes and an optional relationships object. writeToParcel writes id and attrs directly.
 * Each nullable value, including the nested relationships Parcelable, gets an int flag first (0 =
 * value follows, 1 = null). createFromParcel reads everything back in the same order. The nested
 * attributes and relationships are read with their own type's class loader so their CREATOR can be
 * found.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_LaborWidgetItemEntity extends $AutoValue_LaborWidgetItemEntity {

    AutoValue_LaborWidgetItemEntity(
            final String id,
            @Nullable final String containerId,
            @Nullable final String dailyLogId,
            @Nullable final String parentWidgetId,
            final LaborWidgetItemAttributes attrs,
            @Nullable final LaborWidgetItemRelationships relationships) {
        super(id, containerId, dailyLogId, parentWidgetId, attrs, relationships);
    }

    public static final Parcelable.Creator<AutoValue_LaborWidgetItemEntity> CREATOR
        = new Parcelable.Creator<AutoValue_LaborWidgetItemEntity>() {
        @Override
        public AutoValue_LaborWidgetItemEntity createFromParcel(final Parcel in) {
            // Reading relies on Java's left-to-right argument evaluation. attrs sits between
            // parentWidgetId and the relationships flag, so it must be read at that point too.
            return new AutoValue_LaborWidgetItemEntity(
                in.readString(),
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null,
                (in.readInt() == 0) ? in.readString() : null,
                (LaborWidgetItemAttributes)in.readParcelable(LaborWidgetItemAttributes.class.getClassLoader()),
                (in.readInt() == 0)
                    ? (LaborWidgetItemRelationships)in.readParcelable(
                        LaborWidgetItemRelationships.class.getClassLoader())
                    : null);
        }

        @Override
        public AutoValue_LaborWidgetItemEntity[] newArray(final int size) {
            return new AutoValue_LaborWidgetItemEntity[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id());
        if (containerId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(containerId());
        }
        if (dailyLogId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(dailyLogId());
        }
        if (parentWidgetId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(parentWidgetId());
        }
        // attrs is written with writeParcelable and no flag of its own, unlike the nullable fields
        // around it.
        dest.writeParcelable(attrs(), 0);
        // relationships is nullable on this type, so it gets the same 0/1 flag as the string
        // fields before the nested Parcelable is written.
        if (relationships() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeParcelable(relationships(), 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
