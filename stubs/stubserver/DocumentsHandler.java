/*
 * Stand-in for the app's backend, used for local runs and tests: folders and documents of a
 * project (BimDocsService listProjectFolders, listFolderContents, getFolderMetadata,
 * getFolderPermission, listProjectDocuments, listFileVersions, getCalloutLinks,
 * createFileStoreUrn; BimDocsApi uploadPhoto/uploadPhotoEu, which adds a document, and the
 * per-version properties that hold a sheet's calibration).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class DocumentsHandler extends AreaHandler {

    public DocumentsHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get("/dm/v1/projects/{projectId}/folders", this::projectFolders);
        r.get("/dm/v1/projects/{projectId}/folders/{urn}/contents", this::contents);
        r.get("/dm/v1/projects/{projectId}/folders/{urn}/get_permission", this::permission);
        r.get("/dm/v1/projects/{projectId}/folders/{folderUrn}/documents/{documentUrn}/versions", this::versions);
        r.get("/dm/v1/projects/{projectId}/folders/{folderUrn}/documents/{documentUrn}/attributes", this::callouts);
        r.get("/dm/v1/projects/{projectId}/folders/{urn}", this::folderMetadata);
        r.get("/dm/v1/projects/{projectId}/documents", this::projectDocuments);
        r.post("/dm/v1/filestore_urns", this::fileStoreUrn);
        r.post("/dm/v1/projects/{projectId}/commands", this::uploadCommand);
        r.post("/dm/v1/regions/eu/cmd/projects/{projectId}/commands", this::uploadCommand);
        r.get("/dm/v2/projects/{projectId}/versions/{versionUrn}/properties", this::getProperties);
        r.patch("/dm/v2/projects/{projectId}/versions/{versionUrn}/properties", this::patchProperties);
    }

    /**
     * The folders right under the project's root folder: the app's root folders (its main screen
     * lists the folders of this answer marked is_root as tabs).
     */
    private void projectFolders(Call call) throws IOException {
        JsonObject project = store.get("projects", call.param(0));
        if (project == null) {
            call.notFound("project " + call.param(0));
            return;
        }
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject folder : subfolders(str(project, "root_urn"))) {
            JsonObject root = folder.deepCopy();
            root.addProperty("is_root", true);
            top.add(root);
        }
        call.ok(obj("folders", arrOf(top)));
    }

    /**
     * One page of a folder's children: subfolders first, then documents. entity_types may name
     * "folders" and/or "documents" to narrow it; offset/limit page over the joined list.
     */
    private void contents(Call call) throws IOException {
        String urn = call.param(1);
        if (store.get("folders", urn) == null) {
            call.notFound("folder " + urn);
            return;
        }
        String types = call.query("entity_types");
        boolean wantFolders = types == null || types.isEmpty() || types.toLowerCase().contains("folder");
        boolean wantDocs = types == null || types.isEmpty() || types.toLowerCase().contains("document")
                || types.toLowerCase().contains("file");
        List<JsonObject> folders = wantFolders ? subfolders(urn) : new ArrayList<>();
        List<JsonObject> docs = wantDocs ? documentsIn(urn) : new ArrayList<>();
        int offset = call.queryInt("offset", 0);
        int limit = call.queryInt("limit", 0);
        List<JsonObject> all = new ArrayList<>(folders);
        all.addAll(docs);
        List<JsonObject> page = page(all, offset, limit);
        JsonArray pageFolders = new JsonArray();
        JsonArray pageDocs = new JsonArray();
        for (JsonObject o : page) {
            (o.has("file_name") ? pageDocs : pageFolders).add(o);
        }
        call.ok(obj("folders", pageFolders, "documents", pageDocs,
                "has_next_page", offset + page.size() < all.size()));
    }

    private void folderMetadata(Call call) throws IOException {
        JsonObject folder = store.get("folders", call.param(1));
        if (folder == null) {
            call.notFound("folder " + call.param(1));
            return;
        }
        call.ok(obj("attributes", folder));
    }

    private void permission(Call call) throws IOException {
        JsonObject folder = store.get("folders", call.param(1));
        if (folder == null) {
            call.notFound("folder " + call.param(1));
            return;
        }
        call.ok(obj("urn", str(folder, "urn"), "folder_type", str(folder, "folder_type"),
                "permission_type", str(folder, "permission_type"), "view_option", str(folder, "view_option")));
    }

    /** The documents named in document_urns (comma separated), or all of the project's. */
    private void projectDocuments(Call call) throws IOException {
        String projectId = call.param(0);
        String urns = call.query("document_urns");
        List<String> wanted = urns == null || urns.isEmpty() ? null : Arrays.asList(urns.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doc : store.list("documents")) {
            if (projectId.equals(str(doc, "project_id")) && (wanted == null || wanted.contains(str(doc, "urn")))) {
                out.add(doc);
            }
        }
        call.ok(obj("project_documents", arrOf(out)));
    }

    private void versions(Call call) throws IOException {
        String lineage = call.param(2);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject version : store.list("versions")) {
            if (lineage.equals(str(version, "lineage_urn"))) {
                out.add(version);
            }
        }
        out.sort(Comparator.comparing(v -> -v.get("version_number").getAsInt()));
        call.ok(obj("versions", arrOf(out)));
    }

    /** Callout links of a document (an object of entries, each with its calloutData): whatever was stored for it, else none. */
    private void callouts(Call call) throws IOException {
        JsonObject stored = store.get("callouts", call.param(2));
        call.ok(obj("dm_calloutlink", stored != null ? stored.get("links") : new JsonObject()));
    }

    /** POST {file_name}: reserves a storage object for an upload. */
    private void fileStoreUrn(Call call) throws IOException {
        String fileName = str(call.bodyObject(), "file_name");
        String key = Store.newId() + (fileName == null ? "" : Seed.extension(fileName));
        call.ok(obj("filestore_urn", "urn:adsk.objects:os.object:" + Seed.DOCS_BUCKET + "/" + key));
    }

    /**
     * The files.upload command: each file names its folder, display name and storage urn (an
     * object uploaded before through OSS). Adds the document, or a new version when the folder
     * already holds a file of that name. Answers the created documents.
     */
    private void uploadCommand(Call call) throws IOException {
        String projectId = call.param(0);
        JsonObject attributes = requestAttributes(call.bodyObject());
        JsonObject extension = child(attributes, "extension");
        JsonObject data = child(extension, "data");
        JsonElement files = data == null ? null : data.get("files");
        if (files == null || !files.isJsonArray()) {
            call.json(400, obj("error", "no files"));
            return;
        }
        JsonArray created = new JsonArray();
        for (JsonElement element : files.getAsJsonArray()) {
            JsonObject file = element.getAsJsonObject();
            String folderUrn = str(file, "parentFolderUrn");
            String name = str(file, "versionName");
            String storage = str(file, "versionStorage");
            if (store.get("folders", folderUrn) == null) {
                call.notFound("folder " + folderUrn);
                return;
            }
            created.add(addOrVersion(projectId, folderUrn, name, storage));
        }
        call.json(201, obj("data", obj("type", "commands", "id", Store.newId(),
                "attributes", obj("status", "COMMITTED", "result", obj("documents", created)))));
    }

    private JsonObject addOrVersion(String projectId, String folderUrn, String name, String storage) {
        for (JsonObject doc : documentsIn(folderUrn)) {
            if (name != null && name.equals(str(doc, "file_name"))) {
                int next = doc.get("latest_version").getAsInt() + 1;
                String lineage = str(doc, "urn");
                String id = lineage.substring(lineage.lastIndexOf(':') + 1);
                String versionUrn = "urn:adsk.wipprod:fs.file:vf." + id + "?version=" + next;
                doc.addProperty("latest_version", next);
                doc.addProperty("current_version_urn", versionUrn);
                doc.addProperty("last_modified_time", Store.now());
                JsonObject current = child(doc, "current_version");
                current.addProperty("storage_urn", storage);
                current.addProperty("revision_number", next);
                current.remove("bubble_urn");
                current.remove("bubble_viewable_guid");
                store.put("versions", versionUrn, obj("urn", versionUrn, "lineage_urn", lineage,
                        "version_number", next, "revision_number", next));
                return store.put("documents", lineage, doc);
            }
        }
        String mime = mimeOf(name);
        JsonObject doc = Seed.document(store, projectId, folderUrn, name, mime, "SEED_FILE", null, null, new byte[0]);
        // The bytes are the uploaded object the storage urn names, not the empty seed copy.
        String seedStorage = str(child(doc, "current_version"), "storage_urn");
        int slash = seedStorage.lastIndexOf('/');
        store.removeObject(Seed.DOCS_BUCKET, seedStorage.substring(slash + 1));
        child(doc, "current_version").addProperty("storage_urn", storage);
        return store.put("documents", str(doc, "urn"), doc);
    }

    /** Properties of a version; a sheet's calibration lives under units/meta. */
    private void getProperties(Call call) throws IOException {
        JsonObject props = store.get("versionProperties", call.param(1));
        call.ok(props != null ? props : obj("units", new JsonObject(), "meta", new JsonObject()));
    }

    /** PATCH {units, scaleFactor}: stores them; GET then answers scaleFactor as meta. */
    private void patchProperties(Call call) throws IOException {
        String versionUrn = call.param(1);
        JsonObject body = call.bodyObject();
        JsonObject props = store.get("versionProperties", versionUrn);
        if (props == null) {
            props = obj("units", new JsonObject(), "meta", new JsonObject());
        }
        merge(child(props, "units"), child(body, "units"));
        merge(child(props, "meta"), child(body, "scaleFactor"));
        store.put("versionProperties", versionUrn, props);
        JsonObject version = store.get("versions", versionUrn);
        int number = version != null ? version.get("version_number").getAsInt() : 1;
        call.ok(obj("version", obj("urn", versionUrn, "versionNumber", number, "updatedAt", Store.now())));
    }

    List<JsonObject> subfolders(String parentUrn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject folder : store.list("folders")) {
            if (parentUrn != null && parentUrn.equals(str(folder, "parent_urn"))) {
                out.add(folder);
            }
        }
        out.sort(Comparator.comparing(f -> String.valueOf(str(f, "title"))));
        return out;
    }

    List<JsonObject> documentsIn(String folderUrn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doc : store.list("documents")) {
            if (folderUrn.equals(str(doc, "parent_folder_urn"))) {
                out.add(doc);
            }
        }
        out.sort(Comparator.comparing(d -> String.valueOf(str(d, "file_name"))));
        return out;
    }

    static String mimeOf(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }
}
