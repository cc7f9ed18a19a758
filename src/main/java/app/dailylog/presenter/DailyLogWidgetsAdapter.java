/*
 * Renders a daily log's widgets (weather, labor and note) as cards in a RecyclerView. updateItems
 * feeds new data through ListDiff into the items list. onBindViewHolder first applies the state
 * every card shares, which is the selection elevation, the title and the sync indicator, and then
 * calls the bind method for the card's type. The flags and preferences fields stay null until
 * onAttachedToRecyclerView injects them, so binding must happen after attachment. Every note card
 * reads the single shared attachments list and readOnly flag, and card clicks and attachment
 * choices are forwarded to WidgetListener and NoteWidgetListener.
 */
package app.dailylog.presenter;

import static logging.Logger.e;
import static app.util.AppUtils.getIoMainTransformer;
import static app.util.AppUtils.setVisibleOrGone;
import static app.util.AppUtils.setVisibleOrInvisible;
import static app.util.AppUtils.unsubscribeQuietly;

import app.assignee.AssigneeListManager;
import app.dailylog2.LaborWidgetAdapter;
import tracing.TraceSection;
import app.photos.IssuePhotoSourcePopup;
import app.photos.PhotoSourceSubject;
import app.photos.PhotoSource;
import app.prefs.SettingsRepository;
import app.res.LayoutIds;
import app.res.PluralIds;
import app.res.R_color;
import app.res.ResourceIds2;
import app.util.AppUtils;
import app.util.ListDiff;
import R.BaseActivity;
import app.ui.binding.CardIncludeBinding;
import app.ui.binding.CardInfoBinding;
import app.ui.binding.CardSectionBinding;
import app.ui.binding.ExtraPanelBinding;

import app.res.ColorIds;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.WeatherWidgetEntity;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnit;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherUnitConverter;

import dailylog.attachment.ui.DailyLogAttachmentAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;

public class DailyLogWidgetsAdapter extends RecyclerView.Adapter<DailyLogWidgetsAdapter.DailyLogViewHolder> {

    /**
     * Assigned only in the constructor; updateItems passes this same list to
     * ListDiff.applyDiffToAdapter, so every change to the displayed widgets goes through that
     * call.
     */
    private List<BaseWidgetItemData> items;
    /**
     * Shared by every note card rather than held per note; null is accepted and treated as an
     * empty list.
     */
    private List<DailyLogAttachmentEntity> attachments;
    /**
     * Id of the highlighted widget, or null when nothing is selected; it is compared against each
     * entity id during binding.
     */
    private String selectedId = null;
    /**
     * Passed to LaborWidgetAdapter.bindCounts for each worker row.
     */
    protected boolean compact = false;
    private NoteWidgetListener noteListener;
    /**
     * The subject, the popup and the subscription belong together: showNotePopup replaces all
     * three at once, and only one popup is tracked at a time.
     */
    private PhotoSourceSubject noteSubject;
    private IssuePhotoSourcePopup notePopup;
    private Subscription subscription;
    /**
     * Shows NOT_SYNCED indicators only when true; updateItems rebinds every row when this value
     * changes.
     */
    private boolean editable;
    private boolean readOnly = false;

    /**
     * Package-private so DailyLogWidgetsAdapter_MembersInjector can set them; both are null until
     * the adapter is attached.
     */
    AssigneeListManager preferences;
    SettingsRepository flags;
    private final WidgetListener widgetListener;

    public DailyLogWidgetsAdapter(
            WidgetListener widgetListener,
            NoteWidgetListener noteListener) {
        this.items = new ArrayList<>();
        this.widgetListener = widgetListener;
        this.noteListener = noteListener;
    }

