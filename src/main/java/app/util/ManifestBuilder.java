/*
 * Converts a bubble tree response into a Manifest of numbered sheets plus model-data resources,
 * and builds thumbnail URLs from a template. The constructor fills the template synchronously from
 * the first base URL and the current geo region. It then subscribes so that later changes to
 * either one rewrite the volatile template that thumbnailUrl reads. buildManifest walks the tree
 * depth-first through addSheets, which calls createSheet to pick each sheet's resources by mime
 * type and role.
 */
package app.util;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.BubbleChild;
import com.evrinex.bim.docs.data.model.viewer.BubblesResponse;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import app.assignee.GeoRegionProvider;
import app.prefs.SettingsRepository;

import java.util.List;

import rx.Observable;
import logging.AppLogger;

public class ManifestBuilder {

    private final GeoRegionProvider session;
    private final SettingsRepository config;
    /**
     * Written from the subscription on the IO scheduler and read by callers of thumbnailUrl on
     * other threads, so volatile makes each new template visible to them.
     */
    private volatile String thumbnailUrlTemplate;


    public ManifestBuilder(GeoRegionProvider session, SettingsRepository config) {
        this.session = session;
        this.config = config;
        // Runs in the constructor so the template is set before any thumbnailUrl call. It blocks
        // until the base URL observable emits.
        subscribeRegion();
    }

    /**
     * Returns the next free page index. A 2d or 3d node with a guid and children becomes one
     * sheet, and its children are not walked. Other nodes with children are walked recursively.
     * For example, starting at 0 with [A:2d, B:folder[C:3d]], A gets 0, C gets 1, and 2 is
     * returned.
     */
    private Integer addSheets(FileEntity file, List<BubbleChild> children, Manifest manifest, Integer index) {
        int i = index;
        for (BubbleChild child : children) {
            if (("2d".equals(child.role()) || "3d".equals(child.role())) && child.guid() != null && child.children() != null) {
                // The index is incremented even when createSheet returns null, so a failed sheet
                // still uses up its page number.
                SheetEntity sheet = createSheet(file, child, i++);
                if (sheet != null) {
                    manifest.sheets.add(sheet);
                } else {
                    AppLogger.Logger.e("Unable to find sheet with guid %1$s in file %2$s", file.getViewableGuid(), file.getBubbleUrn());
                }
            } else if (child.children() != null) {
                // nested nodes continue the sheet numbering
                i = addSheets(file, child.children(), manifest, i);
            }
            // This check is separate from the sheet branches, so any visited child with this role
            // and a guid is added as a resource, whether or not it also became a sheet.
            if ("Autodesk.AEC.ModelData".equals(child.role()) && child.guid() != null) {
                manifest.addResource(child);
            }
        }
        return i;
    }

    /**
     * Returns null when the node has no children or no usable primary resource. An svf resource
     * ends the scan at once. Otherwise later f2d or vector pdf-page matches overwrite
     * childResource, and the scan stops early only when the primary, zip and strings resources
     * have all been found.
     */
    private SheetEntity createSheet(FileEntity file, BubbleChild sheetNode, Integer pageIndex) {
        SheetEntity sheet = null;
        List<BubbleChild> resources = sheetNode.children();
        if (resources != null) {
            BubbleChild childResource = null;
            BubbleChild zipResource = null;
            BubbleChild stringResource = null;
            BubbleChild linkResource = null;
            BubbleChild pdfPageResource = null;
            boolean isNewPdf = false;
            for (BubbleChild resource : resources) {
                if ("application/autodesk-svf".equals(resource.mime())) {
                    // 2d/3d svf
                    childResource = resource;
                    break; // 2d/3d sheets take priority. We can stop the search here.
                } else if ("application/autodesk-f2d".equals(resource.mime())) {
                    // f2d
                    childResource = resource;

                } else if ("application/zip".equals(resource.mime()) && "leaflet-zip".equals(resource.role())) {
                    // leaflet zip
                    isNewPdf = resource.isNewPdfFormat();
                    zipResource = resource;

                } else if ("pdf-strings".equals(resource.role())) {
                    // leaflet pdf strings
                    stringResource = resource;

                } else if ("pdf-links".equals(resource.role())) {
                    // leaflet pdf links
                    linkResource = resource;

                } else if ("pdf-page".equals(resource.role()) && AppUtils2.isTrue(sheetNode.isVectorPdf())) {
                    // leaflet pdf page, only used for vector pdfs
                    childResource = resource;
                    // pdfPageResource is set only in the vector-pdf branch. Its presence later
                    // decides whether isVectorPdf is passed or null.
                    pdfPageResource = childResource;
                }
                if (childResource != null && zipResource != null && stringResource != null) {
                    break;
                }
            }

            if (childResource == null) {
                AppLogger.Logger.e("Sheet not found, extracting sheet for unknown type, returning null");
            } else {
                // Optional resources that were not found are passed as null URNs.
                sheet = SheetEntity.newSheet(
                        file,
                        sheetNode,
                        childResource.urn(),
                        childResource.mime(),
                        zipResource != null ? zipResource.urn() : null,
                        stringResource != null ? stringResource.urn() : null,
                        linkResource != null ? linkResource.urn() : null,
                        pdfPageResource != null ? pdfPageResource.urn() : null,
                        pageIndex,
                        isNewPdf,
                        pdfPageResource != null ? sheetNode.isVectorPdf() : null
                );
            }
        }
        return sheet;
    }

