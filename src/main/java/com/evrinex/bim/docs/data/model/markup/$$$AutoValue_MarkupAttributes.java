/*
 * Builds MarkupAttributes from the current row of an Android Cursor. createFromCursor looks up
 * each column by name, turns SQL NULL into Java null, and passes the twenty-two values to the
 * AutoValue_MarkupAttributes constructor. MAPPER exposes the same call as an RxJava Func1 for
 * mapping query results. Five properties are read through adapter objects that take the cursor and
 * a column name; the rest use direct Cursor getters. The cursor must already sit on a row, since
 * no call here moves it.
 */
package com.evrinex.bim.docs.data.model.markup;

import rx.functions.Func1;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoWriteStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.markup.adapters.MarkupTagsAdapter;
import com.evrinex.bim.docs.data.model.markup.adapters.ResourceUrnsAdapter;

import java.util.List;

@SuppressWarnings("unused")
abstract class $$$AutoValue_MarkupAttributes extends $$$$AutoValue_MarkupAttributes {

    /**
     * Wraps createFromCursor so it can be passed wherever a Func1 from Cursor is
     * expected.
     */
    static final Func1<Cursor, MarkupAttributes> MAPPER =
            new Func1<Cursor, MarkupAttributes>() {
                @Override
                public AutoValue_MarkupAttributes call(Cursor inCursor) {
                    // Each mapped row goes through createFromCursor, so each row also gets fresh
                    // adapter instances.
                    return createFromCursor(inCursor);
                }
            };

    /**
     * Passes all twenty-two values straight to the parent in their declared order.
     */
    $$$AutoValue_MarkupAttributes(String createdAt, String syncedAt, String updatedAt,
                                  String createdBy, String createdByName, String description,
                                  String targetUrn, String targetUrnPage, String collectionUrn,
                                  ResourceUrns resourceUrns, Integer startingVersion,
                                  Integer closeVersion, String closedAt, String closedBy,
                                  JsonElementStringWrapper markupMetadata, String sheetGuid,
                                  String sheetName, MarkupTags tags, Boolean closable,
                                  String status, List<String> permittedStatuses,
                                  String extraDeletionStatus) {
        super(createdAt, syncedAt, updatedAt, createdBy, createdByName, description, targetUrn,
                targetUrnPage, collectionUrn, resourceUrns, startingVersion, closeVersion, closedAt,
                closedBy, markupMetadata, sheetGuid, sheetName, tags, closable, status,
                permittedStatuses, extraDeletionStatus);
    }

