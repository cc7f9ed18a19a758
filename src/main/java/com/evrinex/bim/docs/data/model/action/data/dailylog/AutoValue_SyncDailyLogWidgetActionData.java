/*
 * Parcels a widget sync action as container id, date and widget type, in that order, and CREATOR
 * reads the same sequence back into the constructor.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_SyncDailyLogWidgetActionData extends $AutoValue_SyncDailyLogWidgetActionData {

    public static final Creator<AutoValue_SyncDailyLogWidgetActionData> CREATOR
            = new Creator<AutoValue_SyncDailyLogWidgetActionData>() {
        @Override
        public AutoValue_SyncDailyLogWidgetActionData createFromParcel(Parcel in) {
            return new AutoValue_SyncDailyLogWidgetActionData(
                    in.readString(),
                    in.readString(),
                    in.readInt());
        }

        @Override
        public AutoValue_SyncDailyLogWidgetActionData[] newArray(int size) {
            return new AutoValue_SyncDailyLogWidgetActionData[size];
        }
    };

    AutoValue_SyncDailyLogWidgetActionData(
            String containerId,
            String date,
            int widgetType) {
        super(containerId, date, widgetType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.containerId());
        dest.writeString(this.date());
        dest.writeInt(this.widgetType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
