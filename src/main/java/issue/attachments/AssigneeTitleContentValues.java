/*
 * Writes an AssigneeTitle's six fields into a ContentValues under keys named after its accessors.
 */
package issue.attachments;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

abstract class AssigneeTitleContentValues extends AssigneeTitleValue {

    AssigneeTitleContentValues(String tableName, String id, String nameRaw, String projectId, String oxygenId,
            Boolean isInherited) {
        super(tableName, id, nameRaw, projectId, oxygenId, isInherited);
    }

    @Override
    public ContentValues toContentValues() {
        // Capacity 6 matches the six keys written below.
        ContentValues values = new ContentValues(6);
        NoDbBooleanColumnAdapter adapter = new NoDbBooleanColumnAdapter();

        values.put("tableName", tableName());
        values.put("id", id());
        values.put("nameRaw", nameRaw());
        values.put("projectId", projectId());
        values.put("oxygenId", oxygenId());
        // isInherited goes through NoDbBooleanColumnAdapter instead of a plain put, so how it is
        // stored, including when it is null, is decided by that adapter.
        adapter.toContentValues(values, "isInherited", isInherited());

        return values;
    }
}