    @SuppressWarnings("ConstantConditions")
    static AutoValue_MarkupAttributes createFromCursor(Cursor inCursor) {
        // One adapter per adapted property is created on every call and used only for this row.
        NoWriteStringColumnAdapter adapterCreatedByName = new
                NoWriteStringColumnAdapter();
        ResourceUrnsAdapter adapterResourceUrns = new ResourceUrnsAdapter();
        JsonElementStringWrapperColumnAdapter adapterMarkupMetadata = new
                JsonElementStringWrapperColumnAdapter();
        MarkupTagsAdapter adapterTags = new MarkupTagsAdapter();
        StringListAdapter adapterPermittedStatuses = new StringListAdapter();


        // getColumnIndexOrThrow throws IllegalArgumentException when the name is missing from the
        // cursor, so the query must select every column named in this method.
        int columnIndexCreatedAt = inCursor.getColumnIndexOrThrow("created_at");
        String createdAt = inCursor.isNull(columnIndexCreatedAt) ? null :
                inCursor.getString(columnIndexCreatedAt);

        int columnIndexSyncedAt = inCursor.getColumnIndexOrThrow("synced_at");
        String syncedAt = inCursor.isNull(columnIndexSyncedAt) ? null :
                inCursor.getString(columnIndexSyncedAt);

        int columnIndexUpdatedAt = inCursor.getColumnIndexOrThrow("updated_at");
        String updatedAt = inCursor.isNull(columnIndexUpdatedAt) ? null :
                inCursor.getString(columnIndexUpdatedAt);

        int columnIndexCreatedBy = inCursor.getColumnIndexOrThrow("created_by");
        String createdBy = inCursor.isNull(columnIndexCreatedBy) ? null :
                inCursor.getString(columnIndexCreatedBy);

        // The adapter receives the cursor and column name and decides how the value is read,
        // including any null handling.
        String createdByName = adapterCreatedByName.fromCursor(inCursor, "created_by_name");

        int columnIndexDescription = inCursor.getColumnIndexOrThrow("description");
        String description = inCursor.isNull(columnIndexDescription) ? null :
                inCursor.getString(columnIndexDescription);

        int columnIndexTargetUrn = inCursor.getColumnIndexOrThrow("target_urn");
        String targetUrn = inCursor.isNull(columnIndexTargetUrn) ? null :
                inCursor.getString(columnIndexTargetUrn);

        int columnIndexTargetUrnPage = inCursor.getColumnIndexOrThrow("target_urn_page");
        String targetUrnPage = inCursor.isNull(columnIndexTargetUrnPage) ? null :
                inCursor.getString(columnIndexTargetUrnPage);

        int columnIndexCollectionUrn = inCursor.getColumnIndexOrThrow("collection_urn");
        String collectionUrn = inCursor.isNull(columnIndexCollectionUrn) ? null :
                inCursor.getString(columnIndexCollectionUrn);

        // This column name is camel case, unlike the snake-case names around it. equals and
        // hashCode call resourceUrns() without a null check, so the adapter is expected to return
        // non-null.
        ResourceUrns resourceUrns = adapterResourceUrns.fromCursor(inCursor, "resourceUrns");

        int columnIndexStartingVersion = inCursor.getColumnIndexOrThrow("starting_version");
        // getInt returns a primitive, so the isNull check is what keeps a SQL NULL as a null
        // Integer.
        Integer startingVersion = inCursor.isNull(columnIndexStartingVersion) ? null :
                inCursor.getInt(columnIndexStartingVersion);

        int columnIndexCloseVersion = inCursor.getColumnIndexOrThrow("close_version");
        Integer closeVersion = inCursor.isNull(columnIndexCloseVersion) ? null :
                inCursor.getInt(columnIndexCloseVersion);

        int columnIndexClosedAt = inCursor.getColumnIndexOrThrow("closed_at");
        String closedAt = inCursor.isNull(columnIndexClosedAt) ? null :
                inCursor.getString(columnIndexClosedAt);

        int columnIndexClosedBy = inCursor.getColumnIndexOrThrow("closed_by");
        String closedBy = inCursor.isNull(columnIndexClosedBy) ? null :
                inCursor.getString(columnIndexClosedBy);

        // markup_metadata is turned into a JsonElementStringWrapper by its column adapter, not
        // read as a plain string.
        JsonElementStringWrapper markupMetadata = adapterMarkupMetadata.fromCursor(inCursor,
                "markup_metadata");

        int columnIndexSheetGuid = inCursor.getColumnIndexOrThrow("sheet_guid");
        String sheetGuid = inCursor.isNull(columnIndexSheetGuid) ? null :
                inCursor.getString(columnIndexSheetGuid);

        int columnIndexSheetName = inCursor.getColumnIndexOrThrow("sheet_name");
        String sheetName = inCursor.isNull(columnIndexSheetName) ? null :
                inCursor.getString(columnIndexSheetName);

        // tags is read through MarkupTagsAdapter using the name "tags"; how the adapter maps that
        // name to columns is up to the adapter.
        MarkupTags tags = adapterTags.fromCursor(inCursor, "tags");

        int columnIndexClosable = inCursor.getColumnIndexOrThrow("closable");
        // The flag is stored as an integer, and only exactly 1 becomes true. Any other non-null
        // value, such as 0, 2 or -1, becomes false, and NULL stays null.
        Boolean closable = inCursor.isNull(columnIndexClosable) ? null :
                inCursor.getInt(columnIndexClosable) == 1;

        int columnIndexStatus = inCursor.getColumnIndexOrThrow("status");
        String status = inCursor.isNull(columnIndexStatus) ? null :
                inCursor.getString(columnIndexStatus);

        // The list comes from StringListAdapter, which decodes the single permitted_statuses
        // column.
        List<String> permittedStatuses = adapterPermittedStatuses.fromCursor(inCursor,
                "permitted_statuses");

        int columnIndexExtraDeletionStatus = inCursor.getColumnIndexOrThrow(
                "extra_deletion_status");
        // This value is read and stored, though equals and hashCode ignore it.
        String extraDeletionStatus = inCursor.isNull(columnIndexExtraDeletionStatus) ? null :
                inCursor.getString(columnIndexExtraDeletionStatus);

        // Arguments must follow the constructor's parameter order exactly. Many are adjacent
        // Strings, so a swap would compile and silently mislabel fields.
        return new AutoValue_MarkupAttributes(createdAt, syncedAt, updatedAt, createdBy,
                createdByName, description, targetUrn, targetUrnPage, collectionUrn, resourceUrns,
                startingVersion, closeVersion, closedAt, closedBy, markupMetadata, sheetGuid,
                sheetName, tags, closable, status, permittedStatuses, extraDeletionStatus);
    }
}
