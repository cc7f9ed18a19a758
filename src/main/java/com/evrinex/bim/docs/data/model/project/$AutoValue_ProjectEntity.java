/*
 * Converts ProjectEntity to and from a JSON object of nineteen properties: sixteen strings, a
 * nested AccountStatus and two Booleans. The nested GsonTypeAdapter fetches one adapter per
 * property from the supplied Gson once, in its constructor, and reuses them for every write and
 * read. write emits id, name, title and tb_number_only unconditionally and every other key only
 * when non-null; read collects whatever keys appear into locals and builds AutoValue_ProjectEntity
 * once the object ends. Because both methods use the same key names, an entity written here reads
 * back with the same values, provided the AccountStatus adapter round-trips too.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 项目实体类的实现类基类
 */
abstract class $AutoValue_ProjectEntity extends $$AutoValue_ProjectEntity {

    // 项目实体类构造函数
    $AutoValue_ProjectEntity(
            String id,
            String name,
            String title,
            String rootUrn,
            String urn,
            String normalFolderUrn,
            String plansFolderUrn,
            String drawingFolderUrn,
            String photosFolderUrn,
            AccountStatus accountStatus,
            String issueContainerId,
            String rfiContainerId,
            String lbsContainerId,
            String checklistContainerId,
            String selranexContainerId,
            String accountId,
            String accountDisplayName,
            Boolean isNewProject,
            Boolean isFolderFullPathEnabled) {
        // Forwards all nineteen values unchanged; the argument order must match the parent
        // constructor exactly, since most neighbours share the type String and a swap would still
        // compile.
        super(
                id,
                name,
                title,
                rootUrn,
                urn,
                normalFolderUrn,
                plansFolderUrn,
                drawingFolderUrn,
                photosFolderUrn,
                accountStatus,
                issueContainerId,
                rfiContainerId,
                lbsContainerId,
                checklistContainerId,
                selranexContainerId,
                accountId,
                accountDisplayName,
                isNewProject,
                isFolderFullPathEnabled);
    }

    // 项目属性对应类型的 gson 适配器初始化
    public static final class GsonTypeAdapter extends TypeAdapter<ProjectEntity> {
        /**
         * Every adapter field is final and set once in the constructor, so one GsonTypeAdapter can
         * serve many entities without further lookups.
         */
        private final TypeAdapter<String> idAdapter;           // 项目id
        private final TypeAdapter<String> nameAdapter;            // 项目名称
        private final TypeAdapter<String> titleAdapter;           // 项目标题
        private final TypeAdapter<String> rootUrnAdapter;         // 项目根节点文件id
        /**
         * Adapter for the separate urn key, which is read and written independently of root_urn.
         */
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> normalFolderUrnAdapter;         // 项目文件根节点id
        private final TypeAdapter<String> plansFolderUrnAdapter;          // 项目计划图纸文件夹id
        private final TypeAdapter<String> drawingFolderUrnAdapter;        // 项目图纸文件夹id
        private final TypeAdapter<String> photosFolderUrnAdapter;         // 相册文件夹id
        private final TypeAdapter<AccountStatus> accountStatusAdapter;    // 账户状态
        private final TypeAdapter<String> issueContainerIdAdapter;        // 所属工程id（问题）
        private final TypeAdapter<String> rfiContainerIdAdapter;          // 所属工程id（rfi）
        private final TypeAdapter<String> lbsContainerIdAdapter;          // 所属工程id（地点）
        private final TypeAdapter<String> checklistContainerIdAdapter;    // 所属工程id（检查单）
        private final TypeAdapter<String> selranexContainerIdAdapter;    // 所属工程id（审批）
        private final TypeAdapter<String> accountIdAdapter;               // 账户id
        private final TypeAdapter<String> accountDisplayNameAdapter;      // 账户显示名称
        private final TypeAdapter<Boolean> isNewProjectAdapter;           // 是否新项目
        private final TypeAdapter<Boolean> isFolderFullPathEnabledAdapter;// 是否启用文件夹完整路径

