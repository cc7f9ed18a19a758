/*
 * Immutable holder for an included activity: a required id, a required raw type string and an
 * optional Gson JsonObject of attributes. Equality, hashing and the text form are all built from
 * these three fields.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.google.gson.JsonObject;

abstract class $AutoValue_IssueIncludedActivity extends IssueIncludedActivity {

    private final String id;
    private final String typeRaw;
    private final @Nullable JsonObject attributes;

    /**
     * id is checked before typeRaw, so a call with both null reports "Null id". attributes may be
     * null.
     */
    $AutoValue_IssueIncludedActivity(String id, String typeRaw, @Nullable JsonObject attributes) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (typeRaw == null) {
            throw new NullPointerException("Null typeRaw");
        }
        this.typeRaw = typeRaw;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "IssueIncludedActivity{"
            + "id=" + id
            + ", typeRaw=" + typeRaw
            + ", attributes=" + attributes
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any IssueIncludedActivity through its accessors. Attributes are compared
        // null-safely, with two nulls counting as equal.
        if (o instanceof IssueIncludedActivity) {
            IssueIncludedActivity that = (IssueIncludedActivity) o;
            return (this.id.equals(that.id()))
                && (this.typeRaw.equals(that.typeRaw()))
                && ((this.attributes == null) ? (that.attributes() == null) : this.attributes.equals(that.attributes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by xor, with a multiply by 1000003 between fields, and null
        // attributes contribute 0. Equal objects therefore hash alike.
        int h = 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= typeRaw.hashCode();
        h *= 1000003;
        h ^= (attributes == null) ? 0 : attributes.hashCode();
        return h;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * ColumnName maps this accessor to the column "type" rather than to a name taken from the
     * method.
     */
    @Override
    @ColumnName("type")
    public String typeRaw() {
        return typeRaw;
    }

    @Nullable
    @Override
    public JsonObject attributes() {
        return attributes;
    }

}