    /**
     * The true result only satisfies combineLatest's combiner. The emitted value is ignored, and
     * the only effect is the template update.
     */
    private Boolean onRegionChanged(String apiRealm, String city) {
        updateUrlTemplate(apiRealm, city);
        return true;
    }

    @SuppressWarnings("ConstantConditions")
    private void subscribeRegion() {
        Observable<String> baseApi = config.observeBaseUrlForgeApi();
        // toBlocking().first() blocks the constructing thread for the first base URL, and
        // session.getGeoRegion() is expected to be non-null here.
        updateUrlTemplate(baseApi.distinctUntilChanged().toBlocking().first(), session.getGeoRegion().getDerivativeServiceRegion());
        // combineLatest emits once both streams have emitted and again on each distinct change.
        // Its first emission repeats the values already applied above.
        Observable.combineLatest(baseApi.distinctUntilChanged(),
                session.observeGeoRegion().distinctUntilChanged().map(GeoRegion::getDerivativeServiceRegion),
                this::onRegionChanged
        ).compose(AppUtils2.getIoTransformer()).subscribe();
    }

    private void updateUrlTemplate(String apiRealm, String city) {
        // The signed-service flag is read on every update, so a change to it only takes effect on
        // the next base URL or region emission.
        String endPoint = config.isSignedDsEnabled() ? "https://cdn.example" : apiRealm;
        // In the template, %1$s takes the bare URN and %2$s takes the optional guid fragment.
        thumbnailUrlTemplate = endPoint + "/derivativeservice/v2/regions/" + city + "/thumbnails/%1$s?type=large&%2$s";
    }

    /**
     * A null response or one without children yields an empty Manifest.
     */
    public Manifest buildManifest(FileEntity file, BubblesResponse bubbleManifest) {
        Manifest manifest = new Manifest();

        if (bubbleManifest != null && bubbleManifest.children() != null) {
            addSheets(file, bubbleManifest.children(), manifest, 0);
        }

        return manifest;
    }

    /**
     * bubbleUrn must be non-null. For example, "a:b:ABC/x" becomes "ABC/x" after the last colon
     * and then "ABC" before the first slash. With a null guid, the second placeholder becomes "".
     */
    public String thumbnailUrl(String bubbleUrn, String viewableGuid) {
        // Drop any prefix up to the last colon
        if (bubbleUrn.contains(":")) {
            bubbleUrn = bubbleUrn.substring(bubbleUrn.lastIndexOf(':') + 1);
        }
        // Only the part before the first slash is used
        if (bubbleUrn.contains("/")) {
            bubbleUrn = bubbleUrn.substring(0, bubbleUrn.indexOf('/'));
        }
        String guid = (viewableGuid != null) ? String.format("&guid=%1$s", viewableGuid) : "";
        return String.format(thumbnailUrlTemplate, bubbleUrn, guid);
    }

}
