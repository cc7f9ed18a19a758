/*
 * Converts ProjectSyncStatusEntity to and from a JSON object keyed by the camelCase names
 * projectId, syncTypeRaw and endTime, not the snake_case database columns used in
 * $$AutoValue_ProjectSyncStatusEntity. write emits all three keys on every call, and read accepts
 * them in any order, so output from write reads back to the same three values.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 项目同步实体实现类基类
 */
abstract class $AutoValue_ProjectSyncStatusEntity extends $$AutoValue_ProjectSyncStatusEntity {

    // 构造函数由 AutoValue 注解器实现的
    $AutoValue_ProjectSyncStatusEntity(String projectId, String syncTypeRaw, Long endTime) {
        // Forwards the three values unchanged to the parent.
        super(projectId, syncTypeRaw, endTime);
    }

    // 静态内部类的 ProjectSyncStatusEntity 实现类 GsonTypeAdapter
    // 复写了 TypeAdapter#write 和 read() 方法，用来将 ProjectSyncStatusEntity 读取和转换
    public static final class GsonTypeAdapter extends TypeAdapter<ProjectSyncStatusEntity> {
        // ProjectSyncStatusEntity 所有字段的适配器 adapter
        private final TypeAdapter<String> projectIdAdapter;     // 项目id
        private final TypeAdapter<String> syncTypeRawAdapter;   // 同步类型
        /**
         * endTime is read with Gson's Long adapter, which fails with JsonSyntaxException when the
         * value cannot be parsed as a long.
         */
        private final TypeAdapter<Long> endTimeAdapter;         // 同步结束时间

        // 构造函数初始化
        public GsonTypeAdapter(Gson gson) {
            this.projectIdAdapter = gson.getAdapter(String.class);
            this.syncTypeRawAdapter = gson.getAdapter(String.class);
            this.endTimeAdapter = gson.getAdapter(Long.class);
        }

        // 写数据操作
        @Override
        public void write(JsonWriter jsonWriter, ProjectSyncStatusEntity object) throws IOException {
            // 开始写入
            jsonWriter.beginObject();
            // 写入项目id
            jsonWriter.name("projectId");
            // Unlike the AccountStatus adapter, null values are not guarded here: the key is
            // always written, and a null value is kept or dropped according to the writer's
            // serializeNulls setting.
            this.projectIdAdapter.write(jsonWriter, object.projectId());
            // 写入同步类型
            jsonWriter.name("syncTypeRaw");
            this.syncTypeRawAdapter.write(jsonWriter, object.syncTypeRaw());
            // 写入结束同步时间
            jsonWriter.name("endTime");
            this.endTimeAdapter.write(jsonWriter, object.endTime());
            // 结束写入
            jsonWriter.endObject();
        }

        // 读取json数据，转换成项目同步实体
        @Override
        public ProjectSyncStatusEntity read(JsonReader jsonReader) throws IOException {
            // All three start null, so a missing or JSON-null key yields a null property.
            jsonReader.beginObject();
            String projectId = null;
            String syncTypeRaw = null;
            Long endTime = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // 忽略空值
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // 按照字段名匹配对应的转换器赋值
                switch (name) {
                    // Key matching is case-sensitive; a duplicate key keeps its last value, and
                    // unknown keys fall to skipValue.
                    case "projectId": {
                        projectId = this.projectIdAdapter.read(jsonReader);
                        break;
                    }
                    case "syncTypeRaw": {
                        syncTypeRaw = this.syncTypeRawAdapter.read(jsonReader);
                        break;
                    }
                    case "endTime": {
                        endTime = this.endTimeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For example {"projectId":"p1","endTime":5} gives projectId p1, syncTypeRaw null and
            // endTime 5.
            return new AutoValue_ProjectSyncStatusEntity(
                    projectId,
                    syncTypeRaw,
                    endTime);
        }
    }
}
