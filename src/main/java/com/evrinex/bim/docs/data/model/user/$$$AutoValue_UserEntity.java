/*
 * Builds a UserEntity from the current row of a Cursor by reading each named column and passing
 * the values to the AutoValue_UserEntity constructor in a fixed order. MAPPER wraps
 * createFromCursor as a ResultFunction, so code that maps cursors can use it directly. The
 * constructor only forwards its sixteen values up the superclass chain. Plain text columns are
 * read through an index lookup and a null check, while isInherited, company and the two role lists
 * are handed to column adapters that decode them from a named column.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.UserRolesEntityColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.UserRolesIdsEntityColumnAdapter;

import Mapping.ResultFunction;

import java.util.List;

@SuppressWarnings("AutoValue") abstract class $$$AutoValue_UserEntity extends $$$$AutoValue_UserEntity {
    // Maps a cursor row to a user entity.
    static final ResultFunction<Cursor, UserEntity> MAPPER = new ResultFunction<Cursor, UserEntity>() {
        @Override
        public AutoValue_UserEntity call(Cursor cursor) {
            // Delegates to the static factory, so this mapper and direct calls to createFromCursor
            // build rows the same way.
            return $$$AutoValue_UserEntity.createFromCursor(cursor);
        }
    };

    $$$AutoValue_UserEntity(Boolean isInherited, String id, String projectId, String name, String firstName, String lastName, String email, String oxygenId, String profileImageSmall, String profileImageLarge, String accessType, String statusInProject, String analyticsId, UserCompany company, List<String> roleIds, List<RoleEntity> roles) {
        super(isInherited, id, projectId, name, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
    }

    /**
     * Reads only the cursor's current position and never moves it, so the caller must position the
     * cursor on a row before calling.
     */
    static AutoValue_UserEntity createFromCursor(Cursor cursor) {
        // A new set of adapters is created on every call, so no adapter state carries over from
        // one row to the next.
        NoDbBooleanColumnAdapter nodbBoolean_isInheritedAdapter = new NoDbBooleanColumnAdapter();
        UserCompany.CompanyAdapter userCompany__companyAdapter = new UserCompany.CompanyAdapter();
        UserRolesIdsEntityColumnAdapter userRolesIdsEntity_roleIdsAdapter = new UserRolesIdsEntityColumnAdapter();
        UserRolesEntityColumnAdapter userRolesEntity_rolesAdapter = new UserRolesEntityColumnAdapter();
        Boolean isInherited = nodbBoolean_isInheritedAdapter.fromCursor(cursor, "isInherited");
        // Unlike the other text columns, id is read without an isNull check, so a SQL NULL yields
        // whatever Cursor.getString returns for it.
        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, so
        // every column named here must be in the query's projection; the projectId property lives
        // in "extra_project_id".
        int projectIdIndex = cursor.getColumnIndexOrThrow("extra_project_id");
        String projectId = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
        int nameIndex = cursor.getColumnIndexOrThrow("name");
        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
        int firstNameIndex = cursor.getColumnIndexOrThrow("first_name");
        String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
        int lastNameIndex = cursor.getColumnIndexOrThrow("last_name");
        String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
        int emailIndex = cursor.getColumnIndexOrThrow("email");
        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
        int oxygenIdIndex = cursor.getColumnIndexOrThrow("oxygen_id");
        String oxygenId = cursor.isNull(oxygenIdIndex) ? null : cursor.getString(oxygenIdIndex);
        int profileImageSmallIndex = cursor.getColumnIndexOrThrow("profile_img_20");
        String profileImageSmall = cursor.isNull(profileImageSmallIndex) ? null : cursor.getString(profileImageSmallIndex);
        int profileImageLargeIndex = cursor.getColumnIndexOrThrow("profile_img_50");
        String profileImageLarge = cursor.isNull(profileImageLargeIndex) ? null : cursor.getString(profileImageLargeIndex);
        int accessTypeIndex = cursor.getColumnIndexOrThrow("access_type");
        String accessType = cursor.isNull(accessTypeIndex) ? null : cursor.getString(accessTypeIndex);
        int statusInProjectIndex = cursor.getColumnIndexOrThrow("status_in_project");
        String statusInProject = cursor.isNull(statusInProjectIndex) ? null : cursor.getString(statusInProjectIndex);
        int analyticsIdIndex = cursor.getColumnIndexOrThrow("analytics_id");
        String analyticsId = cursor.isNull(analyticsIdIndex) ? null : cursor.getString(analyticsIdIndex);
        UserCompany company = userCompany__companyAdapter.fromCursor(cursor, "company");
        // Both role lists are decoded from the same "role_ids" column: this adapter yields id
        // strings, and the next one yields RoleEntity objects.
        List<String> roleIds = userRolesIdsEntity_roleIdsAdapter.fromCursor(cursor, "role_ids");
        List<RoleEntity> roles = userRolesEntity_rolesAdapter.fromCursor(cursor, "role_ids");
        // All sixteen arguments are positional and many are Strings, so a swapped pair would still
        // compile; keep this order identical to the constructor signature.
        return new AutoValue_UserEntity(isInherited, id, projectId, name, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
    }
}
