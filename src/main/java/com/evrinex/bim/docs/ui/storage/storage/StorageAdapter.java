package com.evrinex.bim.docs.ui.storage.storage;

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

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.StorageItem;
import com.evrinex.bim.docs.data.model.storage.StorageItem.ItemType;
import com.evrinex.bim.docs.data.model.storage.TitleItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.viewformat.ViewFormat;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim.docs.ui.storage.StorageTitleLayout;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import navigation.StorageNavigationListener;

import logging.Logger;

import app.util.ImageLoader;
import v5.ListUpdater;
import utils.FontHelper;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import config.AdapterHelper;

/**
 * Shows storage items, section headings, folders, documents and seed files, in the layouts chosen
 * by viewMode. It reports clicks to the StorageNavigationListener.
 */
public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.StorageViewHolder> {

    ImageLoader thumbnailLoader;

    AdapterHelper permissionChecker;

    private List<StorageItem> items;

    private boolean selectionMode = false;

    private boolean offlineOnly;
    private String searchQuery = null;
    private boolean offlineMode;
    private StorageNavigationListener listener;
    private ViewFormat viewMode;
    private boolean showDownloadInfo;
    private boolean useDisplayName;
    /**
     * Maps file id to whether that file may be deleted. It starts empty, so no delete button shows
     * until updateItemsWithFilters supplies a map.
     */
    private Map<String, Boolean> deletableFiles = new HashMap<>();

    public StorageAdapter(StorageNavigationListener dataNavigationListener) {
        listener = dataNavigationListener;
        items = new ArrayList<>();
    }

    /**
     * Sets the search query that will be used in highlighting the view.
     *
     * @param searchQuery Search term to apply to storage view.
     */
    public void setSearchQuery(String searchQuery) {
        // Takes effect at the next bind; no refresh is triggered.
        this.searchQuery = searchQuery;
    }

    /**
     * Sets the current view mode for the adapter.
     *
     * @param viewMode Sets the current view format for the storage.
     */
    public void setViewMode(ViewFormat viewMode) {
        // Must be set before the adapter is first asked for view types. It triggers no refresh, so
        // bound rows keep their old layout.
        this.viewMode = viewMode;
    }

    /**
     * Turns offline mode on or off and refreshes the list. Download information is only shown in
     * offline mode.
     *
     * @param offlineMode Turns on/off the offlineMode of the storage view.
     */
    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
        notifyDataSetChanged();
    }

    /**
     * Sets whether items are shown in selection mode and whether only offline items are shown.
     *
     * @param selectionMode Determines whether item is in selection mode of not.
     */
    public void setSelectionState(boolean selectionMode, boolean offlineOnly) {
        // Unlike setOfflineOnly, this does not refresh rows; the change is seen at the next bind.
        this.selectionMode = selectionMode;
        this.offlineOnly = offlineOnly;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView's context must implement ComponentProvider. thumbnailLoader and
        // permissionChecker are null until this injection runs.
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).component().inject(this);
    }

    public void setOfflineOnly(boolean offlineOnly) {
        // Refreshes only on an actual change.
        if (offlineOnly != this.offlineOnly) {
            this.offlineOnly = offlineOnly;
            notifyDataSetChanged();
        }
    }

    /**
     * Determines whether documents show their display name instead of their name.
     */
    public void setUseDisplayName(boolean useDisplayName) {
        this.useDisplayName = useDisplayName;
    }

    /**
     * Update the list of Items that are shown.  If "addTitles" or "showDownloads" is true, only
     * available items are kept and the section headings are added to the list of items we show.
     *
     * @param items         - List of items we show
     * @param addTitles     - Whether we add the headings to the list or not.
     * @param showDownloads - Whether we show the download information for folders
     */
    public void updateItems(List<StorageItem> items,
                            boolean addTitles,
                            boolean showDownloads) {
        showDownloadInfo = showDownloads;

        // Without titles the caller's own list is sorted in place. StorageItem's ordering
        // therefore decides where headings fall among the items.
        List<StorageItem> shownItems = items;
        if (addTitles || showDownloads) {
            shownItems = addSectionTitles(items);
        }
        Collections.sort(shownItems);

        ListUpdater.update(this.items, shownItems, this);
    }

    /**
     * Update the list of Items that are shown together with the deletable state of the files. If
     * "addTitles" or "showDownloads" is true, only available items are kept and the section
     * headings are added to the list of items we show.
     *
     * @param items           - List of items we show
     * @param addTitles       - Whether we add the headings to the list or not.
     * @param showDownloads   - Whether we show the download information for folders
     * @param deletableByType - Map of file id to whether the file can be deleted.
     */
    public void updateItemsWithFilters(List<StorageItem> items,
                                       boolean addTitles,
                                       boolean showDownloads,
                                       Map<String, Boolean> deletableByType) {
        showDownloadInfo = showDownloads;
        // The given map replaces the previous one by reference. Files missing from it count as not
        // deletable, and a null map fails once a document is bound in selection mode.
        this.deletableFiles = deletableByType;

        List<StorageItem> shownItems = items;
        if (addTitles || showDownloads) {
            shownItems = addSectionTitles(items);
        }
        Collections.sort(shownItems);

        ListUpdater.update(this.items, shownItems, this);
    }

    // region - Base Adapter overrides

    @Override
    public StorageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is mapped back through the same viewMode that produced it in
        // getItemViewType. Switching viewMode without a full refresh can mismatch the two.
        final ItemType itemType = viewMode.getItemType(viewType);
        @LayoutRes int layout = 0;

        StorageViewHolder storageViewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Title rows use one fixed layout in every view mode and always get the base holder.
        if (itemType.isTitle()) {
            View titleView = inflater.inflate(R.layout.storage_title_item, parent, false);
            FontHelper
                    .setFont((TextView) titleView.findViewById(androidx.media.R.id.title),
                             "fonts/ArtifaktElementBold.ttf");
            return new StorageViewHolder(titleView);
        }

        switch (itemType) {
            case DOCUMENT:
            case SEED_FILE:
                layout = viewMode.getDocumentLayout();
                break;
            case FOLDER:
                layout = viewMode.getFolderLayout();
                break;
        }

        View view = inflater.inflate(layout, parent, false);
        // Only layouts containing card_view get a holder. Otherwise the view type is logged and
        // null is returned.
        if (view != null && view.findViewById(R.id.card_view) != null) {
            final View card = view.findViewById(R.id.card_view);
            boolean isList = viewMode == ViewFormat.LIST;
            applyCardMargins(view, card, isList);
            // bindDocument casts to StorageListViewHolder whenever viewMode is LIST, so LIST mode
            // must create the list holder here.
            storageViewHolder = isList ? new StorageListViewHolder(view)
                                       : new StorageViewHolder(view);
        } else {
            Logger.error("Invalid view type %s when trying to create view holder", viewType);
        }

        return storageViewHolder;
    }

    @Override
    public void onBindViewHolder(StorageViewHolder holder, int position) {

        Context context = holder.itemView.getContext();
        final StorageItem item = items.get(position);

        switch (item.getItemType()) {
            case FOLDER:
                bindFolder(holder, context, item);
                break;
            case DOCUMENT:
            case SEED_FILE:
                // bindDocument reaches bindDownloadState, whose switch needs a non-null status, so
                // documents without one are skipped.
                if (item.getSyncStatus() != null) {
                    // DOCUMENT and SEED_FILE rows are expected to be FileEntity instances; any
                    // other class fails this cast.
                    bindDocument(holder, context, (FileEntity) item);
                }
                break;
            // Title rows and any other type only set the title text, so their title view must be a
            // TextView.
            default:
                ((TextView) holder.title).setText(getDisplayTitle(context, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewMode.getItemViewType(items.get(position).getItemType());
    }
    // endregion - Base Adapter overrides

    public class StorageViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.thumbnail_container)
        View thumbnailContainer;

        @BindView(androidx.media.R.id.title)
        View title;

        @Nullable
        @BindViews({R.id.card_mask, R.id.card_thumbnail_mask, R.id.card_details_mask})
        List<View> mMasks;

        @Nullable
        @BindView(R.id.file_subtitle)
        TextView set;

        @Nullable
        @BindView(R.id.download_info_container)
        View downloadInfoContainer;

        @Nullable
        @BindView(R.id.download_button)
        View downloadButton;

        @Nullable
        @BindView(R.id.cancel_download_button)
        View cancelDownloadButton;

        @Nullable
        @BindView(R.id.download_progress_bar)
        ProgressBar downloadProgressBar;

        @Nullable
        @BindView(R.id.actions_button)
        View actionsButton;

        @Nullable
        @BindView(R.id.thumbnail_holder)
        View thumbnailHolder;

        @Nullable
        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        @Nullable
        @BindView(R.id.placeholder)
        View placeholder;

        @Nullable
        @BindView(R.id.thumbnail_overlay_text)
        TextView thumbnailOverlayText;

        @Nullable
        @BindView(R.id.pending_indication)
        View pendingIndication;

        @Nullable
        @BindView(R.id.delete_file)
        ImageView deleteFile;

        public StorageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class StorageListViewHolder extends StorageViewHolder {

        @Nullable
        @BindView(R.id.version_indicator_in_set)
        TextView versionIndicatorInSet;

        @Nullable
        @BindView(R.id.version_indicator_in_file)
        TextView versionIndicatorInFile;

        @Nullable
        @BindView(R.id.file_name)
        TextView fileName;

        @Nullable
        @BindView(R.id.set_container)
        View setContainer;

        @Nullable
        @BindView(R.id.file_subtitle_separator)
        View subtitleSeparator;

        @Nullable
        @BindView(R.id.details_container)
        View listDetailsContainer;

        public StorageListViewHolder(View itemView) {
            super(itemView);
        }
    }

    //region Bind entity methods
    private void bindFolder(StorageViewHolder holder, Context context, StorageItem item) {
        ((TextView) holder.title).setText(getDisplayTitle(context, item));
        // Listeners are set on every bind so a recycled row always reports its current item.
        holder.itemView.setOnClickListener(view -> onFolderClicked(item, view));
        if (showDownloadInfo) {
            bindDownloadState(holder, item);
        } else {
            ViewUtils2.hide(holder.downloadInfoContainer);
        }

    }

    private void bindDocument(StorageViewHolder holder, Context context, @NonNull FileEntity file) {

        List<String> sets = file.getVersionInfo().getSetNames();
        // Only the first set name is shown. No sets gives null, which hides the subtitle and is
        // treated as no set. Document layouts must contain file_subtitle.
        String setName = ViewUtils2.isEmpty(sets) ? null : sets.get(0);
        holder.set.setText(setName);
        boolean hasSet = setName != null;
        ViewUtils2.setVisibleIf(hasSet, holder.set);
        // Read-only files keep the download button visible but disabled.
        ViewUtils2.setEnabledIf(!file.isReadOnly(), holder.downloadButton);

        // Depending on the content (i.e. whether the set is displayed, show the title/version in one
        // line or two).
        bindTitle(context, holder, file, hasSet);

        // Masks show when there is no thumbnail, or when the offline-only view shows a non-AEC
        // model. A holder without masks passes null.
        ViewUtils2.setVisibleIf(file.getThumbnail() == null
                                || (offlineOnly && !ViewUtils2.isAecModel(file.getAecModelData())),
                                holder.mMasks != null ? holder.mMasks.toArray(new View[0]) : null);

        holder.itemView.setOnClickListener(view -> onFileClicked(file, view));
        // List rows lose the frame while the placeholder shows and grid rows keep it. A failed
        // load always adds the frame.
        thumbnailLoader.loadThumbnail(this, file, holder.thumbnail, holder.placeholder,
                                      new ImageLoader.ThumbnailCallback() {
                                          @Override
                                          public void onPlaceholderShown() {
                                              if (holder instanceof StorageListViewHolder) {
                                                  applyCardBackground(holder.thumbnailHolder, false);
                                              } else {
                                                  applyCardBackground(holder.thumbnailHolder, true);
                                              }
                                          }

                                          @Override
                                          public void onLoadFailed() {
                                              applyCardBackground(holder.thumbnailHolder, true);
                                          }
                                      }
        );
        bindDownloadState(holder, file);

        if (viewMode == ViewFormat.LIST) {
            Integer version = file.getVersionInfo().getVersionNumber();
            // A missing version number gives no version text, and both version indicators are then
            // hidden.
            String versionName = version == null ? null : context.getString(R.string.version_short, version);

            boolean isDocument = file.getItemType() == ItemType.DOCUMENT;

            // This cast holds because onCreateViewHolder creates StorageListViewHolder in LIST
            // mode. The list layout must contain details_container.
            StorageListViewHolder listViewHolder = (StorageListViewHolder) holder;
            final RelativeLayout.LayoutParams detailsParams = (RelativeLayout.LayoutParams) listViewHolder.listDetailsContainer
                    .getLayoutParams();
            // Documents and files in a set take two lines and are top-aligned; other files are
            // centred vertically.
            int rule = isDocument || hasSet ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.CENTER_IN_PARENT;
            detailsParams.addRule(rule);
            listViewHolder.listDetailsContainer.setLayoutParams(detailsParams);
            // Must run before bindListSubtitle or bindListVersion: it clears the version beside
            // the title, which they may then set again.
            bindListFileName(listViewHolder, file, isDocument);
            if (ViewUtils2.isTablet(context)) {
                bindListSubtitle(listViewHolder, hasSet, versionName, isDocument);
            } else {
                bindListVersion(listViewHolder, hasSet, versionName, isDocument);
            }
        }

        // The gray-or-white selector only applies in selection mode.
        if (selectionMode) {
            holder.itemView.setBackground(context.getResources().getDrawable(
                    R.drawable.selector_background_gray_or_white));

            // In the offline-only view a row is drawn selected while its file is not selected. In
            // any other view it is drawn unselected.
            holder.itemView.setSelected(
                    offlineOnly
                    && !file.isSelected());
            // Delete is offered only when the map marks the file deletable and deletion is
            // allowed. Selection-mode document layouts must contain delete_file, which is used
            // without a null check.
            if (deletableFiles.get(file.getId()) != null &&  deletableFiles.get(file.getId())
                    && permissionChecker.isDeletionAllowed()) {
                holder.deleteFile.setVisibility(View.VISIBLE);
                holder.deleteFile.setOnClickListener(view -> onDeleteFileClicked(file, holder, view));
            } else {
                holder.deleteFile.setVisibility(View.GONE);
            }
        }
    }
    //endregion - bind entity methods

    //region - On click methods.

    private void onFileClicked(FileEntity file, View view) {
        Logger.debug("File clicked: %s", file.getTitle());
        listener.onFileSelected(file);
    }

    private void onDeleteFileClicked(FileEntity file, StorageViewHolder holder, View view) {
        // getAdapterPosition returns NO_POSITION when the row is no longer bound to the adapter.
        listener.onDeleteFile(file, holder.getAdapterPosition());
    }

    private void onFolderClicked(StorageItem item, View view) {
        Logger.debug("Folder clicked: %s", item.getTitle());
        // Only FOLDER rows get this listener, so the item is a FolderEntity.
        listener.onFolderSelected((FolderEntity) item);
    }

    private void onDownloadClicked(StorageItem file, View view) {
        Logger.debug("Download button clicked for file: %s", file.getTitle());
        listener.onDownload(file);
    }

    /**
     * Cancels the current download.
     *
     * @param item - Item whose download we want to cancel.
     */
    private void cancelDownload(@NonNull final StorageItem item) {
        Logger.debug("Download cancel button clicked for item %s", item.getTitle());
        listener.onCancelDownload(item);
    }

    private void onCancelButtonClicked(StorageItem item, View view) {
        cancelDownload(item);
    }

    private void onProgressBarClicked(StorageItem item, View view) {
        cancelDownload(item);
    }

    private void showActionsMenu(StorageViewHolder holder, StorageItem item, View view) {
        Logger.debug("Actions button clicked");
        PopupMenu popupMenu = new PopupMenu(holder.itemView.getContext(), holder.actionsButton);
        // Any status other than SYNCED, null included, opens the error actions menu.
        final boolean synced = SyncStatus.SYNCED.equals(item.getSyncStatus());
        final int menuId = synced ? R.menu.storage_offline_actions_menu
                                  : R.menu.storage_error_actions_menu;
        popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItem -> onActionMenuItemSelected(item, menuItem));
        popupMenu.setGravity(Gravity.CENTER_HORIZONTAL);
        popupMenu.show();
    }

    private boolean onActionMenuItemSelected(StorageItem item, MenuItem menuItem) {
        @IdRes int menuId = menuItem.getItemId();
        // Two menu ids map to each action. Any other id is ignored but still reported as handled.
        switch (menuId) {
            case R.id.menu_remove_from_device:
            case R.id.menu_cancel_failed_download:
                listener.onRemoveFromDevice(item);
                break;
            case R.id.menu_retry_failed_download:
            case R.id.menu_update_downloaded_file:
                listener.onDownload(item);
                break;
        }
        return true;
    }
    //endregion Onclick methods

    //region - bind util methods

    /**
     * Binds only the download state view.  Used when the selection state of a entity changes but it
     * sync state remains unchanged.
     *
     * @param holder Current Holder
     * @param item   STorage Item we are binding
     */
    private void bindDownloadState(final StorageViewHolder holder, @NonNull StorageItem item) {
        // Outside offline mode the method returns before updateButtonClicks, so the download,
        // action and cancel listeners are not rebound.
        if (!offlineMode) {
            // We only update this view if offline
            ViewUtils2.hide(holder.downloadInfoContainer);
            return;
        }

        SyncStatus finalSyncStatus = item.getSyncStatus();

        // Outside the offline-only view a synced item that is not local is shown as not synced.
        boolean shouldHide = finalSyncStatus == SyncStatus.SYNCED
                             && !offlineOnly
                             && !item.isLocal();
        // Only the local status is changed; the item itself keeps SYNCED.
        if (shouldHide) {
            finalSyncStatus = SyncStatus.NOT_SYNCED;
        }
        // Only types with thumbnails reach updateThumbnailAlpha, which dereferences the thumbnail
        // views without null checks.
        final boolean hasThumbnail = item.getItemType().hasThumbnail();
        if (hasThumbnail) {
            updateThumbnailAlpha(holder, finalSyncStatus);
        }
        final boolean shouldShowDownloadInfo = item.shouldShowInfo();
        // finalSyncStatus must not be null here, since a switch on a null enum throws. Document
        // rows are only bound when their sync status is non-null.
        switch (finalSyncStatus) {
            case NOT_SYNCED:
            case CANCELED:
                ViewUtils2.hideAll(holder.downloadProgressBar, holder.actionsButton,
                                   holder.cancelDownloadButton);
                ViewUtils2.show(holder.downloadButton);
                ViewUtils2.hide(holder.pendingIndication);
                ViewUtils2.setVisibleIf(shouldShowDownloadInfo, holder.downloadInfoContainer);
                extendTouchArea(holder, holder.downloadButton);
                break;
            // STARTING falls through and is drawn exactly like SYNC_IN_PROGRESS.
            case STARTING:

            case SYNC_IN_PROGRESS:
                // In the offline-only view a running download shows no progress bar, and the
                // cancel button keeps its current visibility.
                if (!offlineOnly) {
                    ViewUtils2.hideAll(holder.downloadButton, holder.actionsButton);
                    ViewUtils2.show(holder.downloadProgressBar, holder.cancelDownloadButton);
                    ViewUtils2.hide(holder.pendingIndication);
                    if (holder.downloadProgressBar != null) {
                        holder.downloadProgressBar.setActivated(!offlineOnly);
                        holder.downloadProgressBar
                                .setProgress(item.getDownloadProgress());
                    }
                } else {
                    ViewUtils2.hideAll(holder.downloadButton, holder.downloadProgressBar,
                                       holder.actionsButton);
                }
                extendTouchArea(holder, holder.cancelDownloadButton);
                break;
            case SYNCED:
                ViewUtils2.hideAll(holder.downloadButton, holder.downloadProgressBar,
                                   holder.cancelDownloadButton);
                ViewUtils2.hide(holder.pendingIndication);
                ViewUtils2.show(holder.downloadInfoContainer, holder.actionsButton);
                extendTouchArea(holder, holder.actionsButton);
                break;
            case PENDING:
                ViewUtils2.hideAll(holder.downloadButton, holder.actionsButton,
                                   holder.downloadProgressBar);
                ViewUtils2.show(holder.pendingIndication, holder.cancelDownloadButton);
                extendTouchArea(holder, holder.cancelDownloadButton);
                break;
            case SYNC_ERROR:
                ViewUtils2.hideAll(holder.downloadProgressBar, holder.downloadButton,
                                   holder.cancelDownloadButton);
                ViewUtils2.show(holder.actionsButton);
                ViewUtils2.hide(holder.pendingIndication);
                ViewUtils2.setVisibleIf(shouldShowDownloadInfo, holder.downloadInfoContainer);
                // downloadButton was hidden just above, so the posted update finds it invisible
                // and clears the parent's touch delegate.
                extendTouchArea(holder, holder.downloadButton);
                if (hasThumbnail) {
                    // List rows dim the thumbnail on failure without overlay text.
                    if (viewMode == ViewFormat.LIST) {
                        // in list view the overlay shows no text
                        holder.thumbnailOverlayText.setText("");
                    } else {
                        holder.thumbnailOverlayText.setText(R.string.download_failed);
                    }
                }
                break;
            default:
                Logger.error("Storage Adapter doesn't know how to handle %s status",
                             finalSyncStatus.getValue());
                break;

        }

        // Listeners are attached after visibility is set. The download click is only wired when
        // the item shows download info.
        updateButtonClicks(holder, item, shouldShowDownloadInfo);
    }

    /**
     * Extends the touch area of the given view once the download info container has been laid
     * out. The touch delegate is set only when both views are visible.
     *
     * @param holder   - item holder
     * @param touchAro - touch view we will evaluate
     */
    private void extendTouchArea(StorageViewHolder holder, final View touchAro) {
        if (holder.downloadInfoContainer == null) {
            return;
        }

        // Posted so the hit rects are read after layout, when the visibility changes made in this
        // bind have been applied.
        holder.downloadInfoContainer.post(() -> updateTouchDelegate(holder, touchAro));
    }

    /**
     * Dims the thumbnail and shows the overlay text when the download failed, otherwise restores
     * the thumbnail and hides the overlay text.
     *
     * @param holder Current Holder
     */
    private void updateThumbnailAlpha(StorageViewHolder holder, SyncStatus syncStatus) {
        // A failed download dims the thumbnail and placeholder to 40% opacity.
        if (SyncStatus.SYNC_ERROR == syncStatus) {
            holder.thumbnail.setAlpha(0.4f);
            holder.placeholder.setAlpha(0.4f);
            holder.thumbnailHolder.setBackgroundResource(R.drawable.ic_frame_gray_black_fill);
            ViewUtils2.show(holder.thumbnailOverlayText);
        } else {
            holder.thumbnail.setAlpha(1.0f);
            holder.placeholder.setAlpha(1.0f);
            ViewUtils2.hide(holder.thumbnailOverlayText);
        }
    }

    /**
     * Return the displayTitle.  Uses the title, else the title resource, else an empty string.
     *
     * @param context - Context the item is bound to.
     * @param item    - Item who we want to obtain the display tite for
     * @return The display title as a string
     */
    private String getDisplayTitle(Context context, StorageItem item) {
        String title = item.getTitle();
        Integer titleResId = item.getTitleResId();

        // An empty title counts as missing and falls back to the resource.
        if (!ViewUtils2.isNullOrEmpty(item.getTitle())) {
            return item.getTitle();
        }

        if (titleResId != null) {
            return context.getString(titleResId);
        }

        // Neither a title nor a title resource: log it and fall back to an empty string.
        Logger.error("Missing title for entity: title=%s, titleResId=null", title);

        return "";
    }

    /**
     * Only available items are kept, but headings are decided from the full input. A type whose
     * items are all unavailable still gets its heading. Example: an unavailable folder plus a
     * document gives the document, FOLDERS_TITLE and DOCUMENTS_TITLE. Position comes from the
     * later sort, not from the order added here.
     */
    private List<StorageItem> addSectionTitles(List<StorageItem> items) {
        List<StorageItem> itemsWithTitles = new ArrayList<>();
        // Keep only the available items; a heading is added for each item type in the list.

        for (StorageItem item : items) {
            if (item.isAvailable()) {
                itemsWithTitles.add(item);
            }
        }

        // Seed files are grouped under the FILES_TITLE heading.
        if (containsType(items, ItemType.SEED_FILE)) {
            itemsWithTitles.add(new TitleItem(ItemType.FILES_TITLE));
        }

        if (containsType(items, ItemType.FOLDER)) {
            itemsWithTitles.add(new TitleItem(ItemType.FOLDERS_TITLE));
        }

        if (containsType(items, ItemType.DOCUMENT)) {
            itemsWithTitles.add(new TitleItem(ItemType.DOCUMENTS_TITLE));
        }

        return itemsWithTitles;
    }

    private boolean containsType(List<StorageItem> items, @NonNull StorageItem.ItemType type) {
        for (StorageItem item : items) {
            if (type.equals(item.getItemType())) {
                return true;
            }
        }

        return false;
    }

    private void updateButtonClicks(StorageViewHolder holder, @NonNull StorageItem item,
                                    boolean showInfo) {
        // Download clicks are only wired for items that show their download info.
        if (holder.downloadButton != null && showInfo) {
            holder.downloadButton.setOnClickListener(view -> onDownloadClicked(item, view));
        }

        if (holder.actionsButton != null) {
            holder.actionsButton.setOnClickListener(view -> showActionsMenu(holder, item, view));
        }

        if (holder.downloadProgressBar != null) {
            holder.downloadProgressBar.setOnClickListener(view -> onProgressBarClicked(item, view));
        }

        if (holder.cancelDownloadButton != null) {
            holder.cancelDownloadButton
                    .setOnClickListener(view -> onCancelButtonClicked(item, view));
        }
    }

    /**
     * The card's layout params must be GridLayoutManager.LayoutParams or the cast fails. List
     * cards are also made flat; grid cards keep their elevation.
     */
    private void applyCardMargins(View root, View card, boolean isList) {
        GridLayoutManager.LayoutParams params
                = (GridLayoutManager.LayoutParams) card.getLayoutParams();
        Resources resources = root.getResources();
        if (isList) {
            final int verticalMargin = (int) resources.getDimension(
                    R.dimen.storage_list_view_margin_between_documents);
            final int sideMargin = (int) resources.getDimension(
                    R.dimen.storage_card_item_margin_left_list);
            params.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin);
            card.setElevation(0);
        } else {
            int margin = (int) resources.getDimension(R.dimen.storage_card_positive_margin);
            params.setMargins(margin, margin, margin, margin);
        }
        card.setLayoutParams(params);
    }

    private void applyCardBackground(View view, boolean addBackground) {
        Context context = view.getContext();
        if (addBackground) {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_frame_gray));

            // One dp of padding lets the frame drawable show around the thumbnail.
            int padding = ViewUtils.dp(1);
            view.setPadding(padding, padding, padding, padding);
        } else {
            view.setBackgroundResource(0);
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Extends touch area for given parent view of provided 'source' view.
     */
    private static void updateTouchDelegate(StorageViewHolder holder, View touchAro) {
        // Hit rects are in each view's parent coordinates. Adding the container's top-left moves
        // touchAro's rect into the coordinates of the container's parent, which holds when
        // touchAro sits directly in the container. Example: container hit rect starting at (100,
        // 20), touchAro rect (10, 5, 50, 45), extension 10 px gives (100, 15, 160, 75).
        final View parent = holder.downloadInfoContainer != null
                ? (View) holder.downloadInfoContainer.getParent() : null;
        if (parent != null) {
            if (touchAro != null && touchAro.getVisibility() == View.VISIBLE && holder.downloadInfoContainer.getVisibility() == View.VISIBLE) {
                Rect parentRect = new Rect();
                holder.downloadInfoContainer.getHitRect(parentRect);
                Rect actionAreaRect = new Rect();
                touchAro.getHitRect(actionAreaRect);

                // getDimension returns pixels, so the extension is in pixels here despite the
                // variable name.
                float extendedAreaDp = touchAro.getResources()
                        .getDimension(R.dimen.extended_click_area_size_10);
                actionAreaRect.top += parentRect.top - extendedAreaDp;
                actionAreaRect.left += parentRect.left - extendedAreaDp;
                actionAreaRect.bottom += parentRect.top + extendedAreaDp;
                actionAreaRect.right += parentRect.left + extendedAreaDp;
                parent.setTouchDelegate(new TouchDelegate(actionAreaRect, touchAro));
            } else {
                // Clearing the delegate stops a recycled row from keeping the touch area of its
                // previous item. A parent holds one delegate, so the last posted update wins.
                parent.setTouchDelegate(null);
            }
        }
    }

    private void bindListFileName(StorageListViewHolder holder,
                                  FileEntity file,
                                  boolean isDocument) {
        // Non-documents hide the file name line.
        ViewUtils2.setVisibleIf(isDocument, holder.fileName);

        // The file name line is shown only for documents
        if (holder.fileName != null && isDocument) {
            holder.fileName.setText(
                    useDisplayName && !ViewUtils2.isNullOrEmpty(file.getDisplayName())
                    ? file.getDisplayName()
                    : file.getName());
        }

        // Clear the version shown next to the title.
        ((StorageTitleLayout) holder.title).setVersion("");
    }

    private void bindListVersion(StorageListViewHolder holder,
                                 boolean hasSet,
                                 CharSequence versionName,
                                 boolean isDocument) {
        // The set container is shown only for files in a set.
        ViewUtils2.setVisibleIf(hasSet, holder.setContainer);

        if (versionName != null) {
            if (!hasSet) {
                if (isDocument) {
                    // We wan't the version on the second line of subtitle
                    holder.versionIndicatorInFile.setText(versionName);
                    ViewUtils2.show(holder.versionIndicatorInFile);
                    ViewUtils2.hide(holder.versionIndicatorInSet);
                } else {
                    // We have a File we would like the "V" to be close to the file name
                    ViewUtils2.hideAll(holder.versionIndicatorInSet, holder.versionIndicatorInFile);
                    ((StorageTitleLayout) holder.title).setVersion(versionName);
                }
            } else {
                // "V" is the second line for sets
                if (holder.versionIndicatorInSet != null) {
                    holder.versionIndicatorInSet.setText(versionName);
                }
                ViewUtils2.show(holder.versionIndicatorInSet);
                ViewUtils2.hide(holder.versionIndicatorInFile);
            }
        } else {
            ViewUtils2.hideAll(holder.versionIndicatorInSet, holder.versionIndicatorInFile);
        }
    }

    private void bindListSubtitle(StorageListViewHolder holder,
                                  boolean hasSet,
                                  CharSequence versionName,
                                  boolean isDocument) {
        ViewUtils2.setVisibleIf(hasSet && isDocument, holder.subtitleSeparator);
        // The indicator is hidden first and shown again only for a document or a set with a
        // version.
        ViewUtils2.hide(holder.versionIndicatorInFile);
        if (versionName != null) {
            if (isDocument || hasSet) {
                // We have a Document or a Set into a File we would like the version on the second line,
                // in the subtitle
                ViewUtils2.show(holder.versionIndicatorInFile);
                holder.versionIndicatorInFile.setText(versionName);
            } else {
                // We have a File we would like the "V" to be right next to the 1st line: the file name
                ((StorageTitleLayout) holder.title).setVersion(versionName);
            }
        }
    }

    private void bindTitle(Context context, StorageViewHolder holder,
                           FileEntity file, boolean hasSet) {
        final String displayTitle = getDisplayTitle(context, file);

        StorageTitleLayout titleLayout = (StorageTitleLayout) holder.title;
        if (viewMode == ViewFormat.GRID) {
            // In grid mode a file in a set keeps its title on one line so the set name gets its
            // own.
            titleLayout.setSingleLine(hasSet);
        } // In "LIST" view mode we do not change Singleline status.

        // Outside offline mode the title always shows NOT_SYNCED.
        if (offlineMode) {
            titleLayout.setOfflineStatus(file.getSyncStatus());
        } else {
            titleLayout.setOfflineStatus(SyncStatus.NOT_SYNCED);
        }
        titleLayout.setAecModelData(ViewUtils2.isAecModel(file.getModelData()));

        // Title and query are lowercased with the same locale, so highlighting ignores case. The
        // title is then displayed in lowercase.
        SpannableStringBuilder titleWithSearch = new SpannableStringBuilder(
                displayTitle.toLowerCase(Locale.getDefault()));
        if (!ViewUtils2.isNullOrEmpty(searchQuery)) {
            titleWithSearch = ViewUtils
                    .highlight(titleWithSearch, searchQuery.toLowerCase(Locale.getDefault()));
        }
        titleLayout.setText(titleWithSearch);
    }

    // endregion - bindItem  methods

}
