package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.evrinex.bim.docs.data.model.user.RoleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Column adapter for a JSON element with an array of RoleEntity elements.
 * Only role ids are saved in the database, separated by a comma.
 */
public class UserRolesEntityColumnAdapter {

    public List<RoleEntity> fromCursor(Cursor cursor, String columnName) {
        // Roles are not read back from the database
        return null;
    }

    /**
     * Only role ids are stored, joined with commas, e.g. ids r1 and r2 become "r1,r2"; an empty
     * list stores "".
     */
    public void toContentValues(ContentValues values, String columnName, List<RoleEntity> value) {
        // A null list writes nothing.
        if (value != null) {
            List<String> roleIds = new ArrayList<>();
            for (RoleEntity role : value) {
                roleIds.add(role.id());
            }
            values.put(columnName, TextUtils.join(",", roleIds));
        }
    }

}
