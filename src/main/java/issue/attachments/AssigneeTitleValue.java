/*
 * Holds the six values of an AssigneeTitle and gives it value semantics. The constructor rejects
 * null strings, equals and hashCode use all six fields, and toString prints them.
 */
package issue.attachments;

import androidx.annotation.Nullable;

abstract class AssigneeTitleValue extends AssigneeTitle {

    private final String tableName;
    private final String id;
    private final String nameRaw;
    private final String projectId;
    private final String oxygenId;
    @Nullable
    private final Boolean isInherited;

    AssigneeTitleValue(String tableName, String id, String nameRaw, String projectId, String oxygenId,
            @Nullable Boolean isInherited) {
        // Checks run in field order and throw on the first null, so only isInherited may be null;
        // blank strings are accepted.
        if (tableName == null) {
            throw new NullPointerException("Null tableName");
        }
        this.tableName = tableName;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (nameRaw == null) {
            throw new NullPointerException("Null nameRaw");
        }
        this.nameRaw = nameRaw;
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        }
        this.projectId = projectId;
        if (oxygenId == null) {
            throw new NullPointerException("Null oxygenId");
        }
        this.oxygenId = oxygenId;
        this.isInherited = isInherited;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the other object's accessors, so any AssigneeTitle subclass with the
        // same six values is equal. isInherited matches when both are null or both are equal.
        if (o instanceof AssigneeTitle) {
            AssigneeTitle that = (AssigneeTitle) o;
            return tableName.equals(that.tableName())
                    && id.equals(that.id())
                    && nameRaw.equals(that.nameRaw())
                    && projectId.equals(that.projectId())
                    && oxygenId.equals(that.oxygenId())
                    && (isInherited == null ? that.isInherited() == null : isInherited.equals(that.isInherited()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the five strings in field order with XOR and multiply, then XORs in isInherited,
        // with null counting as 0. Using the same fields as equals keeps equal objects hashing
        // equally.
        int h = (((((tableName.hashCode() ^ 0xf4243) * 1000003 ^ id.hashCode()) * 1000003 ^ nameRaw.hashCode())
                * 1000003 ^ projectId.hashCode()) * 1000003 ^ oxygenId.hashCode()) * 1000003;
        return h ^ (isInherited == null ? 0 : isInherited.hashCode());
    }

    @Override
    public String tableName() {
        return tableName;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String nameRaw() {
        return nameRaw;
    }

    @Override
    public String projectId() {
        return projectId;
    }

    @Override
    public String oxygenId() {
        return oxygenId;
    }

    @Override
    @Nullable
    public Boolean isInherited() {
        return isInherited;
    }

    @Override
    public String toString() {
        // The prefix is AssigneeTitle whatever the concrete class is.
        return "AssigneeTitle{tableName=" + tableName + ", id=" + id + ", nameRaw=" + nameRaw + ", projectId="
                + projectId + ", oxygenId=" + oxygenId + ", isInherited=" + isInherited + "}";
    }
}
