/*
 * The concrete AssigneeTitle, adding Parcelable support: writeToParcel writes five strings and
 * then a marker int for isInherited, and CREATOR reads them back in the same order to rebuild an
 * equal value.
 */
package issue.attachments;

import android.os.Parcel;
import android.os.Parcelable;

final class AssigneeTitleImpl extends AssigneeTitleContentValues {

    public static final Parcelable.Creator<AssigneeTitleImpl> CREATOR = new Parcelable.Creator<AssigneeTitleImpl>() {
        @Override
        public AssigneeTitleImpl createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the five readString calls consume the
            // strings in the order writeToParcel wrote them. Reordering the parameters here or the
            // writes there breaks the round trip.
            return new AssigneeTitleImpl(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() == 0 ? source.readInt() == 1 : null
            );
        }

        @Override
        public AssigneeTitleImpl[] newArray(int size) {
            return new AssigneeTitleImpl[size];
        }
    };

    AssigneeTitleImpl(String tableName, String id, String nameRaw, String projectId, String oxygenId,
            Boolean isInherited) {
        super(tableName, id, nameRaw, projectId, oxygenId, isInherited);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    // A leading 1 marks a null isInherited, a leading 0 is followed by its value.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tableName());
        dest.writeString(id());
        dest.writeString(nameRaw());
        dest.writeString(projectId());
        dest.writeString(oxygenId());
        if (isInherited() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(isInherited() ? 1 : 0);
        }
    }
}
