/*
 * Holds the non-null project list of a projects response, with equals, hashCode and toString all
 * derived from that list.
 */
package com.evrinex.bim.docs.data.model.project;

import com.gabrielittner.auto.value.cursor.ColumnName;

import java.util.List;

/**
 * AutoValue 自动生成的项目列表接口返回的实现类
 */
abstract class $AutoValue_ProjectsResponse extends ProjectsResponse {

    // 项目实体类集合
    private final List<ProjectEntity> projects;

    // 构造由 AutoValue 生成
    $AutoValue_ProjectsResponse(List<ProjectEntity> projects) {
        // 非空检查
        if (projects == null) {
            // Null is refused here, so projects() never returns null and equals and hashCode need
            // no null checks.
            throw new NullPointerException("Null projects");
        }
        this.projects = projects;
    }

    // 项目列表
    @ColumnName("projects")
    @Override
    public List<ProjectEntity> projects() {
        return projects;
    }

    // 对比方法
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // 父类对比
        if (o instanceof ProjectsResponse) {
            ProjectsResponse that = (ProjectsResponse) o;
            // 对比项目集合
            return (this.projects.equals(that.projects()));
        }
        // Anything that is not a ProjectsResponse, including null, is unequal.
        return false;
    }

    // 哈希码
    @Override
    public int hashCode() {
        // With one project whose hashCode is h, the result is 1000003 ^ (31 + h), since
        // List.hashCode starts at 1 and multiplies by 31 before adding each element.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= projects.hashCode();
        return h$;
    }

    // 字符串格式定义
    @Override
    public String toString() {
        return "ProjectsResponse{"
                + "projects=" + projects
                + "}";
    }
}