    /**
     * Reverses getItemViewType by looking up the enum from its int value. An unknown value, or a
     * type with no case here, logs an error and returns null.
     */
    @Override
    public DailyLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final DailyLogsWidgetType type = DailyLogsWidgetType.findByViewTypeValue(viewType);
        if (null != type) {
            switch (type) {
                case WEATHER: {
                    final CardInfoBinding cardInfoBinding = CardInfoBinding.inflate(inflater, parent, false);
                    return new WeatherViewHolder(cardInfoBinding);
                }
                case LABOR: {
                    final CardSectionBinding cardSectionBinding = CardSectionBinding.inflate(inflater, parent, false);
                    return new LaborViewHolder(cardSectionBinding);
                }
                case NOTE: {
                    final CardIncludeBinding cardIncludeBinding = CardIncludeBinding.inflate(inflater, parent, false);
                    // The card's own included panel, so the sync error row is part of the card.
                    final ExtraPanelBinding extraPanelBinding = cardIncludeBinding.includedC;
                    return new NoteViewHolder(cardIncludeBinding, extraPanelBinding);
                }
                default:
                    e("Unimplemented View for view type %s", type);
            }
        }

        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Runs on every attach. The cast requires the RecyclerView's context to be a BaseActivity;
        // any other context throws ClassCastException.
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(DailyLogViewHolder holder, final int position) {
        final BaseWidgetItemData baseWidgetItemData = items.get(position);

        final BaseDailyLogWidgetEntity baseDailyLogWidgetEntity =  baseWidgetItemData.getWidgetEntity();

        // A selected card gets elevation 3 * 4 = 12 pixels and any other card gets 4. A widget
        // with a null id never matches, so it cannot appear selected.
        holder.getCardView().setElevation(baseDailyLogWidgetEntity.id() != null && baseDailyLogWidgetEntity.id().equals(selectedId)
                ? 3 * 4
                : 4);

        holder.getTitleView().setText(baseDailyLogWidgetEntity.getWidgetType().getTitleResId());

        // An error indicator is always shown. A NOT_SYNCED indicator is shown only in editable
        // mode, and there it is visible but not activated, which is how the two states look
        // different.
        setVisibleOrGone((baseDailyLogWidgetEntity.getSyncStatus() == SyncStatus.SYNC_ERROR) ||
                ((baseDailyLogWidgetEntity.getSyncStatus() == SyncStatus.NOT_SYNCED) && editable), holder.getSyncIndicator());
        holder.getSyncIndicator().setActivated(baseDailyLogWidgetEntity.getSyncStatus() == SyncStatus.SYNC_ERROR);

        final DailyLogsWidgetType type = baseWidgetItemData.getType();
        // These casts depend on onCreateViewHolder having built the holder class that matches the
        // same item's view type.
        switch (type) {
            case WEATHER:
                bindWeather((WeatherViewHolder) holder, (WeatherWidgetEntity) baseDailyLogWidgetEntity);
                break;
            case LABOR:
                bindLabor((LaborViewHolder) holder, (LaborWidgetItemData) baseWidgetItemData);
                break;
            case NOTE:
                bindNote((NoteViewHolder) holder, (NoteWidgetEntity) baseDailyLogWidgetEntity);
                break;
        }
        // Set on every bind so that a recycled view reports the entity now at this position, not
        // the one it showed before.
        holder.itemView.setOnClickListener(view -> onWidgetItemClicked(this, baseDailyLogWidgetEntity, view));
        holder.itemView.setSelected(baseDailyLogWidgetEntity.id() != null && baseDailyLogWidgetEntity.id().equals(selectedId));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().getViewType();
    }

    /**
     * The id must be non-null because indexOfWidget calls equals on it. Example: if "a" at index 0
     * is selected and "b" is at index 2, row 0 and then row 2 are refreshed and 2 is returned. The
     * id is stored even when it is not found, in which case -1 is returned.
     */
    public int selectWidget(String widgetId) {
        clearSelection();
        selectedId = widgetId;
        return indexOfWidget(widgetId);
    }

    /**
     * The previous id is captured before it is cleared so that its row can be redrawn unselected;
     * indexOfWidget is called here only for its notifyItemChanged side effect.
     */
    public void clearSelection() {
        String prev = this.selectedId;
        this.selectedId = null;
        if (prev != null) {
            indexOfWidget(prev);
        }
    }

    /**
     * The abstract accessors let onBindViewHolder reach the card, title and indicator views the
     * same way, whichever layout each subclass inflated.
     */
    abstract class DailyLogViewHolder extends RecyclerView.ViewHolder {
        public DailyLogViewHolder(View view) {
            super(view);
        }

        public abstract View getCardView();

