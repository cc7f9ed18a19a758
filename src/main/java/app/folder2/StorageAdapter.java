/*
 * Binds a list of storage entries (folders, documents, seed files and section title rows) to
 * RecyclerView rows whose layout and view holder depend on the current StorageViewFormat.
 * setEntities or setEntitiesWithState feed the list, which is optionally given section titles,
 * sorted and diffed into the adapter. onBindViewHolder sends each row to bindFileItem or
 * bindFolderItem, and both rely on bindSyncState to turn syncEnabled, restricted and each entity's
 * sync status into a set of visible buttons, a progress bar and click listeners. Clicks and menu
 * picks are handed to the StorageActionListener. The injected fields are filled in
 * onAttachedToRecyclerView, and setViewFormat must be called before the first row is created.
 */
package app.folder2;

import static android.view.View.VISIBLE;
import static android.widget.RelativeLayout.ALIGN_PARENT_TOP;
import static android.widget.RelativeLayout.CENTER_IN_PARENT;
import static com.evrinex.bim.docs.data.model.action.enums.SyncStatus.NOT_SYNCED;
import static com.evrinex.bim.docs.data.model.action.enums.SyncStatus.SYNCED;
import static com.evrinex.bim.docs.data.model.action.enums.SyncStatus.SYNC_ERROR;
import static com.evrinex.bim.docs.data.model.storage.StorageAdapterItem.StorageEntityType.DOCUMENT;
import static com.evrinex.bim.docs.data.model.storage.StorageAdapterItem.StorageEntityType.FOLDER;
import static com.evrinex.bim.docs.data.model.storage.StorageAdapterItem.StorageEntityType.SEED_FILE;
import static com.evrinex.bim.docs.data.model.storage.UnsupportedFileTypes.FDX;
import static java.util.Locale.getDefault;
import static app.util.AppUtils2.isEmptyCollection;
import static app.util.AppUtils2.isLargeTablet;
import static app.util.AppUtils2.isNullOrEmpty;
import static app.util.AppUtils2.isTrue;
import static app.util.ViewHelpers.boldMatches;

import app.ui.binding.SingleTextBinding;
import app.storage.browser.StorageActionListener;
import logging.Logger;
import app.prefs.SettingsRepository;
import com.evrinex.bim360.docs.R;
import tracing.TraceSection;
import R.BaseActivity;
import app.util.AppUtils;
import app.util.FontManager;
import app.util.ImageLoader;
import app.util.ListDiff;
import app.util.ViewHelpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.StorageTitleItem;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat;
import com.evrinex.bim.docs.ui.storage.StorageTitleLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Storage files adapter.
 */
