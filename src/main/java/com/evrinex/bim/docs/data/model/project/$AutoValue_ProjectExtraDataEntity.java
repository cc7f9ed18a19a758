/*
 * Flattens a ProjectExtraDataEntity into a ContentValues row of ten columns for database writes,
 * the inverse of createFromCursor in $$AutoValue_ProjectExtraDataEntity, which reads the same
 * column names back. The constructor only forwards its arguments to the parent.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;

/**
 * AutoValue 自动生产的实现基类
 * 扩展项目的信息数据的实体类
 */
abstract class $AutoValue_ProjectExtraDataEntity extends $$AutoValue_ProjectExtraDataEntity {
    $AutoValue_ProjectExtraDataEntity(
            String projectId,
            Boolean isCreateBribeRiaEnabled,
            Boolean isCreateChecklistEnabled,
            String stickyIssueTypeId,
            String stickyIssueSubTypeId,
            String projectScopes,
            Integer dailyLogsPermission,
            String dailyLogsRole,
            Boolean isUpdateChecklistEnabled,
            JsonElementStringWrapper containers) {
        super(
                projectId,
                isCreateBribeRiaEnabled,
                isCreateChecklistEnabled,
                stickyIssueTypeId,
                stickyIssueSubTypeId,
                projectScopes,
                dailyLogsPermission,
                dailyLogsRole,
                isUpdateChecklistEnabled,
                containers);
    }

    @Override
    public ContentValues toContentValues() {
        // 预期大小来自于属性数量
        ContentValues values = new ContentValues(10);
        values.put("project_id", projectId());
        // Boolean flags are put as Boolean objects; a null flag becomes a NULL column, which
        // createFromCursor turns back into null rather than false.
        values.put("extra_is_create_field_issue_enabled", isCreateBribeRiaEnabled());
        values.put("extra_is_create_checklist_enabled", isCreateChecklistEnabled());
        values.put("extra_sticky_issue_type_id", stickyIssueTypeId());
        values.put("extra_sticky_issue_sub_type_id", stickyIssueSubTypeId());
        values.put("extra_project_scopes", projectScopes());
        // dailyLogsPermission is an Integer, so null is stored as NULL here too.
        values.put("extra_project_dailylogs_permission", dailyLogsPermission());
        values.put("extra_project_dailylogs_role", dailyLogsRole());
        values.put("extra_is_update_checklist_enabled", isUpdateChecklistEnabled());

        // The containers value is written through the column adapter, which stores it under
        // extra_containers; a new adapter is made on each call.
        new JsonElementStringWrapperColumnAdapter().toContentValues(values, "extra_containers", containers());
        return values;
    }
}
