/*
 * Parcels a widget sync action keyed by daily log id, as two strings and an int widget type. Its
 * byte layout has the same shape as the date-keyed widget sync, so which type a parcel holds
 * depends on which CREATOR reads it, not on the bytes themselves.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_SyncDailyLogWidgetByDailyLogIdActionData extends $AutoValue_SyncDailyLogWidgetByDailyLogIdActionData {

    public static final Creator<AutoValue_SyncDailyLogWidgetByDailyLogIdActionData> CREATOR
            = new Creator<AutoValue_SyncDailyLogWidgetByDailyLogIdActionData>() {
        @Override
        public AutoValue_SyncDailyLogWidgetByDailyLogIdActionData createFromParcel(Parcel in) {
            return new AutoValue_SyncDailyLogWidgetByDailyLogIdActionData(
                    in.readString(),
                    in.readString(),
                    in.readInt());
        }

        @Override
        public AutoValue_SyncDailyLogWidgetByDailyLogIdActionData[] newArray(int size) {
            return new AutoValue_SyncDailyLogWidgetByDailyLogIdActionData[size];
        }
    };

    AutoValue_SyncDailyLogWidgetByDailyLogIdActionData(
            String containerId,
            String dailyLogId,
            int widgetType) {
        super(containerId, dailyLogId, widgetType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.containerId());
        dest.writeString(this.dailyLogId());
        dest.writeInt(this.widgetType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
