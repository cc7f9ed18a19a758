/*
 * Holds the non-null folder list of a folders response and gives it value semantics through
 * equals, hashCode and toString, all based on that one list.
 */
package com.evrinex.bim.docs.data.model.project;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import java.util.List;

/**
 * 项目文件目录返回接口实体的实现类基类
 * 由 AutoValue 注解处理器生成
 */
abstract class $AutoValue_ProjectsFoldersResponse extends ProjectsFoldersResponse {

    // 文件目录
    private final List<FolderEntity> folders;

    // 构造函数
    $AutoValue_ProjectsFoldersResponse(List<FolderEntity> folders) {
        // 非空检查
        if (folders == null) {
            // Rejects null at construction, so folders() never returns null.
            throw new NullPointerException("Null folders");
        }
        this.folders = folders;
    }

    // 项目文件目录列表
    @ColumnName("folders")
    @Override
    public List<FolderEntity> folders() {
        // 从父类重写，返回文件目录列表
        return folders;
    }

    // 对比
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProjectsFoldersResponse) {
            ProjectsFoldersResponse that = (ProjectsFoldersResponse) o;
            // Compares with any ProjectsFoldersResponse through its folders() accessor, using
            // List.equals, so order and element equality both count.
            return (this.folders.equals(that.folders()));
        }
        return false;
    }

    // 哈希码
    @Override
    public int hashCode() {
        // For an empty list, whose hashCode is 1, this gives (1 * 1000003) ^ 1 = 1000002.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= folders.hashCode();
        return h$;
    }

    // 字符串表达
    @Override
    public String toString() {
        return "ProjectsFoldersResponse{"
                + "folders=" + folders
                + "}";
    }
}
