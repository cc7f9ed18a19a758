/*
 * Stand-in for the app's backend, used for local runs and tests: object storage (app/network
 * OssApi under "<base>/oss/", plain and signed uploads and downloads) and the container-level
 * OSS object reservation of BimDocsService.createOssObject (markup and attachment uploads).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OssHandler extends AreaHandler {

    private static final String PENDING = "_pending";

    public OssHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        String object = "/oss/v2/buckets/{bucket}/objects/{key}";
        r.get(object + "/signeds3upload", this::signedUpload);
        r.post(object + "/signeds3upload", this::completeSignedUpload);
        r.get(object + "/signeds3download", this::signedDownload);
        r.put(object, this::upload);
        r.get(object, this::download);
        r.put("/oss-signed/upload/{uploadKey}", this::putSigned);
        // Signed download URLs here never expire and carry no signature, unlike OSS presigned
        // URLs, which stop working after their expiration time.
        r.get("/oss-signed/download/{bucket}/{key}", this::download);
        // BimDocsService.createOssObject: POST /{basePath}/containers/{id}/oss_objects[/buckets]
        r.post("/{basePath*}/containers/{containerId}/oss_objects", this::createOssObject);
        r.post("/{basePath*}/containers/{containerId}/oss_objects/buckets", this::createOssObject);
    }

    /** Starts a signed upload: one URL on this server to PUT the bytes to. */
    private void signedUpload(Call call) throws IOException {
        String uploadKey = "upload-" + Store.newId();
        store.put("ossUploads", uploadKey, obj("bucket", call.param(0), "key", call.param(1)));
        String expires = Store.format(new java.util.Date(System.currentTimeMillis() + 3_600_000L));
        // One upload URL on this server is answered whatever part count the caller asks for,
        // unlike OSS, which hands out one presigned cloud-storage URL per requested part.
        call.ok(obj("uploadKey", uploadKey, "uploadExpiration", expires, "urlExpiration", expires,
                "urls", arr(call.baseUrl() + "/oss-signed/upload/" + uploadKey)));
    }

    private void putSigned(Call call) throws IOException {
        String uploadKey = call.param(0);
        if (store.get("ossUploads", uploadKey) == null) {
            call.notFound("upload " + uploadKey);
            return;
        }
        store.putObject(PENDING, uploadKey, call.body(), call.header("Content-Type"));
        call.bytes(200, "text/plain", new byte[0]);
    }

    /** POST {uploadKey}: moves the PUT bytes to the object. */
    private void completeSignedUpload(Call call) throws IOException {
        // Only uploadKey is read from the completion body; the part eTags that OSS expects there
        // are ignored.
        String uploadKey = str(call.bodyObject(), "uploadKey");
        JsonObject upload = uploadKey == null ? null : store.remove("ossUploads", uploadKey);
        Store.Blob blob = uploadKey == null ? null : store.removeObject(PENDING, uploadKey);
        if (upload == null || blob == null) {
            call.json(400, obj("reason", "unknown or empty upload " + uploadKey));
            return;
        }
        store.putObject(call.param(0), call.param(1), blob.data, blob.contentType);
        call.ok(objectInfo(call, call.param(0), call.param(1)));
    }

    private void signedDownload(Call call) throws IOException {
        Store.Blob blob = store.getObject(call.param(0), call.param(1));
        if (blob == null) {
            call.notFound("object " + call.param(0) + "/" + call.param(1));
            return;
        }
        call.ok(obj("status", "complete",
                "url", call.baseUrl() + "/oss-signed/download/" + call.param(0) + "/" + call.param(1),
                "size", blob.data.length, "sha1", sha1(blob.data)));
    }

    private void upload(Call call) throws IOException {
        store.putObject(call.param(0), call.param(1), call.body(), call.header("Content-Type"));
        call.ok(objectInfo(call, call.param(0), call.param(1)));
    }

    private void download(Call call) throws IOException {
        Store.Blob blob = store.getObject(call.param(0), call.param(1));
        if (blob == null) {
            call.notFound("object " + call.param(0) + "/" + call.param(1));
            return;
        }
        call.bytes(200, blob.contentType, blob.data);
    }

    /**
     * Reserves an object for a markup or attachment upload: answers its id (the object key) and
     * bucket, into which the app then PUTs the bytes through OssApi.
     */
    private void createOssObject(Call call) throws IOException {
        String bucket = "container-" + call.param(1);
        String key = Store.newId();
        JsonObject data = child(call.bodyObject(), "data");
        store.put("ossReservations", key, obj("bucket", bucket, "target_urn", str(data, "target_urn")));
        call.json(201, obj("data", obj("id", key, "type", "oss_objects",
                "attributes", obj("bucket_key", bucket,
                        "urn", "urn:adsk.objects:os.object:" + bucket + "/" + key))));
    }

    private JsonObject objectInfo(Call call, String bucket, String key) {
        Store.Blob blob = store.getObject(bucket, key);
        return obj("bucketKey", bucket, "objectKey", key,
                "objectId", "urn:adsk.objects:os.object:" + bucket + "/" + key,
                "sha1", sha1(blob.data), "size", blob.data.length, "contentType", blob.contentType,
                "location", call.baseUrl() + "/oss/v2/buckets/" + bucket + "/objects/" + key);
    }

    static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