public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.ItemViewHolder> {


    /**
     * When true, bindSecondaryTitle prefers the file's secondary title over its file name, as long
     * as that title is not empty.
     */
    private boolean showSecondaryTitle;
    /**
     * Current rows in display order, so positions here match adapter positions. setEntities and
     * setEntitiesWithState change it only through ListDiff.applyDiffToAdapter.
     */
    private List<StorageAdapterItem> items;
    private StorageActionListener listener;
    /**
     * Dereferenced in onCreateViewHolder and getItemViewType without a null check, so it must be
     * set before the RecyclerView asks for any row.
     */
    private StorageViewFormat viewFormat;
    /**
     * When false, bindSyncState hides the whole sync container and bindFileTitle shows NOT_SYNCED
     * for every file.
     */
    private boolean syncEnabled;
    private boolean selectionMode = false;
    /**
     * Keyed by entity URN. In selection mode an entry must be present and true, and the file menu
     * must be enabled in settings, before the overflow button is shown. It is replaced as a whole
     * by setEntitiesWithState.
     */
    private Map<String, Boolean> loadingStates = new HashMap<>();

    /**
     * Null or empty means no highlighting; otherwise bindFileTitle bolds the matches in each file
     * name.
     */
    private String searchQuery = null;
    /**
     * Set by both setEntities methods. Folders show their sync state only while it is true;
     * otherwise their sync container is hidden.
     */
    private boolean showSectionTitles;
    
    /**
     * Filled only by the injection in onAttachedToRecyclerView, so bindFileItem's selection-mode
     * branch depends on that having run.
     */
    @Inject
    SettingsRepository userSettings;
    /**
     * Also injected in onAttachedToRecyclerView; it loads each non-FDX file's icon and badge and
     * reports whether the load worked.
     */
    @Inject
    ImageLoader fileActionHandler;
    /**
     * Changes how sync state is shown: when unrestricted, a SYNCED entity not on its latest
     * version is shown as NOT_SYNCED, progress is shown only when unrestricted, and the viewables
     * button logic and selection flag read it too.
     */
    private boolean restricted;

    /**
     * Starts with an empty list; rows appear only after setEntities or setEntitiesWithState.
     */
    public StorageAdapter(StorageActionListener storageActionListener) {
        this.listener = storageActionListener;
        items = new ArrayList<>();
    }

    /**
     * Title types get a simple bold label row. Files and folders inflate the layout that the view
     * format picks for them, and that layout must contain item_storage_gridview; otherwise the
     * error is logged and null is returned. LIST rows get a ListViewHolder, which bindFileItem
     * later casts to when the format is LIST.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final StorageAdapterItem.StorageEntityType type = viewFormat.getEntityType(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type.isTitle()) {
            final SingleTextBinding binding = SingleTextBinding.inflate(inflater, parent, false);
            FontManager.applyTypeface(binding.labelText, "fonts/ArtifaktElementBold.ttf");
            return new ItemViewHolder(binding.getRoot());
        }

        // Left at 0 for any non-title type not handled by the switch.
        int layoutResource = 0;
        switch (type) {
            case DOCUMENT:
            case SEED_FILE:
                layoutResource = viewFormat.getDocumentLayoutRes();
                break;
            case FOLDER:
                layoutResource = viewFormat.getFolderLayoutRes();
                break;
        }
        final View itemView = inflater.inflate(layoutResource, parent, false);
        if (itemView != null && itemView.findViewById(R.id.item_storage_gridview) != null) {
            View gridView = itemView.findViewById(R.id.item_storage_gridview);
            // The list layout gets large vertical and small horizontal margins with no elevation;
            // other formats get one even margin on all sides.
            applyGridMargins(itemView, gridView, viewFormat == StorageViewFormat.LIST);
            return viewFormat == StorageViewFormat.LIST ? new ListViewHolder(itemView) : new ItemViewHolder(itemView);
        } else {
            Logger.e("Invalid view type %s when trying to create view holder", viewType);
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The view format maps the entity type to a view type number, and onCreateViewHolder maps it
     * back to the entity type through the same format, so both must use the same format.
     */
    @Override
    public int getItemViewType(int position) {
        final StorageAdapterItem entity = items.get(position);
        return viewFormat.getItemViewType(entity.storageEntityType());
    }

    /**
     * The RecyclerView's context must itself be a BaseActivity, since it is cast directly; the
     * activity component then fills the injected fields.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        BaseActivity activity = (BaseActivity) recyclerView.getContext();
        activity.getComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        StorageAdapterItem entity = items.get(position);

        // Files and folders have their own binders; any other type, such as the section title
        // items added by withSectionTitles, only gets its display title.
        switch (entity.storageEntityType()) {
            case DOCUMENT:
            case SEED_FILE:
                // A file with no sync status is bound too, so a recycled holder keeps nothing of
                // the item it showed before; bindSyncState treats the missing status as NOT_SYNCED.
                bindFileItem(holder, context, (FileEntity) entity);
                break;
            case FOLDER:
                bindFolderItem(holder, context, entity);
                break;
            default:
                ((TextView) holder.titleLayout).setText(getDisplayTitle(context, entity));
                break;
        }
    }

    /**
     * Get the title of the entity.
     *
     * @param context The context
     * @param entity  The entity
     * @return The title (or "" in case it was not found)
     */
    private String getDisplayTitle(Context context, StorageAdapterItem entity) {
        final String title = entity.title();
        final Integer titleId = entity.titleResId();

        // Prefers the literal title over the resource id: a title "Plans" wins even when
        // titleResId is set; with a null or empty title and an id, the string resource is used;
        // with neither, an error is logged and "" is returned so the row still binds.
        if (!isNullOrEmpty(entity.title())) {
            return entity.title();
        } else if (titleId != null) {
            return context.getString(titleId);
        } else {
            Logger.e("Missing title for entity: title=%s, titleResId=null", title);
            return "";
        }
    }

    private void applyGridMargins(View rootView, View gridView, boolean isListViewTablet) {
        final GridLayoutManager.LayoutParams gridParams = (GridLayoutManager.LayoutParams) gridView.getLayoutParams();

        Resources res = rootView.getResources();
        // The parameter is true exactly when the view format is LIST, as passed from
        // onCreateViewHolder.
        if (isListViewTablet) {
            int gridMargin = (int) res.getDimension(R.dimen.grid_margin_large);
            int gridMarginSmall = (int) res.getDimension(R.dimen.grid_margin_normal);

            gridParams.setMargins(gridMarginSmall, gridMargin, gridMarginSmall, gridMargin);
            gridView.setElevation(0);
        } else {
            int margin = (int) res.getDimension(R.dimen.listview_grid_item_margin);
            gridParams.setMargins(margin, margin, margin, margin);
        }
        gridView.setLayoutParams(gridParams);
    }

    /**
     * Set the view format.
     *
     * @param format The type of views to show.
     */
    public void setViewFormat(StorageViewFormat format) {
        // Does not notify the adapter, so rows that already exist keep their old layout until they
        // are created again.
        viewFormat = format;
    }

    /**
     * A click on the primary (download) button is reported as file selection.
     */
    private void onDownloadClicked(StorageAdapterItem entity, View button) {
        Logger.d("Download button clicked for file: %s", entity.title());
        listener.onFileSelected(entity);
    }

    /**
     * Shared by the progress bar and the secondary button, which both report the cancel as a long
     * click on the item to the listener.
     */
    private void onDownloadCancelClicked(@NonNull StorageAdapterItem entity) {
        Logger.d("Download cancel button clicked for item %s", entity.title());
        listener.onItemLongClicked(entity);
    }

    /**
     * The popup is anchored to the holder's actions button, not the clicked view.
     */
    private void showActionsMenu(ItemViewHolder viewHolder, StorageAdapterItem item, View view) {
        Logger.d("Actions button clicked");
        PopupMenu popupMenu = new PopupMenu(viewHolder.itemView.getContext(), viewHolder.actionsButton);

        // Reads the entity's raw status, not the one bindSyncState may have turned into
        // NOT_SYNCED, so an entity shown as not synced can still get the synced menu.
        boolean isSyncedStatus = SyncStatus.SYNCED.equals(item.getSyncStatus());
        int menuRes = isSyncedStatus ? R.menu.storage_actions_synced : R.menu.storage_actions_download;
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(item, menuItem));
        popupMenu.setGravity(Gravity.CENTER_HORIZONTAL);
        popupMenu.show();
    }

    /**
     * Ids from both menu resources are matched, so either menu works: download items report file
     * selection, and remove items report an item click.
     */
    private boolean onMenuItemSelected(StorageAdapterItem item, MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();

        if (menuItemId == R.id.menu_storage_item_download_offline || menuItemId == R.id.menu_download) {
            listener.onFileSelected(item);
        } else if (menuItemId == R.id.menu_storage_item_remove_offline || menuItemId == R.id.menu_remove_download) {
            listener.onItemClicked(item);
        }
        // Returns true for every item, so each pick counts as handled even when no id matches.
        return true;
    }

    private void onCancelButtonClicked(StorageAdapterItem item, View button) {
        onDownloadCancelClicked(item);
    }

    /**
     * The cast holds because onBindViewHolder only wires this for FOLDER rows.
     */
    private void onFolderClicked(StorageAdapterItem item, View folderItemView) {
        Logger.d("Folder clicked: %s", item.title());
        listener.onFolderSelected((FolderEntity) item);
    }

    private void onFileClicked(FileEntity entity, View fileItemView) {
        Logger.d("File clicked: %s", entity.title());
        listener.onFileOpened(entity);
    }

    private void onDownloadCancelTapped(StorageAdapterItem item, View button) {
        onDownloadCancelClicked(item);
    }

    /**
     * getAdapterPosition is read when the click happens, not at bind time, so it reflects moves
     * since binding and can be NO_POSITION if the row is being removed.
     */
    private void notifyFileInfoRequested(FileEntity entity, ItemViewHolder viewHolder, View itemView) {
        listener.onFileOpenedForResult(entity, viewHolder.getAdapterPosition());
    }

    /**
     * Used for LIST rows on large tablets. The grid details view shows only when there is both a
     * set name and a secondary title, and the title text view starts hidden each time.
     */
    private void updateGridTitles(ListViewHolder viewHolder, boolean hasFileTitle, CharSequence version, boolean isSecondaryTitle) {
        AppUtils.setVisibleOrGone(hasFileTitle && isSecondaryTitle, viewHolder.gridDetailsView);
        AppUtils.setGone(viewHolder.titleTextView);
        if (version == null) {
            return;
        }
        // With neither a secondary title nor a set name, the version goes into the title layout
        // itself; otherwise it is shown in the separate title text view.
        if (!isSecondaryTitle && !hasFileTitle) {
            ((StorageTitleLayout) viewHolder.titleLayout).setVersion(version);
        } else {
            AppUtils.setVisible(viewHolder.titleTextView);
            viewHolder.titleTextView.setText(version);
        }
    }

    /**
     * Used for LIST rows on other devices. The details view follows the set name's visibility, and
     * the version is placed according to which other titles are shown.
     */
    private void updateListTitles(ListViewHolder viewHolder, boolean hasFileTitle, CharSequence version, boolean isSecondaryTitle) {
        AppUtils.setVisibleOrGone(hasFileTitle, viewHolder.detailsView);
        if (version == null) {
            AppUtils.setGone(viewHolder.versionTextView, viewHolder.titleTextView);
        } else if (!hasFileTitle) {
            if (isSecondaryTitle) {
                viewHolder.titleTextView.setText(version);
                AppUtils.setVisible(viewHolder.titleTextView);
                AppUtils.setGone(viewHolder.versionTextView);
            } else {
                AppUtils.setGone(viewHolder.versionTextView, viewHolder.titleTextView);
                ((StorageTitleLayout) viewHolder.titleLayout).setVersion(version);
            }
        } else {
            // With a set name, the version text view carries the version and the title text view
            // is hidden.
            if (viewHolder.versionTextView != null) {
                viewHolder.versionTextView.setText(version);
            }
            AppUtils.setVisible(viewHolder.versionTextView);
            AppUtils.setGone(viewHolder.titleTextView);

        }
    }

    /**
     * hasFileTitle is true when the file has a set name. In GRID format it forces the title onto
     * one line, so the set name and the title fit together.
     */
    private void bindFileTitle(Context context, ItemViewHolder viewHolder, FileEntity item, boolean hasFileTitle) {
        String filename = getDisplayTitle(context, item);
        StorageTitleLayout layout = (StorageTitleLayout) viewHolder.titleLayout;
        if (viewFormat == StorageViewFormat.GRID) {
            layout.setSingleLine(hasFileTitle);
        }
        // When sync is disabled, every file shows NOT_SYNCED whatever its real status, as does a
        // file with no status.
        if (syncEnabled && item.getSyncStatus() != null) {
            layout.setOfflineStatus(item.getSyncStatus());
        } else {
            layout.setOfflineStatus(NOT_SYNCED);
        }
        layout.setAecModelData(isTrue(item.isAecModelDataMissing()));

        // The shown name is lowercased with the default locale, and the query is lowercased the
        // same way before boldMatches, so name and query are compared in one case; "Plan.PDF" with
        // query "PLAN" shows "plan.pdf" with "plan" in bold.
        SpannableStringBuilder spannable = new SpannableStringBuilder(filename.toLowerCase(getDefault()));
        if (!isNullOrEmpty(searchQuery)) {
            spannable = boldMatches(spannable, searchQuery.toLowerCase(getDefault()));
        }
        layout.setText(spannable);
    }

    /**
     * The secondary line is shown only for DOCUMENT rows. Every call resets the title layout's
     * version to "" so a recycled row drops its old version before updateGridTitles or
     * updateListTitles may set it again.
     */
    private void bindSecondaryTitle(ListViewHolder viewHolder, FileEntity item, boolean isSecondaryTitleVisible) {
        AppUtils.setVisibleOrGone(isSecondaryTitleVisible, viewHolder.secondaryTextView);
        if (viewHolder.secondaryTextView != null && isSecondaryTitleVisible) {
            viewHolder.secondaryTextView.setText(showSecondaryTitle && !isNullOrEmpty(item.getFileSecondaryTitle())
                    ? item.getFileSecondaryTitle() : item.fileName());
        }
        ((StorageTitleLayout) viewHolder.titleLayout).setVersion("");
    }

    /**
     * Folder sync state is shown only when section titles were requested by the last setEntities
     * call; in other cases the sync container is hidden.
     */
    private void bindFolderItem(ItemViewHolder viewHolder, Context context, StorageAdapterItem item) {
        ((TextView) viewHolder.titleLayout).setText(getDisplayTitle(context, item));
        viewHolder.itemView.setOnClickListener(v -> {
            TraceSection.enter(v);
            try {
                onFolderClicked(item, v);
            } finally {
                TraceSection.exit();
            }
        });

        if (showSectionTitles) {
            bindSyncState(viewHolder, item);
        } else {
            AppUtils.setGone(viewHolder.contentContainer);
        }
    }

    /**
     * Every call resets the set name, buttons, title, icon style, sync state, list layout rules
     * and titles, because holders are recycled between files.
     */
    private void bindFileItem(ItemViewHolder viewHolder, Context context, @NonNull FileEntity entity) {
        List<String> setsNames = entity.currentVersion().setsNames();
        // Only the first set name is shown; a null or empty list gives no set name, and the label
        // is then hidden.
        String setName = isEmptyCollection(setsNames) ? null : setsNames.get(0);
        viewHolder.titleText.setText(setName);
        boolean isSetNameVisible = setName != null;
        AppUtils.setVisibleOrGone(isSetNameVisible, viewHolder.titleText);
        // Local file entities keep the primary button's space but hide it (INVISIBLE rather than
        // GONE).
        AppUtils.setVisibleOrInvisible(!entity.isLocalFileEntity(), viewHolder.primaryButton);
        bindFileTitle(context, viewHolder, entity, isSetNameVisible);

        // Example: with a folder URN and restricted off, the viewables buttons are hidden; with
        // restricted on, they are hidden only once viewables are synced; with no folder URN, they
        // are always shown.
        boolean showViewablesButton = !(entity.folderUrn() != null && (!restricted || isTrue(entity.isViewablesSynced())));

        // extraViews is null when the layout has none of the three extra buttons.
        AppUtils.setVisibleOrGone(showViewablesButton,
                viewHolder.extraViews != null ? viewHolder.extraViews.toArray(new View[0]) : null);
        viewHolder.itemView.setOnClickListener(v -> {
            TraceSection.enter(v);
            try {
                onFileClicked(entity, v);
            } finally {
                TraceSection.exit();
            }
        });

        // FDX files get no selection border
        if (entity.mimeType() != null && entity.mimeType().equals(FDX.getMimeType())) {
            applySelectionStyle(viewHolder.backgroundView, false);
        } else {
            // List items lose the selection border when the image fails to load, grid items keep it
            fileActionHandler.loadFileWithCallback(this, entity, viewHolder.statusIcon, viewHolder.statusBadge, new ImageLoader.LoadCallback() {
                @Override
                public void onLoadFailed() {
                    if (viewHolder instanceof ListViewHolder) {
                        applySelectionStyle(viewHolder.backgroundView, false);
                    } else {
                        applySelectionStyle(viewHolder.backgroundView, true);
                    }
                }

                @Override
                public void onLoadSucceeded() {
                    applySelectionStyle(viewHolder.backgroundView, true);
                }
            });
        }

        // The sync state is bound before the LIST-only title work so its visibility changes come
        // first.
        bindSyncState(viewHolder, entity);
        // Both casts below rely on LIST rows having been created as ListViewHolder in
        // onCreateViewHolder.
        if (viewFormat == StorageViewFormat.LIST) {
            final Integer versionNumber = entity.currentVersion().revisionNumber();
            final CharSequence version = versionNumber == null ? null : context.getString(R.string.component_asset_card_version, versionNumber);
            boolean isSecondaryTitle = entity.storageEntityType() == DOCUMENT;
            ListViewHolder listViewHolder = (ListViewHolder) viewHolder;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listViewHolder.listLayout.getLayoutParams();
            // The list block is centred only when there is neither a secondary title nor a set
            // name; otherwise it is aligned to the top.
            int rule = !isSecondaryTitle && !isSetNameVisible ? CENTER_IN_PARENT : ALIGN_PARENT_TOP;
            // The opposite rule is removed first because recycled params still hold the rule from
            // the previous file, and RelativeLayout would apply both.
            params.removeRule(rule == CENTER_IN_PARENT ? ALIGN_PARENT_TOP : CENTER_IN_PARENT);
            params.addRule(rule);
            listViewHolder.listLayout.setLayoutParams(params);

            bindSecondaryTitle(listViewHolder, entity, isSecondaryTitle);

            // Large tablets use the grid-style title placement even in LIST format.
            if (isLargeTablet(context)) {
                updateGridTitles(listViewHolder, isSetNameVisible, version, isSecondaryTitle);
            } else {
                updateListTitles(listViewHolder, isSetNameVisible, version, isSecondaryTitle);
            }
        }

        // Outside selection mode the background, selected flag and overflow button are left as
        // they are.
        if (selectionMode) {
            viewHolder.itemView.setBackground(context.getResources().getDrawable(R.drawable.background_selectable_tablet));
            // Marked selected only in restricted mode and only while the file is not downloaded.
            viewHolder.itemView.setSelected(restricted && !entity.isDownloaded());
            // Show the overflow menu button only when it is enabled for this file
            if (loadingStates.get(entity.getUrn()) != null && loadingStates.get(entity.getUrn()) && userSettings.isFileMenuEnabled()) {
                viewHolder.overflowButton.setVisibility(View.VISIBLE);
                viewHolder.overflowButton.setOnClickListener(view -> {
                    TraceSection.enter(view);
                    try {
                        notifyFileInfoRequested(entity, viewHolder, view);
                    } finally {
                        TraceSection.exit();
                    }
                });
            } else { // Hide dropdown menu
                viewHolder.overflowButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Apply item selection/de-selection style.
     *
     * @param view     The view
     * @param selected To select or not to select...
     */
    private void applySelectionStyle(View view, boolean selected) {
        // The selected state adds a thin border drawable with 1dp padding on each side so the
        // border shows around the content; deselecting removes both the background and the
        // padding.
        if (selected) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.background_selected_thin_border));
            int size = ViewHelpers.dpToPx(1);
            view.setPadding(size, size, size, size);
        } else {
            view.setBackgroundResource(0);
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Turns flags and the entity's status into one visible combination of primary, secondary,
     * actions, progress and pending views, then wires their clicks. Used for both files and
     * folders.
     */
    private void bindSyncState(ItemViewHolder viewHolder, @NonNull StorageAdapterItem entity) {
        // True for everything except a FileEntity whose MIME type equals the FDX type; folders
        // always count as true.
        final boolean isNotVsd = !(entity instanceof FileEntity && ((FileEntity) entity).mimeType() != null &&
                ((FileEntity) entity).mimeType().equals(FDX.getMimeType()));

        // With sync off, or for FDX files, the sync container is hidden and no click listeners are
        // set.
        if (!syncEnabled || !isNotVsd) {
            AppUtils.setGone(viewHolder.contentContainer);
        } else {
            // A missing status is treated as NOT_SYNCED, then SYNCED is downgraded: not restricted
            // and not on the latest downloaded version gives NOT_SYNCED, while restricted mode
            // keeps SYNCED.
            SyncStatus status = entity.getSyncStatus() != null ? entity.getSyncStatus() : NOT_SYNCED;
            status = status == SYNCED && !restricted && !entity.isDownloadedLatestVersion() ? NOT_SYNCED : status;

            boolean isFile = entity.storageEntityType().isFile();

            // Only files get the dimmed error styling; folders keep their icons as they are.
            if (isFile) {
                applySyncStatusStyle(viewHolder, status);
            }

            boolean isDownloadButtonVisible = entity.isDownloadable();

            // SYNCED shows the actions menu; PENDING shows the indeterminate indicator with a
            // cancel button; NOT_SYNCED and CANCELED show the download button; SYNC_ERROR shows
            // the actions menu; other values are only logged.
            switch (status) {
                case SYNCED:
                    AppUtils.setInvisible(viewHolder.primaryButton, viewHolder.progressBar, viewHolder.secondaryButton);
                    AppUtils.setGone(viewHolder.pendingIndicator);
                    AppUtils.setVisible(viewHolder.contentContainer, viewHolder.actionsButton);
                    postTouchDelegate(viewHolder, viewHolder.actionsButton);
                    break;
                case PENDING:
                    AppUtils.setInvisible(viewHolder.primaryButton, viewHolder.actionsButton, viewHolder.progressBar);
                    AppUtils.setVisible(viewHolder.pendingIndicator, viewHolder.secondaryButton);
                    postTouchDelegate(viewHolder, viewHolder.secondaryButton);
                    break;
                // Starting and in-progress share one look. Unrestricted rows show a determinate
                // progress bar with the current syncProgress; restricted rows hide the bar and the
                // actions button.
                case STARTING:
                case SYNC_IN_PROGRESS:
                    if (!restricted) {
                        AppUtils.setInvisible(viewHolder.primaryButton, viewHolder.actionsButton);
                        AppUtils.setVisible(viewHolder.progressBar, viewHolder.secondaryButton);
                        AppUtils.setGone(viewHolder.pendingIndicator);
                        if (viewHolder.progressBar != null) {
                            viewHolder.progressBar.setActivated(!restricted);
                            viewHolder.progressBar.setProgress(entity.syncProgress());
                        }
                    } else {
                        AppUtils.setInvisible(viewHolder.primaryButton, viewHolder.progressBar, viewHolder.actionsButton);
                    }
                    postTouchDelegate(viewHolder, viewHolder.secondaryButton);
                    break;
                // The sync container shows only when the entity can be downloaded, so a row with
                // nothing to download has no download button.
                case NOT_SYNCED:
                case CANCELED:
                    AppUtils.setInvisible(viewHolder.progressBar, viewHolder.actionsButton, viewHolder.secondaryButton);
                    AppUtils.setVisible(viewHolder.primaryButton);
                    AppUtils.setGone(viewHolder.pendingIndicator);
                    AppUtils.setVisibleOrGone(isDownloadButtonVisible, viewHolder.contentContainer);
                    postTouchDelegate(viewHolder, viewHolder.primaryButton);
                    break;
                // The error label is set only for files and is empty in LIST format, while the
                // dimmed icons come from applySyncStatusStyle.
                case SYNC_ERROR:
                    AppUtils.setInvisible(viewHolder.progressBar, viewHolder.primaryButton, viewHolder.secondaryButton);
                    AppUtils.setVisible(viewHolder.actionsButton);
                    AppUtils.setGone(viewHolder.pendingIndicator);
                    AppUtils.setVisibleOrGone(isDownloadButtonVisible, viewHolder.contentContainer);
                    postTouchDelegate(viewHolder, viewHolder.actionsButton);
                    if (isFile) {
                        if (viewFormat == StorageViewFormat.LIST) {
                            viewHolder.statusText.setText("");
                        } else {
                            viewHolder.statusText.setText(R.string.component_status_label_error_title);
                        }
                    }
                    break;
                default:
                    Logger.e("Storage Adapter doesn't know how to handle %s status", status.getValue());
                    break;
            }

            // Listeners are bound after visibility so each button's handler matches the entity now
            // in this holder.
            bindClickListeners(viewHolder, entity, isDownloadButtonVisible);
        }
    }

    /**
     * Deferred through the container's message queue so the hit rectangles are read after the
     * visibility changes above have been laid out. Nothing happens when the layout has no content
     * container.
     */
    private void postTouchDelegate(ItemViewHolder viewHolder, View view) {
        if (viewHolder.contentContainer != null) {
            viewHolder.contentContainer.post(() -> expandTouchArea(viewHolder, view));
        }
    }

    /**
     * SYNC_ERROR dims the icon and badge to 40% opacity, swaps in the unsupported background and
     * shows the status text; every other status restores full opacity and hides the text.
     */
    private void applySyncStatusStyle(ItemViewHolder viewHolder, SyncStatus status) {
        if (SYNC_ERROR == status) {
            viewHolder.statusIcon.setAlpha(0.4f);
            viewHolder.statusBadge.setAlpha(0.4f);
            viewHolder.backgroundView.setBackgroundResource(R.drawable.background_unsupported);
            AppUtils.setVisible(viewHolder.statusText);
        } else {
            viewHolder.statusIcon.setAlpha(1.0f);
            viewHolder.statusBadge.setAlpha(1.0f);
            AppUtils.setGone(viewHolder.statusText);
        }
    }

    /**
     * Extend the click area of a view.
     *
     * @param holder The view holder.
     * @param view   The view whose click area should be extended.
     */
    private static void expandTouchArea(ItemViewHolder holder, View view) {
        // The delegate is set on the container's parent, and a View holds only one TouchDelegate,
        // so each call replaces the previous one for this row.
        View contentContainer = holder.contentContainer;
        View parent = contentContainer != null ? (View) contentContainer.getParent() : null;

        if (parent != null) {
            // When the target or the container is not visible, the delegate is cleared so taps do
            // not reach a hidden button.
            if (view != null && view.getVisibility() == VISIBLE && holder.contentContainer.getVisibility() == VISIBLE) {
                Rect content = new Rect();
                holder.contentContainer.getHitRect(content);

                Rect target = new Rect();
                view.getHitRect(target);

                // The button's rectangle is moved from container to parent coordinates, then grown
                // by this size on every side; example: container at left 10, top 20, button at
                // (0,0,40,40) and size 8 give (left 2, top 12, right 58, bottom 68).
                float size = view.getResources().getDimension(R.dimen.clickable_area_size);
                target.top += content.top - size;
                target.left += content.left - size;
                target.bottom += content.top + size;
                target.right += content.left + size;

                parent.setTouchDelegate(new TouchDelegate(target, view));
            } else {
                parent.setTouchDelegate(null);
            }
        }
    }

    /**
     * Every listener is set again on each bind, so it captures the current entity and not one from
     * an earlier bind of this holder.
     */
    private void bindClickListeners(ItemViewHolder viewHolder, @NonNull StorageAdapterItem entity, boolean isDownloadButtonVisible) {
        // The primary button gets a listener only when the entity can be downloaded.
        if (viewHolder.primaryButton != null && isDownloadButtonVisible) {
            viewHolder.primaryButton.setOnClickListener(v -> {
                TraceSection.enter(v);
                try {
                    onDownloadClicked(entity, v);
                } finally {
                    TraceSection.exit();
                }
            });
        }
        if (viewHolder.actionsButton != null) {
            viewHolder.actionsButton.setOnClickListener(v -> {
                TraceSection.enter(v);
                try {
                    showActionsMenu(viewHolder, entity, v);
                } finally {
                    TraceSection.exit();
                }
            });
        }
        // Tapping the progress bar and tapping the secondary button both cancel the download.
        if (viewHolder.progressBar != null) {
            viewHolder.progressBar.setOnClickListener(v -> {
                TraceSection.enter(v);
                try {
                    onCancelButtonClicked(entity, v);
                } finally {
                    TraceSection.exit();
                }
            });
        }
        if (viewHolder.secondaryButton != null) {
            viewHolder.secondaryButton.setOnClickListener(v -> {
                TraceSection.enter(v);
                try {
                    onDownloadCancelTapped(entity, v);
                } finally {
                    TraceSection.exit();
                }
            });
        }
    }

    /**
     * showSectionTitles also enables folder sync state in bindFolderItem. With neither flag set,
     * the caller's own list is sorted in place and then diffed into the adapter.
     */
    public void setEntities(List<StorageAdapterItem> newItems, boolean showTitles, boolean showSectionTitles) {
        this.showSectionTitles = showSectionTitles;
        if (showTitles || showSectionTitles) {
            newItems = withSectionTitles(newItems);
        }

        // Sorting relies on StorageAdapterItem's compareTo, which also decides where the title
        // items added by withSectionTitles end up.
        Collections.sort(newItems);
        ListDiff.applyDiffToAdapter(items, newItems, this);
    }

    /**
     * Updates the adapter with new entities and new state for a secondary icon.
     *
     * @param newItems          The new items that should be set as data set.
     * @param showTitles        Show the type titles.
     * @param showSectionTitles Show the type titles and the sync state of folders.
     * @param secondaryIconMap  Current Secondary icon state.
     */
    public void setEntitiesWithState(List<StorageAdapterItem> newItems, boolean showTitles, boolean showSectionTitles, Map<String, Boolean> secondaryIconMap) {
        this.showSectionTitles = showSectionTitles;
        // Also replaces the overflow-menu states with the caller's map, which is stored rather
        // than copied, so later changes to that map show on the next bind.
        loadingStates = secondaryIconMap;
        if (showTitles || showSectionTitles) {
            newItems = withSectionTitles(newItems);
        }

        Collections.sort(newItems);
        ListDiff.applyDiffToAdapter(items, newItems, this);
    }

    /**
     * Set the search query for bolding matching text.
     *
     * @param query The search string to bold.
     */
    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }

    /**
     * Add section titles to a list of {@link StorageAdapterItem} items.
     *
     * @param data The items to augment with structure titles.
     * @return A new list of items with section titles.
     */
    private List<StorageAdapterItem> withSectionTitles(List<StorageAdapterItem> data) {
        // Builds a new list, so the caller's list is never changed here. Items failing
        // isSupportedStorageAdapterItem are dropped, and title items are appended at the end for
        // sorting to place.
        List<StorageAdapterItem> adapterItems = new ArrayList<>();
        for (StorageAdapterItem item : data) {
            if (item.isSupportedStorageAdapterItem()) {
                adapterItems.add(item);
            }
        }

        // The type checks scan the original input, not the filtered list, so a title is added
        // whenever the input has that type. Only SEED_FILE entries trigger the files title.
        boolean containsSupportedFiles = containsEntityType(data, SEED_FILE);
        if (containsSupportedFiles) {
            adapterItems.add(new StorageTitleItem(StorageAdapterItem.StorageEntityType.FILES_TITLE));
        }

        boolean containsFolders = containsEntityType(data, FOLDER);
        if (containsFolders) {
            adapterItems.add(new StorageTitleItem(StorageAdapterItem.StorageEntityType.FOLDERS_TITLE));
        }
        boolean containsDocuments = containsEntityType(data, DOCUMENT);
        if (containsDocuments) {
            adapterItems.add(new StorageTitleItem(StorageAdapterItem.StorageEntityType.DOCUMENTS_TITLE));
        }

        return adapterItems;
    }

    /**
     * Check whether any item in a list of {@link StorageAdapterItem} items is of a type.
     *
     * @param items The items to check.
     * @param type  The type to check.
     * @return true if any of the items is of the given type.
     */
    private boolean containsEntityType(List<StorageAdapterItem> items, @NonNull StorageAdapterItem.StorageEntityType type) {
        // Stops at the first match; an empty list gives false.
        for (StorageAdapterItem entity : items) {
            if (type.equals(entity.storageEntityType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stored; rows already shown use the new value when they are next bound.
     */
    public void setShowSecondaryTitle(boolean isSecondaryTitleVisible) {
        showSecondaryTitle = isSecondaryTitleVisible;
    }

    /**
     * Notifies on every call, even when the value is unchanged, since every row's sync container
     * depends on it.
     */
    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows only when the value actually changes.
     */
    public void setRestricted(boolean restricted) {
        if (restricted != this.restricted) {
            this.restricted = restricted;
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setRestricted, this stores restricted without notifying, so rows already bound keep
     * their look until they are bound again.
     */
    public void setSelectionMode(boolean selectionMode, boolean isRestricted) {
        this.selectionMode = selectionMode;
        restricted = isRestricted;
    }

    /**
     * Looks up every known view by id once per holder. Any of them can be null when the inflated
     * layout lacks it, including title rows, which also use this holder type.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            titleLayout = itemView.findViewById(R.id.item_storage_title);
            titleText = itemView.findViewById(R.id.tv_set_name);
            contentContainer = itemView.findViewById(R.id.item_storage_content_container);
            primaryButton = itemView.findViewById(R.id.item_storage_button_primary);
            secondaryButton = itemView.findViewById(R.id.item_storage_button_secondary);
            progressBar = itemView.findViewById(R.id.item_storage_progress);
            actionsButton = itemView.findViewById(R.id.item_storage_actions);
            backgroundView = itemView.findViewById(R.id.item_storage_background);
            statusIcon = itemView.findViewById(R.id.item_storage_icon);
            extraIcon = itemView.findViewById(R.id.item_storage_extra_icon);
            statusBadge = itemView.findViewById(R.id.item_storage_extra_badge);
            statusText = itemView.findViewById(R.id.item_storage_status);
            pendingIndicator = itemView.findViewById(R.id.item_storage_progress_indeterminate);
            overflowButton = itemView.findViewById(R.id.overflow_menu_button);

            View firstButton = itemView.findViewById(R.id.item_storage_extra_viewables_button);
            View secondButton = itemView.findViewById(R.id.item_storage_extra_image_button);
            View thirdButton = itemView.findViewById(R.id.btn_extra);

            // extraViews stays null when none of the three buttons exists, and otherwise holds
            // only those that do, in a fixed order.
            if (firstButton != null || secondButton != null || thirdButton != null) {
                extraViews = new ArrayList<>();
                if (firstButton != null) extraViews.add(firstButton);
                if (secondButton != null) extraViews.add(secondButton);
                if (thirdButton != null) extraViews.add(thirdButton);
            }
        }

         View titleLayout;
        @Nullable
         TextView titleText;
        @Nullable
         View contentContainer;
        @Nullable
         View primaryButton;
        @Nullable
         View secondaryButton;
        @Nullable
         ProgressBar progressBar;
        @Nullable
         View actionsButton;
        @Nullable
         View backgroundView;
        @Nullable
         ImageView statusIcon;
        @Nullable
         View extraIcon;
        @Nullable
         View statusBadge;
        @Nullable
         TextView statusText;
        @Nullable
         View pendingIndicator;
        @Nullable
         List<View> extraViews;
        @Nullable
         ImageView overflowButton;
    }

    /**
     * Created only in LIST format, so code that casts to it must run only in that format.
     */
    public class ListViewHolder extends ItemViewHolder {
        public ListViewHolder(View itemView) {
            super(itemView);
            bindListViews();
        }

        /**
         * Called after the base lookups in the constructor; these views can also be null if a list
         * layout lacks them.
         */
        private void bindListViews() {
            titleTextView = itemView.findViewById(R.id.item_storage_list_title);
            versionTextView = itemView.findViewById(R.id.item_storage_list_version);
            secondaryTextView = itemView.findViewById(R.id.tv_file_name);
            detailsView = itemView.findViewById(R.id.list_details);
            gridDetailsView = itemView.findViewById(R.id.grid_details);
            listLayout = itemView.findViewById(R.id.list_layout);
        }
        
        @Nullable
         TextView titleTextView;
        @Nullable
         TextView versionTextView;
        @Nullable
         TextView secondaryTextView;
        @Nullable
         View detailsView;
        @Nullable
         View gridDetailsView;
        @Nullable
         View listLayout;
    }
}
