/*
 * Shows a daily log's widgets as cards in a RecyclerView, using a weather, labor or note holder
 * chosen from each item's widget type. setWidgets, setAttachments and setAddPhotoDisabled feed
 * data in. onBindViewHolder fills the shared title, elevation and sync icon, then hands off to the
 * type-specific bind method. Those methods read settings and currentUser, which are injected only
 * when the adapter is attached to a RecyclerView. Selection is tracked by entry id, and photos
 * picked from a note card go to the WidgetActionHandler.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.WidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborEntry;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborSummary;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidget;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidget;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetItemListAdapter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NotesPhotosAdapter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureConverter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnit;
import com.evrinex.bim.docs.ui.photos.PhotoItem;
import com.evrinex.bim.docs.ui.photos.PhotoPickerModel;
import com.evrinex.bim.docs.ui.photos.PhotoPickerPopup;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dailylog.DailyLogEntry;
import dailylog.DailyLogWidget;

import logging.Logger;

import prefs.AdapterHelper;

import rx.Subscription;

import user.UserInfo;

import v5.ListUpdater;
import v5.ViewUtils2;

public class DailyLogWidgetListAdapter extends RecyclerView.Adapter<DailyLogWidgetListAdapter.WidgetViewHolder> {

    /* package */ UserInfo currentUser;

    /* package */ AdapterHelper settings;

    /**
     * Passed to every labor row built by bindItems; setWidgets reassigns it on each call.
     */
    protected boolean editable = false;

    private List<DailyLogWidget> widgets;
    /**
     * One list for the whole adapter, so every note card shows the same photos and sync-error
     * state; it may be null until setAttachments is called.
     */
    private List<DailyLogAttachmentEntity> attachments;
    private String selectedId = null;
    private final OnWidgetClickListener listener;
    private boolean showUnsynced;
    private PhotoPickerModel photoPicker;
    private PhotoPickerPopup photoPopup;
    private WidgetActionHandler presenter;
    private Subscription subscription;
    private boolean addPhotoDisabled = false;

    public DailyLogWidgetListAdapter(OnWidgetClickListener listener, WidgetActionHandler listener2) {
        this.listener = listener;
        this.widgets = new ArrayList<>();
        this.presenter = listener2;
    }

    /**
     * Sets the note text; the photo controls are wired up only when settings report sync as
     * enabled. While addPhotoDisabled is set, the add-photo button is tinted gray and disabled.
     * The error indicator reflects any attachment in SYNC_ERROR, and the shared attachments go to
     * the row's photo adapter. The cast relies on the NotesPhotosAdapter installed in the holder's
     * constructor.
     */
    private void bindNoteWidget(NoteWidgetViewHolder holder, NoteWidget widget) {
        Context context = holder.itemView.getContext();
        holder.content.setText(widget.getNoteData().getText());
        if (settings.isSyncEnabled()) {
            if (addPhotoDisabled) {
                holder.addPhoto.setColorFilter(context.getResources().getColor(R.color.gray_light));
            } else {
                holder.addPhoto.setColorFilter(context.getResources().getColor(R.color.submit_button));
            }
            ViewUtils2.setVisible(true, holder.addPhoto);
            holder.addPhoto.setEnabled(!addPhotoDisabled);
            ViewUtils2.setShown(hasSyncErrors(), holder.mSyncErrorIndicator);
            holder.mSyncStatusErrorText.setText(Html.fromHtml(context.getString(R.string.failed_to_sync_underlined)));
            holder.mSyncErrorIndicator.setOnClickListener(this::onSyncErrorClicked);
            ViewUtils2.setVisible(true, holder.addPhoto);
            holder.addPhoto.setOnClickListener(v -> onAddPhotoClicked(widget, v));
            // Null attachments become an empty list, so the container is hidden and the photo
            // adapter is given a list rather than null.
            List<DailyLogAttachmentEntity> filteredAttach = (attachments != null) ? attachments : new ArrayList<>();
            ViewUtils2.setVisible(!ViewUtils2.isEmpty(filteredAttach), holder.photosContainer);
            NotesPhotosAdapter adapter = (NotesPhotosAdapter) holder.photos.getAdapter();
            adapter.setData(filteredAttach, presenter);
        }
    }

    private void onSyncErrorClicked(View view) {
        presenter.showSyncErrors();
    }

    private void onAddPhotoClicked(NoteWidget widget, View v) {
        showPhotoPicker(v, widget);
    }

    /**
     * Opens a new picker and popup anchored at v unless a popup is already showing, so repeated
     * taps while it is open do nothing.
     */
    private void showPhotoPicker(View v, NoteWidget widget) {
        if (photoPopup == null || !photoPopup.isShowing()) {
            // Dropping the previous subscription first keeps an earlier picker from still
            // forwarding photos.
            ViewUtils2.unsubscribe(subscription);
            photoPicker = new PhotoPickerModel();
            // Each photo the picker emits is delivered on the main-thread scheduler and passed,
            // with this note widget, to presenter.attachPhoto.
            subscription = photoPicker.load()
                    .observeOn(ViewUtils2.getMainThreadScheduler())
                    .subscribe(photoItem -> onPhotoAdded(widget, photoItem));
            photoPopup = new PhotoPickerPopup(v, photoPicker);
            photoPopup.show();
        }
    }

    private void onPhotoAdded(NoteWidget widget, PhotoItem photoItem) {
        presenter.attachPhoto(photoItem, widget);
    }

    private void bindWeatherWidget(WeatherWidgetViewHolder holder, WeatherWidget weatherWidget) {
        holder.description.setText(weatherWidget.getWeatherData().getDescription());
        String location = weatherWidget.getWeatherData().getLocation();
        holder.location.setText(location);
        bindTemperatures(holder, weatherWidget);
    }

    /**
     * Scans the widgets in order for the first entry whose id equals selectedId and rebinds that
     * position so its elevation and selected state update. Returns that index, or -1 if none
     * matches. selectedId must not be null, since equals is called on it.
     */
    private int updateSelectionById(String selectedId) {
        for (int n = 0; n < widgets.size(); n++) {
            if (selectedId.equals(widgets.get(n).getEntry().id())) {
                notifyItemChanged(n);
                return n;
            }
        }
        return -1;
    }

    /**
     * Stored temperatures are shown unchanged with the Fahrenheit label, or passed through
     * TemperatureConverter.convert with the Celsius label. Each value is rounded and formatted
     * with num_degree; for example, a stored high of 71.6 in Fahrenheit mode shows as 72.
     */
    private void bindTemperatures(WeatherWidgetViewHolder holder, WeatherWidget weatherWidget) {
        Context context = holder.itemView.getContext();
        TemperatureUnit temperatureUnit = TemperatureUnit.fromValue(settings.getTemperatureUnitValue());
        Double rawHigh = weatherWidget.getWeatherData().getHighTemperature();
        Double rawLow = weatherWidget.getWeatherData().getLowTemperature();
        switch (temperatureUnit) {
            case FAHRENHEIT:
                holder.temperatureHighUnit.setText(R.string.fahrenheit_abbr);
                holder.temperatureLowUnit.setText(R.string.fahrenheit_abbr);
                break;
            case CELSIUS:
                rawHigh = TemperatureConverter.convert(rawHigh);
                rawLow = TemperatureConverter.convert(rawLow);
                holder.temperatureHighUnit.setText(R.string.celsius_abbr);
                holder.temperatureLowUnit.setText(R.string.celsius_abbr);
        }
        // The null test reads the getter rather than rawHigh, and the ternary evaluates Math.round
        // only when a value exists, so a missing temperature shows a dash instead of being
        // unboxed.
        holder.temperatureHigh.setText(
                context.getString(
                        R.string.num_degree,
                        weatherWidget.getWeatherData().getHighTemperature() != null ? Math.round(rawHigh) : "-"
                )
        );
        holder.temperatureLow.setText(
                context.getString(
                        R.string.num_degree,
                        weatherWidget.getWeatherData().getLowTemperature() != null ? Math.round(rawLow) : "-"
                )
        );
    }

    /**
     * Returns true at the first attachment in SYNC_ERROR; an empty list returns false without
     * looping.
     */
    private boolean hasSyncErrors() {
        if (!ViewUtils2.isEmpty(attachments)) {
            for (DailyLogAttachmentEntity attachment : attachments) {
                if (attachment.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebinds every card, since each note card reads this same list.
     */
    public void setAttachments(List<DailyLogAttachmentEntity> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    /**
     * A full refresh is needed because the flag sets every note card's button tint and enabled
     * state.
     */
    public void setAddPhotoDisabled(boolean addPhotoDisabled) {
        this.addPhotoDisabled = addPhotoDisabled;
        notifyDataSetChanged();
    }

    /**
     * editable is assigned before the list update, so any rebind the update triggers builds labor
     * rows with the new value. A full refresh follows only when showUnsynced changes, since that
     * flag affects every card's sync icon.
     */
    public void setWidgets(List<DailyLogWidget> widgets, boolean showUnsynced, boolean editable) {
        this.editable = editable;
        ListUpdater.update(this.widgets, widgets, this);
        if (showUnsynced != this.showUnsynced) {
            this.showUnsynced = showUnsynced;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        DailyLogWidget widget = widgets.get(position);
        DailyLogEntry entry = widget.getEntry();
        // The selected card is raised to elevation 12; all others sit at 4.
        holder.cardView.setElevation(entry.id().equals(selectedId) ? 12 : 4);
        holder.title.setText(entry.getTitle().getText());
        // The icon shows for every sync error, but for unsynced entries only when showUnsynced is
        // set. The activated state marks the error case so the two states can look different.
        ViewUtils2.setVisible(
                entry.getSyncStatus() == SyncStatus.SYNC_ERROR
                        || (entry.getSyncStatus() == SyncStatus.NOT_SYNCED && showUnsynced),
                holder.iconSyncStatus);
        holder.iconSyncStatus.setActivated(entry.getSyncStatus() == SyncStatus.SYNC_ERROR);

        WidgetType widgetType = widget.getWidgetType();
        switch (widgetType) {
            case WEATHER:
                bindWeatherWidget((WeatherWidgetViewHolder) holder, (WeatherWidget) entry);
                break;
            case LABOR:
                bindLaborWidget((LaborWidgetViewHolder) holder, (LaborSummary) entry);
                break;
            case NOTE:
                bindNoteWidget((NoteWidgetViewHolder) holder, (NoteWidget) entry);
                break;
        }

        holder.itemView.setOnClickListener(v -> onItemClicked(entry, v));
        String entryId = entry.id();
        // The null check keeps an entry without an id unselected even when selectedId is also
        // null.
        holder.itemView.setSelected(entryId != null && entryId.equals(selectedId));
    }

    /**
     * Maps the view type back to a WidgetType and inflates the matching card layout without
     * attaching it to parent. A type with no case here is logged and, like an unknown view type,
     * yields null.
     */
    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        WidgetType type = WidgetType.fromViewType(viewType);
        if (type != null) {
            switch (type) {
                case WEATHER:
                    return new WeatherWidgetViewHolder(inflater.inflate(R.layout.daily_logs_weather_widget_item, parent, false));
                case LABOR:
                    return new LaborWidgetViewHolder(inflater.inflate(R.layout.daily_logs_labor_widget_item, parent, false));
                case NOTE:
                    return new NoteWidgetViewHolder(inflater.inflate(R.layout.daily_logs_note_widget_item, parent, false));
            }
            Logger.error("Unimplemented View for view type %s", type);
        }
        return null;
    }

    /**
     * selectedId is cleared before the rebind so the old card binds as unselected; nothing happens
     * when no card is selected.
     */
    public void clearSelection() {
        if (selectedId != null) {
            String oldSelectedId = selectedId;
            selectedId = null;
            updateSelectionById(oldSelectedId);
        }
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public int getItemViewType(int position) {
        return widgets.get(position).getWidgetType().getViewType();
    }

    /**
     * Clears the previous selection first, so that card is rebound as unselected. Then stores the
     * new id and returns its position, or -1 if no widget has that id.
     */
    public int selectWidget(String selectedId) {
        clearSelection();
        DailyLogWidgetListAdapter.this.selectedId = selectedId;
        return updateSelectionById(selectedId);
    }

    /**
     * Fills currentUser and settings through the component of the RecyclerView's context, which
     * must implement ComponentProvider; the bind methods read both fields.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
    }

    /**
     * The company title uses the plural form for companiesCount. The labor entries are sorted in
     * place, so the widget's own list keeps the new order, before the first few are shown as rows.
     * The empty-list message appears only when there are no entries.
     */
    private void bindLaborWidget(LaborWidgetViewHolder holder, LaborSummary widget) {
        Context context = holder.itemView.getContext();
        int companiesCount = widget.getCompaniesCount();
        holder.companyTitle.setText(context.getResources().getQuantityText(R.plurals.labor_company_title, companiesCount));
        holder.companiesCount.setText(String.valueOf(companiesCount));
        holder.workersCount.setText(String.valueOf(widget.getWorkersCount()));
        holder.hoursCount.setText(String.valueOf(widget.getHoursCount()));
        Collections.sort(widget.getLaborEntries());
        holder.bindItems(widget.getLaborEntries());
        ViewUtils2.setVisible(widget.getLaborEntries().isEmpty(), holder.noLaborMessage);
    }

    private void onItemClicked(DailyLogEntry entry, View view) {
        listener.onWidgetClicked(entry);
    }

    /**
     * Non-static like the other holders. ButterKnife.bind fills the annotated fields from the item
     * view, including the shared ones declared in WidgetViewHolder.
     */
    class WeatherWidgetViewHolder extends WidgetViewHolder {

        @BindView(R.id.description)
        /* package */ TextView description;

        @BindView(R.id.temperature_high)
        /* package */ TextView temperatureHigh;

        @BindView(R.id.temperature_low)
        /* package */ TextView temperatureLow;

        @BindView(R.id.temperature_high_unit)
        /* package */ TextView temperatureHighUnit;

        @BindView(R.id.temperature_low_unit)
        /* package */ TextView temperatureLowUnit;

        @BindView(R.id.location)
        /* package */ TextView location;

        public WeatherWidgetViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Non-static so that bindItems can read the adapter's editable and currentUser.
     */
    class LaborWidgetViewHolder extends WidgetViewHolder {

        @BindView(R.id.company_title)
        /* package */ TextView companyTitle;

        @BindView(R.id.companies_count)
        /* package */ TextView companiesCount;

        @BindView(R.id.workers_count)
        /* package */ TextView workersCount;

        @BindView(R.id.hours_count)
        /* package */ TextView hoursCount;

        @BindView(R.id.items_container)
        /* package */ LinearLayout itemsContainer;

        @BindView(R.id.no_labor_message)
        /* package */ View noLaborMessage;

        public LaborWidgetViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Rebuilds the rows from scratch, so a recycled holder never keeps rows from a previous
         * widget, and shows at most three entries; a list of five yields rows for indexes 0 to 2.
         * Each row is inflated without attaching it, bound by LaborWidgetItemListAdapter.bindItem,
         * then added.
         */
        public void bindItems(List<LaborEntry> items) {
            itemsContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(itemsContainer.getContext());
            for (int n = 0; n < items.size() && n < 3; n++) {
                LaborEntry entry = items.get(n);
                LaborWidgetItemListAdapter.LaborItemViewHolder holder = new LaborWidgetItemListAdapter.LaborItemViewHolder(
                        inflater.inflate(R.layout.daily_logs_labor_widget_item_item, itemsContainer, false)
                );
                LaborWidgetItemListAdapter.bindItem(holder, entry, editable, currentUser);
                itemsContainer.addView(holder.itemView);
            }
        }
    }

    /**
     * Each holder gets its own NotesPhotosAdapter and a horizontal LinearLayoutManager once, at
     * creation; bindNoteWidget later only replaces that adapter's data.
     */
    class NoteWidgetViewHolder extends WidgetViewHolder {

        @BindView(androidx.preference.R.id.content)
        /* package */ TextView content;

        @BindView(R.id.add_photo)
        /* package */ ImageView addPhoto;

        @BindView(R.id.daily_log_notes_photo_rv)
        /* package */ RecyclerView photos;

        @BindView(R.id.notes_photos_container)
        /* package */ View photosContainer;

        @BindView(R.id.sync_error_indicator)
        /* package */ View mSyncErrorIndicator;

        @BindView(R.id.sync_status_error_text)
        /* package */ TextView mSyncStatusErrorText;

        public NoteWidgetViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            photos.setAdapter(new NotesPhotosAdapter());
            photos.setLayoutManager(new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Holds the views every card has. Its constructor does not bind them, so each subclass calls
     * ButterKnife.bind after super.
     */
    abstract class WidgetViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        /* package */ View cardView;

        @BindView(androidx.media.R.id.title)
        /* package */ TextView title;

        @BindView(R.id.icon_sync_status)
        public View iconSyncStatus;

        public WidgetViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Receives the entry of a card the user tapped.
     */
    public interface OnWidgetClickListener {
        void onWidgetClicked(DailyLogEntry widget);
    }
}
