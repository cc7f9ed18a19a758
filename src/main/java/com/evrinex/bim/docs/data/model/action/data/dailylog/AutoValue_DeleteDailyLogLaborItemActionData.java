/*
 * Moves a delete-labor-item action between Android components through a Parcel. CREATOR rebuilds
 * an instance by reading four strings, and writeToParcel writes them. Both sides must use the same
 * order (container id, daily log id, widget id, item id), because a Parcel matches values by
 * position only.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcel;

final class AutoValue_DeleteDailyLogLaborItemActionData extends $AutoValue_DeleteDailyLogLaborItemActionData {

    public static final Creator<AutoValue_DeleteDailyLogLaborItemActionData> CREATOR
            = new Creator<AutoValue_DeleteDailyLogLaborItemActionData>() {
        @Override
        public AutoValue_DeleteDailyLogLaborItemActionData createFromParcel(Parcel in) {
            // Each readString consumes the next string in the stream, so these four calls map onto
            // the constructor arguments in exactly the order writeToParcel wrote them.
            return new AutoValue_DeleteDailyLogLaborItemActionData(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_DeleteDailyLogLaborItemActionData[] newArray(int size) {
            return new AutoValue_DeleteDailyLogLaborItemActionData[size];
        }
    };

    AutoValue_DeleteDailyLogLaborItemActionData(
            String containerId,
            String dailyLogId,
            String widgetId,
            String itemId) {
        super(containerId, dailyLogId, widgetId, itemId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.containerId());
        dest.writeString(this.dailyLogId());
        dest.writeString(this.widgetId());
        dest.writeString(this.itemId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
