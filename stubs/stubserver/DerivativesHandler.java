/*
 * Stand-in for the app's backend, used for local runs and tests: derivatives of documents
 * (BimDocsService getDerivativeManifest(+WithAcm), getDerivativeViewing; the thumbnail and
 * derivative downloads the viewer builds URLs for; ViewingArchiveService.getViewingArchive
 * under /derivativeservice/v3/, with its EU path).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DerivativesHandler extends AreaHandler {

    public DerivativesHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        String v2 = "/derivativeservice/v2/regions/{region}";
        r.get(v2 + "/manifest/{urn}", this::manifest);
        r.get(v2 + "/viewing/{path*}", this::viewing);
        // In this stub, every urn gets the same seeded PNG, whether or not it names a known
        // document, where the real service answers the thumbnail of the named document.
        r.get(v2 + "/thumbnails/{urn}", c -> c.bytes(200, "image/png", Seed.THUMBNAIL));
        r.get(v2 + "/derivatives/{urn*}", this::derivative);
        r.get("/derivativeservice/v3/viewing/{seed}/archive", this::archive);
        r.get("/derivativeservice/v3/regions/eu/viewing/{seed}/archive", this::archive);
        r.get("/derivativeservice/v3/archives/{seed}", this::archiveBytes);
    }

    /** The manifest of a bubble urn, given raw or base64(-url) encoded. */
    private void manifest(Call call) throws IOException {
        JsonObject entry = manifestEntry(call.param(1));
        if (entry == null) {
            call.notFound("manifest " + call.param(1));
            return;
        }
        call.ok(child(entry, "manifest"));
    }

    /**
     * One derivative file: {path} is the (encoded) bubble urn and derivativeurn the rest, or
     * either carries the whole derivative urn.
     */
    private void viewing(Call call) throws IOException {
        String path = call.param(1);
        String suffix = call.query("derivativeurn");
        JsonObject hit = null;
        for (JsonObject d : store.list("derivatives")) {
            String urn = str(d, "urn");
            if (urn.equals(path) || urn.equals(suffix)
                    || (suffix != null && urn.endsWith(suffix) && urn.contains(str(d, "encoded"))
                    && (path.contains(str(d, "encoded")) || str(d, "bubble_urn").equals(decodeUrn(path))))) {
                hit = d;
                break;
            }
        }
        if (hit == null) {
            call.notFound("derivative " + path + " " + suffix);
            return;
        }
        Store.Blob blob = store.getObject(Seed.DERIVATIVES_BUCKET, str(hit, "urn"));
        call.bytes(200, "application/json", blob.data);
    }

    private void derivative(Call call) throws IOException {
        Store.Blob blob = store.getObject(Seed.DERIVATIVES_BUCKET, call.param(1));
        if (blob == null) {
            call.notFound("derivative " + call.param(1));
            return;
        }
        call.bytes(200, blob.contentType, blob.data);
    }

    /** Signed URLs of a zip holding the manifest and derivatives of the seed (bubble) urn. */
    private void archive(Call call) throws IOException {
        String seed = call.param(0);
        byte[] zip = zip(seed);
        if (zip == null) {
            call.notFound("viewables of " + seed);
            return;
        }
        JsonArray urls = arr(obj("SignedUrl", call.baseUrl() + "/derivativeservice/v3/archives/" + seed,
                "Size", zip.length, "ETag", OssHandler.sha1(zip)));
        call.ok(obj("SignedUrls", urls));
    }

    private void archiveBytes(Call call) throws IOException {
        byte[] zip = zip(call.param(0));
        if (zip == null) {
            call.notFound("archive " + call.param(0));
            return;
        }
        call.bytes(200, "application/zip", zip);
    }

    private byte[] zip(String seed) throws IOException {
        JsonObject entry = manifestEntry(seed);
        if (entry == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(child(entry, "manifest").toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            for (JsonObject d : store.list("derivatives")) {
                if (str(entry, "bubble_urn").equals(str(d, "bubble_urn"))) {
                    String urn = str(d, "urn");
                    zip.putNextEntry(new ZipEntry(urn.substring(urn.indexOf('/') + 1)));
                    zip.write(store.getObject(Seed.DERIVATIVES_BUCKET, urn).data);
                    zip.closeEntry();
                }
            }
        }
        return out.toByteArray();
    }

    private JsonObject manifestEntry(String urn) {
        JsonObject entry = store.get("manifests", urn);
        if (entry == null) {
            entry = store.get("manifests", decodeUrn(urn));
        }
        return entry;
    }

    /** Decodes a base64 or base64-url urn ("_" and "-" accepted, padding optional). */
    static String decodeUrn(String encoded) {
        if (encoded == null) {
            return null;
        }
        String s = encoded.replace('_', '/').replace('-', '+').replace("=", "");
        while (s.length() % 4 != 0) {
            s += "=";
        }
        try {
            return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
    }
}