        public abstract TextView getTitleView();

        public abstract View getSyncIndicator();
    }

    class WeatherViewHolder extends DailyLogViewHolder {

        private final CardInfoBinding binding;

        public WeatherViewHolder(CardInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public View getCardView() {
            return binding.cardView;
        }

        @Override
        public TextView getTitleView() {
            return binding.includedInfoBinding.label;
        }

        @Override
        public View getSyncIndicator() {
            return binding.includedInfoBinding.firstIcon;
        }

    }

    class LaborViewHolder extends DailyLogViewHolder {

        private final CardSectionBinding binding;

        public LaborViewHolder(CardSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public View getCardView() {
            return binding.cardView;
        }

        @Override
        public TextView getTitleView() {
            return binding.footer.label;
        }

        @Override
        public View getSyncIndicator() {
            return binding.footer.firstIcon;
        }

        /**
         * Clears the old rows first because holders are recycled, then inflates new rows on every
         * bind. For example, five workers produce three rows.
         */
        public void bindWorkers(final List<LaborWidgetItemEntity> workers) {
            binding.container.removeAllViews();
            final LayoutInflater inflater = LayoutInflater.from(binding.container.getContext());

            // Only the first three entries are shown on the card
            for (int i = 0; i < workers.size() && i < 3; i++) {
                final LaborWidgetItemEntity item = workers.get(i);
                final LaborWidgetAdapter.LaborViewHolder holder = new LaborWidgetAdapter.LaborViewHolder(
                        inflater.inflate(LayoutIds.labor_worker_item, binding.container, false));
                LaborWidgetAdapter.bindCounts(holder, item, compact, preferences);
                binding.container.addView(holder.itemView);
            }
        }
    }

    /**
     * Fills in the counts, then sorts the item list in place. The sort changes the caller's list,
     * and its elements must be Comparable.
     */
    private void bindLabor(LaborViewHolder holder, LaborWidgetItemData laborWidgetItemData) {
        final Context ctx = holder.itemView.getContext();

        final int companiesCount = laborWidgetItemData.getCompaniesCount();
        // The plural resource chooses its wording from companiesCount, so a count of 1 and a count
        // of 2 can produce different titles.
        holder.binding.details.title.setText(ctx.getResources().getQuantityText(PluralIds.companies, companiesCount));
        holder.binding.details.subtitle.setText(String.valueOf(companiesCount));
        holder.binding.details.value.setText(String.valueOf(laborWidgetItemData.getWorkersCount()));
        holder.binding.details.caption.setText(String.valueOf(laborWidgetItemData.getHoursCount()));

        Collections.sort(laborWidgetItemData.getItems());
        holder.bindWorkers(laborWidgetItemData.getItems());

        // The header's visibility follows whether the item list is empty.
        setVisibleOrGone(laborWidgetItemData.getItems().isEmpty(), holder.binding.header.getRoot());
    }

    /**
     * Each holder gets its own attachment adapter and a horizontal layout once, at creation.
     * bindNote later retrieves that adapter through getAdapter() and casts it back.
     */
    class NoteViewHolder extends DailyLogViewHolder {

        private final CardIncludeBinding binding;
        private ExtraPanelBinding attachmentsBinding;

        public NoteViewHolder(CardIncludeBinding binding, ExtraPanelBinding attachmentsBinding) {
            super(binding.getRoot());
            this.binding = binding;
            this.attachmentsBinding=attachmentsBinding;

            final DailyLogAttachmentAdapter attachmentAdapter = new DailyLogAttachmentAdapter();
            binding.includedB.list.setAdapter(attachmentAdapter);
            binding.includedB.list.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        @Override
        public View getCardView() {
            return binding.cardView;
        }

        @Override
        public TextView getTitleView() {
            return binding.sectionHeader.title;
        }

        @Override
        public View getSyncIndicator() {
            return binding.sectionHeader.leftIcon;
        }
    }

