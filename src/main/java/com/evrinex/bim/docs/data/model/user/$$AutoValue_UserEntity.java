/*
 * Converts a UserEntity into ContentValues whose keys are the same column names that
 * createFromCursor reads, so a stored row can be read back. The constructor only forwards its
 * sixteen values. Plain properties are put directly, while isInherited, company and the role lists
 * are written by the same adapter types the cursor reader uses.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.UserRolesEntityColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.UserRolesIdsEntityColumnAdapter;

import java.util.List;

abstract class $$AutoValue_UserEntity extends $$$AutoValue_UserEntity {
    $$AutoValue_UserEntity(Boolean isInherited, String id, String projectId, String name, String firstName, String lastName, String email, String oxygenId, String profileImageSmall, String profileImageLarge, String accessType, String statusInProject, String analyticsId, UserCompany company, List<String> roleIds, List<RoleEntity> roles) {
        super(isInherited, id, projectId, name, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
    }

    @Override
    public ContentValues toContentValues() {
        // The capacity of 16 matches the sixteen properties handled below.
        ContentValues contentValues = new ContentValues(16);
        NoDbBooleanColumnAdapter nodbBoolean_isInheritedAdapter = new NoDbBooleanColumnAdapter();
        UserCompany.CompanyAdapter userCompany__companyAdapter = new UserCompany.CompanyAdapter();
        UserRolesIdsEntityColumnAdapter userRolesIdsEntity_roleIdsAdapter = new UserRolesIdsEntityColumnAdapter();
        UserRolesEntityColumnAdapter userRolesEntity_rolesAdapter = new UserRolesEntityColumnAdapter();
        // Adapters are created per call and write their own entries into the shared contentValues.
        nodbBoolean_isInheritedAdapter.toContentValues(contentValues, "isInherited", isInherited());
        contentValues.put("id", id());
        // projectId is keyed "extra_project_id", the same column the cursor reader uses for it.
        contentValues.put("extra_project_id", projectId());
        // The "name" column takes nameRaw.
        contentValues.put("name", nameRaw());
        contentValues.put("first_name", firstName());
        contentValues.put("last_name", lastName());
        contentValues.put("email", email());
        contentValues.put("oxygen_id", oxygenId());
        contentValues.put("profile_img_20", profileImageSmall());
        contentValues.put("profile_img_50", profileImageLarge());
        contentValues.put("access_type", accessType());
        contentValues.put("status_in_project", statusInProject());
        contentValues.put("analytics_id", analyticsId());
        // The company adapter writes under the "company" key it is given, matching the column the
        // cursor reader passes to UserCompany.CompanyAdapter.
        userCompany__companyAdapter.toContentValues(contentValues, "company", company());
        // Both list adapters are given the "role_ids" key, mirroring the reader, which decodes
        // both lists from that one column.
        userRolesIdsEntity_roleIdsAdapter.toContentValues(contentValues, "role_ids", roleIds());
        userRolesEntity_rolesAdapter.toContentValues(contentValues, "role_ids", roles());
        return contentValues;
    }
}
