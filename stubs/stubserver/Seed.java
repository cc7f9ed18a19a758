/*
 * Stand-in for the app's backend, used for local runs and tests: the state the stand-in starts
 * with, so that a new user has something to open: one user, two projects with their
 * entitlements, roles and companies, a folder tree per project and in each two plans, a set of two
 * sheets, a model, a photo and a folder of survey sheets,
 * every document with its bytes, versions and a small derivative manifest, and per-project
 * lookup data (issue types, root causes, two field issues, a checklist template, locations, submittal metadata).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;

import static stubserver.AreaHandler.arr;
import static stubserver.AreaHandler.obj;

public final class Seed {

    /** The seeded user's one id: its record's id and oxygen id, by which issues, RFIs and logs name it. */
    public static final String USER_ID = "OX-SAMFIELD";
    public static final String DOCS_BUCKET = "wip.dm.prod";
    public static final String DERIVATIVES_BUCKET = "derivatives";

    /** A 1x1 PNG, served as every thumbnail. */
    public static final byte[] THUMBNAIL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private Seed() {
    }

    static void fill(Store store) {
        store.put("users", USER_ID, obj(
                "id", USER_ID,
                "name", "Sam Field",
                "first_name", "Sam",
                "last_name", "Field",
                "email", "sam.field@example.test",
                "oxygen_id", USER_ID,
                "analytics_id", "analytics-user-1",
                "company", obj("name", "Stand-in Builders")));
        store.setDefaultUserId(USER_ID);

        project(store, "p-1001", "Harbour Tower", "1001");
        project(store, "p-1002", "Riverside Clinic", "1002");
    }

    private static void project(Store store, String projectId, String name, String n) {
        String root = "urn:adsk.wipprod:fs.folder:co.root-" + n;
        String plans = "urn:adsk.wipprod:fs.folder:co.plans-" + n;
        String files = "urn:adsk.wipprod:fs.folder:co.files-" + n;
        String models = "urn:adsk.wipprod:fs.folder:co.models-" + n;
        String photos = "urn:adsk.wipprod:fs.folder:co.photos-" + n;
        String issueContainer = "issues-" + n;
        String rfiContainer = "rfis-" + n;
        String lbsContainer = "lbs-" + n;
        String checklistContainer = "checklists-" + n;
        String submittalContainer = "submittals-" + n;

        store.put("projects", projectId, obj(
                "id", projectId,
                "name", name,
                "title", name,
                "urn", "urn:adsk.wipprod:dm.project:" + projectId,
                "root_urn", root,
                "normal_folder_urn", files,
                "plans_folder_urn", plans,
                "drawing_folder_urn", plans,
                "photos_folder_urn", photos,
                "account_status", obj("price_model", "enterprise_unlimited"),
                "issue_container_id", issueContainer,
                "rfi_container_id", rfiContainer,
                "lbs_container_id", lbsContainer,
                "checklist_container_id", checklistContainer,
                "selranex_container_id", submittalContainer,
                "account_id", "account-1",
                "account_display_name", "Stand-in Account",
                "tb_number_only", false,
                "folder_full_path_enabled", true));

        JsonArray services = new JsonArray();
        for (String service : new String[]{"docs", "fng", "pm", "field", "issues", "rfis", "checklists", "daily_logs",
                "submittals", "markups", "locations", "project_management"}) {
            services.add(obj("service_type", service));
        }
        store.put("entitlements", projectId, obj(
                "project_id", projectId,
                "services", services,
                "containers", arr(
                        obj("container_type", "issue", "container_id", issueContainer),
                        obj("container_type", "rfi", "container_id", rfiContainer),
                        obj("container_type", "lbs", "container_id", lbsContainer),
                        obj("container_type", "checklist", "container_id", checklistContainer),
                        obj("container_type", "selranex", "container_id", submittalContainer)),
                "project_scope", arr("b." + projectId, "O2tenant." + projectId)));

        String roleId = "role-pe-" + n;
        store.put("roles:" + projectId, roleId, obj("id", roleId, "name", "Project Engineer",
                "project_id", projectId, "ea_role_id", "ea-" + roleId, "oxygen_id", "ox-" + roleId,
                "status", "active"));
        String companyId = "company-" + n;
        store.put("companies:" + projectId, companyId, obj("id", companyId, "name", "Stand-in Builders",
                "project_id", projectId, "ea_company_id", "ea-" + companyId, "oxygen_id", "ox-" + companyId));
        projectUser(store, projectId, USER_ID, roleId);
        RfisHandler.seed(store, rfiContainer, n);

        // A folder's path is its ancestors' and its own ids (the part of the urn after the last '.'):
        // the app finds a folder's subtree with `path LIKE %id%`.
        folder(store, projectId, root, "urn:adsk.wipprod:dm.project:" + projectId, name, "normal", true, "/root-" + n);
        folder(store, projectId, plans, root, "Plans", "plan", false, "/root-" + n + "/plans-" + n);
        folder(store, projectId, files, root, "Project Files", "normal", false, "/root-" + n + "/files-" + n);
        folder(store, projectId, models, files, "Models", "normal", false, "/root-" + n + "/files-" + n + "/models-" + n);
        folder(store, projectId, photos, root, "Photos", "normal", false, "/root-" + n + "/photos-" + n);

        JsonObject groundFloor = document(store, projectId, plans, "A-101 Ground Floor Plan.pdf", "application/pdf", "DOCUMENT",
                "2d", "A-101 Ground Floor Plan", pdf("A-101 Ground Floor Plan"));
        document(store, projectId, plans, "A-102 First Floor Plan.pdf", "application/pdf", "DOCUMENT",
                "2d", "A-102 First Floor Plan", pdf("A-102 First Floor Plan"));
        // A set of drawings in one file: outside the plans folder the viewer offers all its sheets.
        JsonObject set = document(store, projectId, files, "S-201 Structural Drawings.pdf", "application/pdf",
                "DOCUMENT", "2d", "S-201 Foundations", pdf("S-201 Foundations"));
        sheet(store, AreaHandler.str(set, "current_version_urn"), "S-202 Framing");
        document(store, projectId, models, name + " Model.rvt", "application/vnd.autodesk.revit", "SEED_FILE",
                "3d", "{3D}", ("stand-in model of " + name).getBytes(StandardCharsets.UTF_8));
        document(store, projectId, photos, "Site Photo.png", "image/png", "SEED_FILE", null, null, THUMBNAIL);
        // A folder of four survey sheets, each a day newer than the one before it in name order, and
        // a subfolder holding a superseded sheet.
        String survey = "urn:adsk.wipprod:fs.folder:co.survey-" + n;
        String superseded = "urn:adsk.wipprod:fs.folder:co.superseded-" + n;
        folder(store, projectId, survey, files, "Survey Drawings", "normal", false, "/root-" + n + "/files-" + n + "/survey-" + n);
        folder(store, projectId, superseded, survey, "Superseded", "normal", false,
                "/root-" + n + "/files-" + n + "/survey-" + n + "/superseded-" + n);
        String[] surveySheets = {"C-301 Site Survey", "C-302 Spot Levels", "C-303 Boundary Plan", "C-304 Utilities Survey"};
        for (int i = 0; i < surveySheets.length; i++) {
            JsonObject sheet = document(store, projectId, survey, surveySheets[i] + ".pdf", "application/pdf", "DOCUMENT",
                    "2d", surveySheets[i], pdf(surveySheets[i]));
            sheet.addProperty("last_modified_time", Store.format(new Date(System.currentTimeMillis() - (4 - i) * 86_400_000L)));
            store.put("documents", AreaHandler.str(sheet, "urn"), sheet);
        }
        document(store, projectId, superseded, "C-300 Site Survey Rev A.pdf", "application/pdf", "DOCUMENT",
                "2d", "C-300 Site Survey Rev A", pdf("C-300 Site Survey Rev A"));

        // Lookup data the issue, checklist, location and submittal screens read.
        String typeId = "type-quality-" + n;
        store.put("issueTypes:" + issueContainer, typeId, obj(
                "id", typeId, "containerId", issueContainer, "title", "Quality", "isActive", true,
                "orderIndex", 0,
                "subtypes", arr(obj("id", "subtype-defect-" + n, "issueTypeId", typeId, "title", "Defect",
                        "code", "DEF", "isActive", true, "orderIndex", 0, "containerId", issueContainer))));
        store.put("rootCauses:" + issueContainer, "rc-workmanship-" + n, obj(
                "id", "rc-workmanship-" + n, "type", "root_causes",
                "attributes", obj("title", "Workmanship", "key", "workmanship", "is_active", true)));
        store.put("rootCauseCategories:" + issueContainer, "rcc-" + n, obj(
                "id", "rcc-" + n, "title", "Execution", "isActive", true, "containerId", issueContainer,
                "rootCauses", arr(obj("id", "rc-workmanship-" + n, "title", "Workmanship", "isActive", true,
                        "rootCauseCategoryId", "rcc-" + n))));
        store.put("root-cause-categories-mappings:" + issueContainer, "rcm-" + n, obj("id", "rcm-" + n,
                "mappedItemId", issueContainer, "mappedItemType", "container", "rootCauseCategoryId", "rcc-" + n));

        String createdAt = Store.now();
        String[][] issues = {{"issue-slab-" + n, "Cracked slab on level 2", "open", "Hairline crack near grid C4"},
                {"issue-handrail-" + n, "Missing handrail at stair B", "answered", "Handrail not fitted on flight 3"}};
        for (int i = 0; i < issues.length; i++) {
            JsonObject issue = obj("id", issues[i][0], "containerId", issueContainer, "displayId", i + 1,
                    "title", issues[i][1], "description", issues[i][3], "status", issues[i][2],
                    "issueTypeId", typeId, "issueSubtypeId", "subtype-defect-" + n, "assignedTo", USER_ID,
                    "assignedToType", "user", "ownerId", USER_ID, "locationDetails", "Level 2",
                    "openedBy", USER_ID, "openedAt", createdAt, "createdBy", USER_ID, "createdAt", createdAt,
                    "clientCreatedAt", createdAt, "clientUpdatedAt", createdAt,
                    "updatedBy", USER_ID, "updatedAt", createdAt, "commentCount", 0, "attachmentCount", 0,
                    "linkedDocuments", arr(), "customAttributes", arr());
            IssuesHandler.addPermissions(issue);
            store.put("issues:" + issueContainer, issues[i][0], issue);
        }
        // A title change made before the app's first sync, which the issue's history then lists.
        new IssuesHandler(store).activity(issueContainer, "issue-handrail-" + n, "quality-issue-edit", USER_ID,
                obj("changed_title", obj("before", "Handrail missing", "after", "Missing handrail at stair B")));

        String templateId = String.valueOf(1000 + Integer.parseInt(n) % 1000);
        String versionId = "template-version-" + n;
        store.put("checklistTemplates:" + checklistContainer, templateId, obj(
                "id", templateId, "type", "templates",
                "attributes", obj("title", "Pre-pour inspection", "instructions", "",
                        "templateType", obj("id", 1, "name", "Inspection"), "versionId", versionId,
                        "updatedAt", Store.now(), "allowSectionAssignee", false, "assignees", arr(),
                        "sections", arr(obj("id", "section-" + n, "number", 1, "title", "Formwork",
                                "instructions", "", "index", 0, "templateVersionId", versionId,
                                "assignees", arr(), "permittedAttributes", arr(), "permittedActions", arr(),
                                "items", arr(obj("id", "item-" + n, "itemId", "item-" + n,
                                        "itemVersionId", "item-version-" + n, "number", 1, "index", 0,
                                        "isRequired", false, "title", "Formwork clean and oiled",
                                        "responseType", obj("id", 4, "name", "Pass/Fail"),
                                        "templateVersionId", versionId, "templateId", templateId,
                                        "instructions", arr(), "sectionIndex", 0)))))));
        new ChecklistsHandler(store).createFromTemplate(checklistContainer, obj("data", obj("attributes",
                obj("title", "Level 1 slab inspection", "templateId", templateId))), USER_ID);

        String levelId = "lbs-level1-" + n;
        store.put("lbsNodes:" + lbsContainer, "lbs-root-" + n, obj("id", "lbs-root-" + n, "name", name,
                "description", "", "type", "Root", "order", 0, "level", 0, "isLeaf", false, "code", "R"));
        store.put("lbsNodes:" + lbsContainer, levelId, obj("id", levelId, "parentId", "lbs-root-" + n,
                "name", "Level 1", "description", "", "type", "Area", "order", 1, "level", 1,
                "isLeaf", true, "code", "L1"));
        // The ground floor plan is placed on the root location (a 2D location).
        store.put("location2d:" + lbsContainer, "loc2d-" + n, obj("node", obj("id", "lbs-root-" + n),
                "lineageUrn", AreaHandler.str(groundFloor, "urn"), "version", 1));

        String now = Store.now();
        store.put("submittals:" + submittalContainer, "submittal-" + n, obj(
                "id", "submittal-" + n, "container_id", submittalContainer, "identifier", 1, "revision", 0,
                "title", "Curtain wall shop drawings", "description", "Shop drawings for review",
                "status_id", 2, "type_id", 1, "spec_identifier", "08 44 13", "priority", "Normal",
                "manager", USER_ID, "assigned_to", USER_ID, "created_by", USER_ID, "updated_by", USER_ID,
                "created_at", now, "updated_at", now, "due_date", Store.today()));
        store.put("submittalSpecs:" + submittalContainer, "spec-" + n, obj(
                "id", "spec-" + n, "project_id", projectId, "identifier", "08 44 13",
                "title", "Glazed curtain walls", "created_at", now, "created_by", USER_ID,
                "updated_at", now, "updated_by", USER_ID));
        store.put("submittalStatuses:" + submittalContainer, "1", obj("id", 1, "key", "open", "value", "Open"));
        store.put("submittalStatuses:" + submittalContainer, "2", obj("id", 2, "key", "in_review", "value", "In review"));
        store.put("submittalStatuses:" + submittalContainer, "3", obj("id", 3, "key", "closed", "value", "Closed"));
    }

    static void projectUser(Store store, String projectId, String userId, String roleId) {
        JsonObject user = store.get("users", userId);
        user.addProperty("extra_project_id", projectId);
        user.addProperty("access_type", "project_admin");
        user.addProperty("project_status", "active");
        JsonObject role = store.get("roles:" + projectId, roleId);
        if (role != null) {
            user.add("roles", arr(role));
            user.add("roleIds", arr(roleId));
        }
        store.put("projectUsers:" + projectId, userId, user);
    }

    static void folder(Store store, String projectId, String urn, String parentUrn, String title,
                       String folderType, boolean isRoot, String path) {
        // Each ancestor up to the root; the root's parent is the project (never null).
        JsonArray parents = new JsonArray();
        JsonObject parent = store.get("folders", parentUrn);
        while (parent != null) {
            parents.add(obj("urn", AreaHandler.str(parent, "urn"), "title", AreaHandler.str(parent, "title"),
                    "parent_urn", AreaHandler.str(parent, "parent_urn"), "is_root", parent.get("is_root")));
            parent = store.get("folders", AreaHandler.str(parent, "parent_urn"));
        }
        store.put("folders", urn, obj(
                "urn", urn,
                "parent_urn", parentUrn,
                "title", title,
                "project_id", projectId,
                "deleted", false,
                "has_subfolders", false,
                "folder_type", folderType,
                "permission_type", "control",
                "is_root", isRoot,
                "last_modified_timestamp", System.currentTimeMillis(),
                "path", path,
                "view_option", "LMV",
                "parents", parents));
        JsonObject direct = store.get("folders", parentUrn);
        if (direct != null) {
            direct.addProperty("has_subfolders", true);
            store.put("folders", parentUrn, direct);
        }
    }

    /**
     * Adds a document with its bytes, one version and a manifest whose viewable (role 2d or 3d)
     * points at one derivative; returns the stored document record.
     */
    static JsonObject document(Store store, String projectId, String folderUrn, String fileName, String mime,
                               String entityType, String role, String viewableName, byte[] bytes) {
        String id = Store.newId();
        String lineage = "urn:adsk.wipprod:dm.lineage:" + id;
        String versionUrn = "urn:adsk.wipprod:fs.file:vf." + id + "?version=1";
        String objectKey = id + extension(fileName);
        String storageUrn = "urn:adsk.objects:os.object:" + DOCS_BUCKET + "/" + objectKey;
        store.putObject(DOCS_BUCKET, objectKey, bytes, mime);
        JsonObject folder = store.get("folders", folderUrn);
        String viewableGuid = role == null ? null : Store.newId();
        JsonObject doc = obj(
                "urn", lineage,
                "file_name", fileName,
                "mime_type", mime,
                "latest_version", 1,
                "parent_folder_urn", folderUrn,
                "last_modified_time", Store.now(),
                "current_version_urn", versionUrn,
                "current_version", obj(
                        "storage_urn", storageUrn,
                        "name", fileName,
                        "entity_type", entityType,
                        "bubble_urn", role == null ? null : versionUrn,
                        "bubble_viewable_guid", viewableGuid,
                        "bubble_viewable_order", role == null ? null : "1",
                        "revision_number", 1,
                        "custom_attributes", new JsonObject()),
                "extra_parent_folder_type", AreaHandler.str(folder, "folder_type"),
                "extra_parent_permission_type", AreaHandler.str(folder, "permission_type"),
                "extra_parent_folder_view_option", AreaHandler.str(folder, "view_option"),
                "project_id", projectId);
        store.put("documents", lineage, doc);
        store.put("versions", versionUrn, obj("urn", versionUrn, "lineage_urn", lineage,
                "version_number", 1, "revision_number", 1));
        if (role != null) {
            manifest(store, versionUrn, role, viewableGuid, viewableName);
        }
        return store.get("documents", lineage);
    }

    /** Stores a manifest for the bubble urn with one viewable and its derivative bytes. */
    static void manifest(Store store, String bubbleUrn, String role, String viewableGuid, String viewableName) {
        String encoded = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(bubbleUrn.getBytes(StandardCharsets.UTF_8));
        boolean is3d = "3d".equals(role);
        String derivativeUrn = "urn:adsk.viewing:fs.file:" + encoded
                + (is3d ? "/output/Resource/3D_View/0.svf" : "/output/1/primaryGraphics.f2d");
        String mime = is3d ? "application/autodesk-svf" : "application/autodesk-f2d";
        JsonObject resource = obj("guid", Store.newId(), "type", "resource", "role", "graphics",
                "mime", mime, "urn", derivativeUrn, "status", "success");
        JsonObject viewable = obj("guid", viewableGuid, "type", "geometry", "role", role,
                "name", viewableName, "status", "success", "children", arr(resource));
        JsonObject manifest = obj("type", "manifest", "urn", encoded, "progress", "complete",
                "status", "success", "children", arr(obj("guid", Store.newId(), "type", "folder",
                        "role", "viewable", "name", viewableName, "status", "success",
                        "children", arr(viewable))));
        store.put("manifests", bubbleUrn, obj("bubble_urn", bubbleUrn, "manifest", manifest));
        JsonObject derivative = obj("format", is3d ? "svf" : "f2d", "name", viewableName,
                "note", "stand-in derivative; the viewer's renderer is a stand-in too");
        store.put("derivatives", derivativeUrn, obj("urn", derivativeUrn, "bubble_urn", bubbleUrn,
                "encoded", encoded, "mime", mime));
        store.putObject(DERIVATIVES_BUCKET, derivativeUrn,
                derivative.toString().getBytes(StandardCharsets.UTF_8), mime);
    }

    /** Adds a further 2d viewable (a sheet) with its derivative to the manifest of the bubble urn. */
    static void sheet(Store store, String bubbleUrn, String viewableName) {
        JsonObject entry = store.get("manifests", bubbleUrn);
        JsonObject manifest = entry.getAsJsonObject("manifest");
        JsonObject folder = manifest.getAsJsonArray("children").get(0).getAsJsonObject();
        String encoded = AreaHandler.str(manifest, "urn");
        String derivativeUrn = "urn:adsk.viewing:fs.file:" + encoded + "/output/2/primaryGraphics.f2d";
        String mime = "application/autodesk-f2d";
        JsonObject resource = obj("guid", Store.newId(), "type", "resource", "role", "graphics",
                "mime", mime, "urn", derivativeUrn, "status", "success");
        folder.getAsJsonArray("children").add(obj("guid", Store.newId(), "type", "geometry", "role", "2d",
                "name", viewableName, "status", "success", "children", arr(resource)));
        store.put("manifests", bubbleUrn, entry);
        store.put("derivatives", derivativeUrn, obj("urn", derivativeUrn, "bubble_urn", bubbleUrn,
                "encoded", encoded, "mime", mime));
        store.putObject(DERIVATIVES_BUCKET, derivativeUrn, obj("format", "f2d", "name", viewableName,
                "note", "stand-in derivative; the viewer's renderer is a stand-in too").toString()
                .getBytes(StandardCharsets.UTF_8), mime);
    }

    static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }

    /** A one-page PDF showing the given title. */
    static byte[] pdf(String title) {
        String content = "BT /F1 24 Tf 72 720 Td (" + title + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            sb.append(String.format("%010d 00000 n \n", offset));
        }
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