        /**
         * The AccountStatus adapter is whatever this Gson instance resolves for that class, so the
         * shape of the nested account_status object depends on how the instance was configured;
         * the String and Boolean adapters come from the same instance.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.rootUrnAdapter = gson.getAdapter(String.class);
            this.urnAdapter = gson.getAdapter(String.class);
            this.normalFolderUrnAdapter = gson.getAdapter(String.class);
            this.plansFolderUrnAdapter = gson.getAdapter(String.class);
            this.drawingFolderUrnAdapter = gson.getAdapter(String.class);
            this.photosFolderUrnAdapter = gson.getAdapter(String.class);
            // The only property that is neither String nor Boolean; its adapter is resolved by
            // class rather than built here.
            this.accountStatusAdapter = gson.getAdapter(AccountStatus.class);
            this.issueContainerIdAdapter = gson.getAdapter(String.class);
            this.rfiContainerIdAdapter = gson.getAdapter(String.class);
            this.lbsContainerIdAdapter = gson.getAdapter(String.class);
            this.checklistContainerIdAdapter = gson.getAdapter(String.class);
            this.selranexContainerIdAdapter = gson.getAdapter(String.class);
            this.accountIdAdapter = gson.getAdapter(String.class);
            this.accountDisplayNameAdapter = gson.getAdapter(String.class);
            // Both Boolean properties share a type but get separate adapter fields, keeping the
            // one-adapter-per-property layout.
            this.isNewProjectAdapter = gson.getAdapter(Boolean.class);
            this.isFolderFullPathEnabledAdapter = gson.getAdapter(Boolean.class);
        }

        // 将项目实体写成json数据
        @Override
        public void write(JsonWriter jsonWriter, ProjectEntity object) throws IOException {
            // Keys are written in a fixed order, but read does not rely on that order.
            jsonWriter.beginObject();
            // id, name and title are written with their key even when null; whether a null then
            // appears in the output depends on the writer's serializeNulls setting, as JsonWriter
            // drops a null name-value pair when it is off.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("title");
            this.titleAdapter.write(jsonWriter, object.title());
            // From here on each optional property is emitted only when non-null, so an absent key
            // in the output means the property was null.
            if (object.rootUrn() != null) {
                jsonWriter.name("root_urn");
                this.rootUrnAdapter.write(jsonWriter, object.rootUrn());
            }
            if (object.urn() != null) {
                jsonWriter.name("urn");
                this.urnAdapter.write(jsonWriter, object.urn());
            }
            if (object.normalFolderUrn() != null) {
                jsonWriter.name("normal_folder_urn");
                this.normalFolderUrnAdapter.write(jsonWriter, object.normalFolderUrn());
            }
            if (object.plansFolderUrn() != null) {
                jsonWriter.name("plans_folder_urn");
                this.plansFolderUrnAdapter.write(jsonWriter, object.plansFolderUrn());
            }
            if (object.drawingFolderUrn() != null) {
                jsonWriter.name("drawing_folder_urn");
                this.drawingFolderUrnAdapter.write(jsonWriter, object.drawingFolderUrn());
            }
            if (object.photosFolderUrn() != null) {
                jsonWriter.name("photos_folder_urn");
                this.photosFolderUrnAdapter.write(jsonWriter, object.photosFolderUrn());
            }
            // The nested object is produced by accountStatusAdapter, so its inner keys come from
            // that adapter rather than this method.
            if (object.accountStatus() != null) {
                jsonWriter.name("account_status");
                this.accountStatusAdapter.write(jsonWriter, object.accountStatus());
            }
            if (object.issueContainerId() != null) {
                jsonWriter.name("issue_container_id");
                this.issueContainerIdAdapter.write(jsonWriter, object.issueContainerId());
            }
            if (object.rfiContainerId() != null) {
                jsonWriter.name("rfi_container_id");
                this.rfiContainerIdAdapter.write(jsonWriter, object.rfiContainerId());
            }
            if (object.lbsContainerId() != null) {
                jsonWriter.name("lbs_container_id");
                this.lbsContainerIdAdapter.write(jsonWriter, object.lbsContainerId());
            }
            if (object.checklistContainerId() != null) {
                jsonWriter.name("checklist_container_id");
                this.checklistContainerIdAdapter.write(jsonWriter, object.checklistContainerId());
            }
            if (object.selranexContainerId() != null) {
                jsonWriter.name("selranex_container_id");
                this.selranexContainerIdAdapter.write(jsonWriter, object.selranexContainerId());
            }
            if (object.accountId() != null) {
                jsonWriter.name("account_id");
                this.accountIdAdapter.write(jsonWriter, object.accountId());
            }
            if (object.accountDisplayName() != null) {
                jsonWriter.name("account_display_name");
                this.accountDisplayNameAdapter.write(jsonWriter, object.accountDisplayName());
            }
            // The isNewProject value goes out under the key tb_number_only and, unlike
            // folder_full_path_enabled below, is written even when null.
            jsonWriter.name("tb_number_only");
            this.isNewProjectAdapter.write(jsonWriter, object.isNewProject());
            // folder_full_path_enabled is optional in the output, so a null Boolean leaves no key
            // at all.
            if (object.isFolderFullPathEnabled() != null) {
                jsonWriter.name("folder_full_path_enabled");
                this.isFolderFullPathEnabledAdapter.write(jsonWriter, object.isFolderFullPathEnabled());
            }
            jsonWriter.endObject();
        }

        // 读取json数据，转换成项目实体
        @Override
        public ProjectEntity read(JsonReader jsonReader) throws IOException {
            // Expects the reader to be positioned at the start of a JSON object; beginObject
            // throws IllegalStateException otherwise, for example on a top-level array.
            jsonReader.beginObject();
            // Every property starts as null, so a key missing from the input, or present with JSON
            // null, reaches the constructor as null.
            String id = null;
            String name = null;
            String title = null;
            String rootUrn = null;
            String urn = null;
            String normalFolderUrn = null;
            String plansFolderUrn = null;
            String drawingFolderUrn = null;
            String photosFolderUrn = null;
            AccountStatus accountStatus = null;
            String issueContainerId = null;
            String rfiContainerId = null;
            String lbsContainerId = null;
            String checklistContainerId = null;
            String selranexContainerId = null;
            String accountId = null;
            String accountDisplayName = null;
            Boolean isNewProject = null;
            Boolean isFolderFullPathEnabled = null;
            // Loops over every key of the object until hasNext reports its end; keys may arrive in
            // any order.
            while (jsonReader.hasNext()) {
                String name_ = jsonReader.nextName();
                // A JSON null is consumed and skipped before the switch, so no property adapter
                // ever reads a null token here.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Matching is exact and case-sensitive through String.equals, so a key such as ID
                // falls to the default branch; a key seen twice keeps its last value.
                switch (name_) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = this.nameAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        title = this.titleAdapter.read(jsonReader);
                        break;
                    }
                    case "root_urn": {
                        rootUrn = this.rootUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "urn": {
                        urn = this.urnAdapter.read(jsonReader);
                        break;
                    }
                    case "normal_folder_urn": {
                        normalFolderUrn = this.normalFolderUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "plans_folder_urn": {
                        plansFolderUrn = this.plansFolderUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "drawing_folder_urn": {
                        drawingFolderUrn = this.drawingFolderUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "photos_folder_urn": {
                        photosFolderUrn = this.photosFolderUrnAdapter.read(jsonReader);
                        break;
                    }
                    // account_status is handed whole to the nested adapter, which must consume
                    // exactly that one value for this loop to stay in step.
                    case "account_status": {
                        accountStatus = this.accountStatusAdapter.read(jsonReader);
                        break;
                    }
                    case "issue_container_id": {
                        issueContainerId = this.issueContainerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "rfi_container_id": {
                        rfiContainerId = this.rfiContainerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "lbs_container_id": {
                        lbsContainerId = this.lbsContainerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "checklist_container_id": {
                        checklistContainerId = this.checklistContainerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "selranex_container_id": {
                        selranexContainerId = this.selranexContainerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "account_id": {
                        accountId = this.accountIdAdapter.read(jsonReader);
                        break;
                    }
                    case "account_display_name": {
                        accountDisplayName = this.accountDisplayNameAdapter.read(jsonReader);
                        break;
                    }
                    // tb_number_only is the key that fills isNewProject, mirroring write.
                    case "tb_number_only": {
                        isNewProject = this.isNewProjectAdapter.read(jsonReader);
                        break;
                    }
                    case "folder_full_path_enabled": {
                        isFolderFullPathEnabled = this.isFolderFullPathEnabledAdapter.read(jsonReader);
                        break;
                    }
                    // Unrecognised keys, including whole nested objects or arrays, are consumed by
                    // skipValue so the loop stays in step with the stream.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // For example {"id":"p1","name":"A","tb_number_only":true,"extra":[1,2]} yields id p1,
            // name A, isNewProject true and every other property null, with extra skipped.
            jsonReader.endObject();
            // Arguments must stay in the same order as the constructor parameters; all nineteen
            // are passed even when most are null.
            return new AutoValue_ProjectEntity(
                    id,
                    name,
                    title,
                    rootUrn,
                    urn,
                    normalFolderUrn,
                    plansFolderUrn,
                    drawingFolderUrn,
                    photosFolderUrn,
                    accountStatus,
                    issueContainerId,
                    rfiContainerId,
                    lbsContainerId,
                    checklistContainerId,
                    selranexContainerId,
                    accountId,
                    accountDisplayName,
                    isNewProject,
                    isFolderFullPathEnabled);
        }
    }
}
