/*
 * Turns one database cursor row into a ProjectExtraDataEntity by reading ten columns by name and
 * passing them, in constructor order, to AutoValue_ProjectExtraDataEntity. MAPPER wraps
 * createFromCursor as a ResultFunction so a query layer can map rows with it, and the constructor
 * only forwards its arguments to the parent. Nullable columns become Java null, integer flags
 * become Boolean, and the containers column is decoded by JsonElementStringWrapperColumnAdapter.
 * The column names match those written by toContentValues in $AutoValue_ProjectExtraDataEntity, so
 * a row written there reads back here.
 */
package com.evrinex.bim.docs.data.model.project;

import Mapping.ResultFunction;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;

/**
 * AutoValue 自动生成的实现类
 * 扩展项目信息数据的实体基类
 */
abstract class $$AutoValue_ProjectExtraDataEntity extends $$$AutoValue_ProjectExtraDataEntity {
    // 自动生成的常量
    static final ResultFunction<Cursor, ProjectExtraDataEntity> MAPPER = new ResultFunction<Cursor, ProjectExtraDataEntity>() {
        // Holds no state of its own and only delegates to createFromCursor; its return type is the
        // concrete subclass, which an override is allowed to declare.
        @Override
        public AutoValue_ProjectExtraDataEntity call(Cursor cursor) {
            return $$AutoValue_ProjectExtraDataEntity.createFromCursor(cursor);
        }
    };

    // 构造
    $$AutoValue_ProjectExtraDataEntity(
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

        // Arguments are forwarded unchanged and in the same order; the Boolean, Integer and
        // wrapper values may be null, as createFromCursor produces them.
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

    /**
     * Reads the row the cursor currently points at and does not move the cursor, so the caller
     * must position it first. Every column is looked up with getColumnIndexOrThrow, which throws
     * IllegalArgumentException if the query did not select that column. A flag column holding 1
     * gives true, 0 or any other number such as 2 gives false, and NULL gives null rather than
     * false. project_id is read directly, without the isNull guard the other columns use.
     */
    static AutoValue_ProjectExtraDataEntity createFromCursor(Cursor cursor) {
        // A new adapter is made for each row; it decodes the extra_containers column into a
        // JsonElementStringWrapper.
        JsonElementStringWrapperColumnAdapter adapter_containers = new JsonElementStringWrapperColumnAdapter();

        //noinspection ConstantConditions
        return new AutoValue_ProjectExtraDataEntity(
                // 项目id
                cursor.getString(cursor.getColumnIndexOrThrow("project_id")),
                // 是否创建问题 true/1，false/0
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_is_create_field_issue_enabled")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("extra_is_create_field_issue_enabled")) == 1,
                // 是否创建检查单
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_is_create_checklist_enabled")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("extra_is_create_checklist_enabled")) == 1,
                // 固定的问题类型id
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_sticky_issue_type_id")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_sticky_issue_type_id")),
                // 固定的问题子类型id
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_sticky_issue_sub_type_id")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_sticky_issue_sub_type_id")),
                // 访问权限
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_project_scopes")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_project_scopes")),
                // 每日日志权限
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_project_dailylogs_permission")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("extra_project_dailylogs_permission")),
                // 每日日志角色
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_project_dailylogs_role")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_project_dailylogs_role")),
                // 是否更新检查单
                cursor.isNull(cursor.getColumnIndexOrThrow("extra_is_update_checklist_enabled")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("extra_is_update_checklist_enabled")) == 1,
                // 容器数据
                adapter_containers.fromCursor(cursor, "extra_containers"));
    }
}
