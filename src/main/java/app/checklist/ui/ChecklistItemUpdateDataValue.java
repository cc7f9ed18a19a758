/*
 * Immutable value object for one checklist update: a required UpdateType plus an optional section
 * item, section, signature item, JSON answer, removal flag, note text, photo file and issue local
 * id. The constructor stores each argument as given and rejects only a null type. The getters
 * return the fields, and equals, hashCode and toString cover all nine, so two updates with the
 * same contents are interchangeable as map keys or set members.
 */
package app.checklist.ui;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.google.gson.JsonElement;

import java.io.File;

final class ChecklistItemUpdateDataValue extends ChecklistItemUpdate {

    /**
     * The only required field. equals and hashCode dereference it without a null check, which the
     * constructor's check makes possible.
     */
    private final UpdateType type;
    @Nullable
    private final ChecklistSectionItemEntity sectionItemEntity;
    @Nullable
    private final ChecklistSectionEntity sectionEntity;
    @Nullable
    private final ChecklistSignatureItemEntity signatureItemEntity;
    @Nullable
    private final JsonElement answer;
    private final boolean answerRemoved;
    @Nullable
    private final String note;
    @Nullable
    private final File photo;
    @Nullable
    private final String issueLocalId;

    /**
     * Package-private, so code outside app.checklist.ui cannot create one directly.
     */
    ChecklistItemUpdateDataValue(UpdateType type,
                                 @Nullable ChecklistSectionItemEntity sectionItemEntity,
                                 @Nullable ChecklistSectionEntity sectionEntity,
                                 @Nullable ChecklistSignatureItemEntity signatureItemEntity,
                                 @Nullable JsonElement answer,
                                 boolean answerRemoved,
                                 @Nullable String note,
                                 @Nullable File photo,
                                 @Nullable String issueLocalId) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.sectionItemEntity = sectionItemEntity;
        this.sectionEntity = sectionEntity;
        this.signatureItemEntity = signatureItemEntity;
        this.answer = answer;
        this.answerRemoved = answerRemoved;
        this.note = note;
        this.photo = photo;
        this.issueLocalId = issueLocalId;
    }

    @Nullable
    @Override
    public JsonElement getJson() {
        return answer;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is against any ChecklistItemUpdate, read through its getters, so a value of
        // another subclass with the same contents is equal. For each nullable field, two nulls
        // match and a null never equals a non-null.
        if (o instanceof ChecklistItemUpdate) {
            ChecklistItemUpdate that = (ChecklistItemUpdate) o;
            return (this.type.equals(that.getType()))
                    && (this.sectionItemEntity == null ? that.getSectionItem() == null : this.sectionItemEntity.equals(that.getSectionItem()))
                    && (this.sectionEntity == null ? that.getSection() == null : this.sectionEntity.equals(that.getSection()))
                    && (this.signatureItemEntity == null ? that.getSignatureItem() == null : this.signatureItemEntity.equals(that.getSignatureItem()))
                    && (this.answer == null ? that.getJson() == null : this.answer.equals(that.getJson()))
                    && (this.answerRemoved == that.isChecked())
                    && (this.note == null ? that.getAnswer() == null : this.note.equals(that.getAnswer()))
                    && (this.photo == null ? that.getPhotoFile() == null : this.photo.equals(that.getPhotoFile()))
                    && (this.issueLocalId == null ? that.getNote() == null : this.issueLocalId.equals(that.getNote()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs the field's hash. A null field adds 0, and the flag adds 1231 for true or 1237 for
        // false, matching Boolean.hashCode. Because equals compares the same nine values, equal
        // updates get equal hashes.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= type.hashCode();
        h$ *= 1000003;
        h$ ^= (sectionItemEntity == null) ? 0 : sectionItemEntity.hashCode();
        h$ *= 1000003;
        h$ ^= (sectionEntity == null) ? 0 : sectionEntity.hashCode();
        h$ *= 1000003;
        h$ ^= (signatureItemEntity == null) ? 0 : signatureItemEntity.hashCode();
        h$ *= 1000003;
        h$ ^= (answer == null) ? 0 : answer.hashCode();
        h$ *= 1000003;
        h$ ^= answerRemoved ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (note == null) ? 0 : note.hashCode();
        h$ *= 1000003;
        h$ ^= (photo == null) ? 0 : photo.hashCode();
        h$ *= 1000003;
        h$ ^= (issueLocalId == null) ? 0 : issueLocalId.hashCode();
        return h$;
    }

    @Nullable
    @Override
    public ChecklistSectionItemEntity getSectionItem() {
        return sectionItemEntity;
    }

    @Override
    public boolean isChecked() {
        return answerRemoved;
    }

    @Nullable
    @Override
    public String getNote() {
        return issueLocalId;
    }

    @Nullable
    @Override
    public String getAnswer() {
        return note;
    }

    @Nullable
    @Override
    public File getPhotoFile() {
        return photo;
    }

    @Nullable
    @Override
    public ChecklistSectionEntity getSection() {
        return sectionEntity;
    }

    @Nullable
    @Override
    public ChecklistSignatureItemEntity getSignatureItem() {
        return signatureItemEntity;
    }

    /**
     * The labels mostly follow the field names, but the item entity prints as entity and the flag
     * prints as isAnswerRemoved.
     */
    @Override
    public String toString() {
        return "ChecklistItemUpdateData{"
                + "type=" + type + ", "
                + "entity=" + sectionItemEntity + ", "
                + "sectionEntity=" + sectionEntity + ", "
                + "signatureItemEntity=" + signatureItemEntity + ", "
                + "answer=" + answer + ", "
                + "isAnswerRemoved=" + answerRemoved + ", "
                + "note=" + note + ", "
                + "photo=" + photo + ", "
                + "issueLocalId=" + issueLocalId
                + "}";
    }

    @Override
    public UpdateType getType() {
        return type;
    }
}
