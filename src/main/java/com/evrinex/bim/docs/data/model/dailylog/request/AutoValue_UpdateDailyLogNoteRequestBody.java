/*
 * Lets an update-note request body, which wraps one NoteWidgetEntity, cross an Android Parcel.
 * writeToParcel stores the entity as a nested Parcelable and CREATOR restores it with
 * NoteWidgetEntity's class loader, so this class relies on NoteWidgetEntity having its own
 * Parcelable creator.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

final class AutoValue_UpdateDailyLogNoteRequestBody extends $AutoValue_UpdateDailyLogNoteRequestBody {

    public static final Parcelable.Creator<AutoValue_UpdateDailyLogNoteRequestBody> CREATOR = new Parcelable.Creator<AutoValue_UpdateDailyLogNoteRequestBody>() {
        @Override
        public AutoValue_UpdateDailyLogNoteRequestBody createFromParcel(Parcel in) {
            // The cast assumes the parcel holds what writeToParcel wrote; a null entity comes back
            // as null.
            return new AutoValue_UpdateDailyLogNoteRequestBody(
                    (NoteWidgetEntity) in.readParcelable(NoteWidgetEntity.class.getClassLoader()));
        }

        @Override
        public AutoValue_UpdateDailyLogNoteRequestBody[] newArray(int size) {
            return new AutoValue_UpdateDailyLogNoteRequestBody[size];
        }
    };

    AutoValue_UpdateDailyLogNoteRequestBody(
            final NoteWidgetEntity data) {
        super(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data(), 0);
    }


}