    /**
     * Returns true as soon as any shared attachment has SYNC_ERROR. A null or empty list gives
     * false, so every note card shows the same result.
     */
    private boolean hasAttachmentSyncError(){
        if(!AppUtils.isEmptyCollection(attachments)) {
            for (final DailyLogAttachmentEntity attachment : attachments) {
                if (attachment.getSyncStatus() == SyncStatus.SYNC_ERROR) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the note text is bound unconditionally; all attachment UI depends on the injected
     * flags, so this fails if the adapter has not been attached yet.
     */
    private void bindNote(NoteViewHolder holder, NoteWidgetEntity noteWidgetEntity) {
        final Context ctx = holder.itemView.getContext();

        holder.binding.textView.setText(noteWidgetEntity.attrs().content());

        if (flags.isDailyLogAttachmentsEnabled()) {
            // In read-only mode the add icon stays visible but is tinted as disabled and does not
            // respond to taps.
            if (readOnly) {
                holder.binding.sectionHeader.rightIcon.setColorFilter(ctx.getResources().getColor(R_color.icon_disabled));
            } else {
                holder.binding.sectionHeader.rightIcon.setColorFilter(ctx.getResources().getColor(ColorIds.icon_enabled));
            }
            setVisibleOrGone(true, holder.binding.sectionHeader.rightIcon);
            holder.binding.sectionHeader.rightIcon.setEnabled(!readOnly);

            setVisibleOrInvisible(hasAttachmentSyncError(), holder.attachmentsBinding.syncErrorView, holder.attachmentsBinding.getRoot());
            holder.attachmentsBinding.messageView.setText(Html.fromHtml(ctx.getString(ResourceIds2.attachment_sync_error)));
            holder.attachmentsBinding.messageView.setOnClickListener(view -> onAddAttachmentClicked(this, view));
            setVisibleOrGone(true, holder.binding.sectionHeader.rightIcon);
            holder.binding.sectionHeader.rightIcon.setOnClickListener(
                    view -> onNoteClicked(this, noteWidgetEntity, view));

            //updating the attachments
            List<DailyLogAttachmentEntity> adapterdata = attachments!=null?attachments:new ArrayList<DailyLogAttachmentEntity>();
            setVisibleOrGone(!AppUtils.isEmptyCollection(adapterdata), holder.binding.includedB.getRoot());

            ((DailyLogAttachmentAdapter) holder.binding.includedB.list.getAdapter()).setAttachments(adapterdata, noteListener);
        }
    }

    private void bindWeather(WeatherViewHolder holder, WeatherWidgetEntity weatherWidgetEntity) {
        holder.binding.labelView.setText(
                weatherWidgetEntity.attrs()
                        .description()
        );
        holder.binding.valueView.setText(
                weatherWidgetEntity.attrs().location()
        );
        bindTemperatures(holder, weatherWidgetEntity);
    }

    /**
     * Stored temperatures are used as Fahrenheit: the FAHRENHEIT case shows them as they are, and
     * only CELSIUS converts them. Any other unit leaves the unit labels unchanged. A null reading
     * is shown as "-". Example: a stored high of 72.6 shown in Fahrenheit rounds to 73.
     */
    private void bindTemperatures(WeatherViewHolder holder, WeatherWidgetEntity weatherWidgetEntity) {
        final Context ctx = holder.itemView.getContext();

        final TemperatureUnit temperatureUnit = TemperatureUnit.fromValue(
                flags.getWeatherTemperatureSetting()
        );

        Double higherTemperature = weatherWidgetEntity.attrs()
                .highestTemperature();
        Double lowerTemperature = weatherWidgetEntity.attrs()
                .lowestTemperature();
        switch (temperatureUnit) {
            case FAHRENHEIT:
                holder.binding.subValueView.setText(ResourceIds2.value_degrees_fahrenheit);
                holder.binding.footerValueView.setText(ResourceIds2.value_degrees_fahrenheit);
                break;
            case CELSIUS:
                higherTemperature = WeatherUnitConverter.fahrenheitToCelsius(higherTemperature);
                lowerTemperature = WeatherUnitConverter.fahrenheitToCelsius(lowerTemperature);
                holder.binding.subValueView.setText(ResourceIds2.value_degrees_celsius);
                holder.binding.footerValueView.setText(ResourceIds2.value_degrees_celsius);
                break;
            default:
                break;
        }

        holder.binding
                .subLabelView
                .setText(ctx.getString(ResourceIds2.temperature_value,
                        weatherWidgetEntity.attrs().highestTemperature() != null
                                ? Math.round(higherTemperature)
                                : "-"));
        holder.binding
                .footerLabelView
                .setText(ctx.getString(ResourceIds2.temperature_value,
                        weatherWidgetEntity.attrs().lowestTemperature() != null
                                ? Math.round(lowerTemperature)
                                : "-"));
    }

    /**
     * The compact value is stored before the diff so that rows the diff rebinds use the new mode.
     * A change in editable rebinds every row, because the sync indicator of each row depends on
     * it.
     */
    public void updateItems(List<BaseWidgetItemData> newItems, boolean editable, boolean compactMode) {
        this.compact = compactMode;
        ListDiff.applyDiffToAdapter(items, newItems, this);
        if (editable != this.editable) {
            this.editable = editable;
            notifyDataSetChanged();
        }
    }

    /**
     * A linear scan that returns the first matching index, or -1. It also refreshes the matching
     * row, so callers use it to redraw as well as to locate.
     */
    private int indexOfWidget(String id) {
        final int size = items.size();

        for (int i = 0; i < size; i++) {
            final BaseWidgetItemData item = items.get(i);
            if (id.equals(item.getWidgetEntity().id())) {
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the caller's list reference and rebinds everything, because every note card reads
     * this shared list.
     */
    public void setAttachments(List<DailyLogAttachmentEntity> attachments) {
      this.attachments=attachments;
        notifyDataSetChanged();
    }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
    notifyDataSetChanged();
  }

  /**
   * Does nothing while a popup is already showing. Otherwise it drops the old subscription,
   * creates a new subject, and forwards each selection together with the entity captured when the
   * popup opened.
   */
  private void showNotePopup(View v, NoteWidgetEntity entity) {
        if (notePopup == null || !notePopup.isShowing()) {
            // Make sure we don't have any old subscriptions alive.
            unsubscribeQuietly(subscription);
            noteSubject = new PhotoSourceSubject();
            subscription = noteSubject.getSubject()
                                      .compose(getIoMainTransformer())
                                      .subscribe(selectionSource -> onNoteAttachmentSelected(entity, selectionSource));

            notePopup = new IssuePhotoSourcePopup(v, noteSubject);
            notePopup.show();
        }
    }


    /**
     * Only reorders the arguments for showNotePopup.
     */
    private void openNotePopup(NoteWidgetEntity entity, View v) {
        showNotePopup(v, entity);
    }
    private void notifyAddAttachment(View v) {
        noteListener.onAddAttachmentClick();
    }

    private void notifyWidgetClicked(BaseDailyLogWidgetEntity entity, View v) {
        widgetListener.onWidgetClicked(entity);
    }

    private void onNoteAttachmentSelected(NoteWidgetEntity entity, PhotoSource source) {
        noteListener.onNoteAttachmentSelected(source, entity);
    }


    /**
     * end() is in a finally block, so the trace section is closed even if the handler throws. The
     * two wrappers that follow use the same pattern.
     */
    private static void onAddAttachmentClicked(DailyLogWidgetsAdapter widgetsAdapter, View view) {
  TraceSection.begin(view);
  try {
        widgetsAdapter.notifyAddAttachment(view);
  } finally {
        TraceSection.end();
      }
    }

    private static void onNoteClicked(DailyLogWidgetsAdapter widgetsAdapter, NoteWidgetEntity entity, View view) {
  TraceSection.begin(view);
  try {
        widgetsAdapter.openNotePopup(entity, view);
  } finally {
        TraceSection.end();
      }
    }

    private static void onWidgetItemClicked(DailyLogWidgetsAdapter widgetsAdapter, BaseDailyLogWidgetEntity entity, View view) {
  TraceSection.begin(view);
  try {
        widgetsAdapter.notifyWidgetClicked(entity, view);
  } finally {
        TraceSection.end();
      }
    }

    /**
     * Receives the entity of whichever card was tapped; see the click listener set in
     * onBindViewHolder.
     */
    public interface WidgetListener {
        void onWidgetClicked(BaseDailyLogWidgetEntity baseDailyLogWidgetEntity);
    }

}
