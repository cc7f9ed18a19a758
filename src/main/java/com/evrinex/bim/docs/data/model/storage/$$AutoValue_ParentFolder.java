/*
 * Immutable value that holds a folder's urn, title, parent urn and root flag, all of them
 * required. The constructor rejects a null in any field with a NullPointerException that names the
 * field. @ColumnName ties each accessor to a database column. equals, hashCode and toString all
 * use the four fields, so instances with equal fields act as the same key in maps and sets.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$AutoValue_ParentFolder extends ParentFolder {

    private final String urn;
    private final String title;
    private final String parentUrn;
    private final Boolean isRoot;

    $$AutoValue_ParentFolder(
            String urn,
            String title,
            String parentUrn,
            Boolean isRoot) {
        // Checks run in field order, so when several arguments are null the message names the
        // first one, urn before title.
        if (urn == null) {
            throw new NullPointerException("Null urn");
        }
        this.urn = urn;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (parentUrn == null) {
            throw new NullPointerException("Null parentUrn");
        }
        this.parentUrn = parentUrn;
        if (isRoot == null) {
            throw new NullPointerException("Null isRoot");
        }
        this.isRoot = isRoot;
    }

    @ColumnName("urn")
    @Override public String urn() {
        return urn;
    }

    @ColumnName("title")
    @Override public String title() {
        return title;
    }

    @ColumnName("parent_urn")
    @Override public String parentUrn() {
        return parentUrn;
    }

    @ColumnName("is_root")
    @Override public Boolean isRoot() {
        return isRoot;
    }

    @Override public String toString() {
        return "ParentFolder{"
                + "urn=" + urn + ", "
                + "title=" + title + ", "
                + "parentUrn=" + parentUrn + ", "
                + "isRoot=" + isRoot
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other object through its accessors, so any ParentFolder with matching values
        // is equal, not only this class.
        if (o instanceof ParentFolder) {
            ParentFolder that = (ParentFolder) o;
            return (this.urn.equals(that.urn()))
                 && (this.title.equals(that.title()))
                 && (this.parentUrn.equals(that.parentUrn()))
                 && (this.isRoot.equals(that.isRoot()));
        }
        return false;
    }

    @Override public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, and int overflow just
        // wraps. For the last field, true contributes Boolean's hash 1231 and false contributes
        // 1237.
        int h = 1;
        h *= 1000003;
        h ^= this.urn.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.parentUrn.hashCode();
        h *= 1000003;
        h ^= this.isRoot.hashCode();
        return h;
    }

}
