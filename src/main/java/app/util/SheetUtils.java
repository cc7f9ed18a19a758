package app.util;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.issue.model.SheetInfo;

/**
 * Static helpers for a document's sheets: finding the sheet an issue, markup or RFI was placed on,
 * telling whether it is the sheet shown now, and naming the local files of a sheet.
 * <p>
 * An item names its sheet by guid, or by name when it has no guid. An item whose sheet name is the
 * document's own file name was placed on the document as a whole, which is its default sheet.
 */
public final class SheetUtils {

    private static final String KEY_SHEET_GUID = "sheetGUID";
    private static final String KEY_SHEET_NAME = "sheetName";
    private static final String PDF_MIME = "application/pdf";

    private SheetUtils() {
    }

    /**
     * The sheet guid that the markup metadata JSON holds, or null.
     */
    @Nullable
    public static String getSheetGuid(@Nullable JsonObject markupMetadata) {
        return getString(markupMetadata, KEY_SHEET_GUID);
    }

    /**
     * The sheet name that the markup metadata JSON holds, or null.
     */
    @Nullable
    public static String getSheetName(@Nullable JsonObject markupMetadata) {
        return getString(markupMetadata, KEY_SHEET_NAME);
    }

    @Nullable
    private static String getString(@Nullable JsonObject json, String key) {
        if (json == null) {
            return null;
        }
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /**
     * Whether the item names a sheet at all.
     */
    private static boolean hasSheet(@Nullable SheetInfo info) {
        return info != null && (!AppUtils2.isNullOrEmpty(info.sheetGuid()) || !AppUtils2.isNullOrEmpty(info.sheetName()));
    }

    private static boolean isSheetOf(@Nullable SheetInfo info, @Nullable SheetEntity sheet) {
        if (info == null || sheet == null) {
            return false;
        }
        if (!AppUtils2.isNullOrEmpty(info.sheetGuid())) {
            return TextUtils.equals(info.sheetGuid(), sheet.guid());
        }
        return TextUtils.equals(info.sheetName(), sheet.name());
    }

    /**
     * Whether the item was placed on the sheet shown now.
     */
    public static boolean matchesSheet(@Nullable SheetInfo info, @Nullable SheetEntity currentSheet,
                                       @Nullable String fileName) {
        return isSheetOf(info, currentSheet)
                || (info != null && currentSheet != null && TextUtils.equals(info.sheetName(), fileName)
                    && AppUtils2.isNullOrEmpty(info.sheetGuid()));
    }

    /**
     * Whether the item was placed on a sheet other than the one shown now.
     */
    public static boolean isOnOtherSheet(@Nullable SheetInfo info, @Nullable SheetEntity currentSheet,
                                         @Nullable String fileName) {
        return hasSheet(info) && !matchesSheet(info, currentSheet, fileName);
    }

    public static boolean isOnDifferentSheet(@Nullable SheetInfo info, @Nullable SheetEntity currentSheet,
                                             @Nullable String fileName) {
        return isOnOtherSheet(info, currentSheet, fileName);
    }

    /**
     * The sheet of the list that the item was placed on, or null when none is.
     */
    @Nullable
    public static SheetEntity findSheet(@Nullable List<SheetEntity> sheets, @Nullable SheetInfo info,
                                        @Nullable String fileName) {
        if (sheets == null || info == null) {
            return null;
        }
        for (SheetEntity sheet : sheets) {
            if (isSheetOf(info, sheet)) {
                return sheet;
            }
        }
        if (AppUtils2.isNullOrEmpty(info.sheetGuid()) && TextUtils.equals(info.sheetName(), fileName)
                && !sheets.isEmpty()) {
            return sheets.get(0);
        }
        return null;
    }

    @Nullable
    public static SheetEntity findSheetEntity(@Nullable List<SheetEntity> sheets, @Nullable SheetInfo info,
                                              @Nullable String fileName) {
        return findSheet(sheets, info, fileName);
    }

    @Nullable
    public static SheetEntity findMarkupSheet(@Nullable List<SheetEntity> sheets, @Nullable SheetInfo info,
                                              @Nullable String fileName) {
        return findSheet(sheets, info, fileName);
    }

    @Nullable
    public static SheetEntity findByGuid(@Nullable List<SheetEntity> sheets, @Nullable String guid) {
        if (sheets == null || AppUtils2.isNullOrEmpty(guid)) {
            return null;
        }
        return Manifest.findSheetByGuid(sheets, guid);
    }

    /**
     * The sheet whose viewable urn is the given one, or null.
     */
    @Nullable
    public static SheetEntity findByViewableUrn(@Nullable List<SheetEntity> sheets, @Nullable String viewableUrn) {
        if (sheets == null || AppUtils2.isNullOrEmpty(viewableUrn)) {
            return null;
        }
        for (SheetEntity sheet : sheets) {
            if (viewableUrn.equals(sheet.urn())) {
                return sheet;
            }
        }
        return null;
    }

    /**
     * The sheet a document opens on: the sheet of the file's viewable guid, else the first sheet.
     * Null when the manifest has no sheets.
     */
    @Nullable
    public static SheetEntity getDefaultSheet(@Nullable FileEntity file, @Nullable Manifest manifest) {
        if (manifest == null || manifest.sheets == null || manifest.sheets.isEmpty()) {
            return null;
        }
        if (file != null) {
            SheetEntity sheet = findByGuid(manifest.sheets, file.getViewableGuid());
            if (sheet != null) {
                return sheet;
            }
        }
        return manifest.sheets.get(0);
    }

    /**
     * Whether the new sheet is another sheet than the current one (another guid or urn).
     */
    public static boolean isSheetChanged(@Nullable SheetEntity currentSheet, @Nullable SheetEntity sheet,
                                         @Nullable String fileName) {
        if (currentSheet == null || sheet == null) {
            return currentSheet != sheet;
        }
        return !TextUtils.equals(currentSheet.guid(), sheet.guid())
                || !TextUtils.equals(currentSheet.urn(), sheet.urn());
    }

    public static boolean isPdfSheet(@Nullable SheetEntity sheet) {
        return sheet != null && (PDF_MIME.equals(sheet.mime()) || AppUtils2.isTrue(sheet.isSheetInNewPdfFormat()));
    }

    public static boolean isVectorPdfSheet(@Nullable SheetEntity sheet) {
        return sheet != null && AppUtils2.isTrue(sheet.isVectorPdf());
    }

    /**
     * Whether the sheet's translation failed, so the viewer can't show it.
     */
    public static boolean isSheetUnsupported(@Nullable SheetEntity sheet) {
        return sheet != null && ("failed".equals(sheet.translationStatus()) || "timeout".equals(sheet.translationStatus()));
    }

    /**
     * The urn as the viewer takes it: Base64, URL safe, without padding.
     */
    public static String encodeUrn(@Nullable String urn) {
        if (urn == null) {
            return "";
        }
        return Base64.encodeToString(urn.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * The urn up to its first '/': a derivative urn without the path of its output.
     */
    public static String getBaseUrn(@Nullable String urn) {
        if (urn == null) {
            return null;
        }
        int slash = urn.indexOf('/');
        return slash < 0 ? urn : urn.substring(0, slash);
    }

    /**
     * The name with every character that a file name can't hold replaced by '_'.
     */
    public static String toFileName(@Nullable String name) {
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    /**
     * A folder name for the urn: every character other than a letter, a digit, '.', '-' or '_'
     * replaced by '_'.
     */
    public static String urnToName(@Nullable String urn) {
        return urn == null ? "" : urn.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
