/*
 * Holds one required status string and builds value-type behaviour on it. Construction rejects
 * null, and equality, hashing and the text form all depend only on that status.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

abstract class $AutoValue_DeletedItemSync extends DeletedItemSync {

    private final String status;

    $AutoValue_DeletedItemSync(String status) {
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }

    @Override
    public String toString() {
        return "DeletedItemSync{"
            + "status=" + status
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DeletedItemSync counts, not just this subclass, and the other side's status is read
        // through its accessor; the non-null check in the constructor lets equals call
        // status.equals directly.
        if (o instanceof DeletedItemSync) {
            DeletedItemSync that = (DeletedItemSync) o;
            return this.status.equals(that.status());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= status.hashCode();
        return h;
    }

    @Override
    public String status() {
        return status;
    }

}
