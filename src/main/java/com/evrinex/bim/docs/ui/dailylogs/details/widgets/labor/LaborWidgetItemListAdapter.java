/*
 * Shows one row per labor entry, with a company or user name and editable worker and hour counts,
 * and reports edits and deletions through LaborCallbacks. onBindViewHolder fills the row texts
 * with bindData and then wires focus, editor-action and menu listeners in configureEditing. A
 * changed count is not sent when its field loses focus; it is kept in a single PendingEdit and
 * sent when a count field next gains focus. The flag shouldHideKeyboard, shared by these
 * listeners, tells hideKeyboardIfNeeded whether the host may close the keyboard.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor;

import android.app.Activity;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborEntry;
import com.evrinex.bim.docs.data.model.user.User;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import v5.ListUpdater;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

import users.UserRepository;

/**
 * LaborWidget Details - Labor entries adapter.
 */

public class LaborWidgetItemListAdapter extends RecyclerView.Adapter<LaborWidgetItemListAdapter.LaborItemViewHolder> {
    /**
     * Injected in onAttachedToRecyclerView, so it is null until the adapter is attached to a
     * RecyclerView.
     */
    @Inject
    UserRepository userDirectory;

    private final LaborCallbacks callbacks;
    private List<LaborEntry> items;
    private boolean editable;
    /**
     * Holds at most one unsent count change. A second field losing focus before any field gains it
     * replaces the first change, so only the latest one is sent.
     */
    private PendingEdit pendingEdit;

    protected boolean showCompanyName = false;

    /**
     * Set to false by the workers editor action and by any count field that loses focus while
     * holding text. Set to true by the hours editor action.
     */
    private boolean shouldHideKeyboard = true;

    interface LaborCallbacks {
        /**
         * @param entry     entry for update
         * @param workers   workers
         * @return true if the editor action was handled
         */
        boolean updateWorkers(LaborEntry entry, String workers);

        /**
         * @param entry     entry for update
         * @param hours     hours
         * @return true if the editor action was handled
         */
        boolean updateHours(LaborEntry entry, String hours);

        void deleteItem(LaborEntry entry);
    }

    public static class LaborItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The last count recorded for this row, used as the baseline for detecting a change. The
         * value -1 means nothing has been recorded yet, and an emptied field is refilled with this
         * value.
         */
        private int workers = -1;
        private int hours = -1;

        @BindView(R.id.company_name)
        TextView companyName;
        @BindView(R.id.workers_count)
        TextView workersCount;
        @BindView(R.id.hours_count)
        TextView hoursCount;
        @BindView(R.id.workers_count_edit)
        EditText workersCountEdit;
        @BindView(R.id.hours_count_edit)
        EditText hoursCountEdit;
        @BindView(R.id.overflow_menu_button)
        View overflowMenuButton;

        public LaborItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public int getHours() {
            return hours;
        }

        public int getWorkers() {
            return workers;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public void setWorkers(int workers) {
            this.workers = workers;
        }

    }

    public LaborWidgetItemListAdapter(LaborCallbacks callbacks) {
        this.callbacks = callbacks;
        this.items = new ArrayList<>();
    }

    /**
     * The flags are stored before the list update, so rows bound as a result of it read the new
     * editable and name settings.
     */
    public void setItems(List<LaborEntry> items, boolean editable, boolean showCompanyName) {
        this.editable = editable;
        this.showCompanyName = showCompanyName;
        ListUpdater.update(this.items, items, this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
    }

    @Override
    public LaborItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.daily_logs_labor_widget_item_item, parent, false);
        return new LaborItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LaborItemViewHolder holder, int position) {
        LaborEntry laborItem = items.get(position);
        bindData(holder, laborItem, showCompanyName, userDirectory);
        // configureEditing runs after bindData, so its visibility settings win: the edit fields
        // and overflow button end up shown and the plain count texts hidden.
        configureEditing(holder, laborItem, editable);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static void onOverflowClick(View v) {
        // Consumes the click without any action.
    }

    /**
     * With showCompanyName false, returns the entry's company name, or "" if it is null or empty.
     * With it true, the user id is looked up first. For example, a found user gives that user's
     * display name, while an unknown id with company name "Acme" gives "Acme".
     */
    private static String companyNameFor(Resources res, LaborEntry item, boolean showCompanyName, UserRepository userDirectory) {
        if (!showCompanyName) {
            String rawCompanyName = item.getDetails().getCompanyName();
            return !ViewUtils2.isNullOrEmpty(rawCompanyName) ? rawCompanyName : "";
        }
        User user = userDirectory.findUser(item.getDetails().getUserId());
        String rawCompanyName = item.getDetails().getCompanyName();
        return user != null ? user.getDisplayName(res) : (!ViewUtils2.isNullOrEmpty(rawCompanyName) ? rawCompanyName : "");
    }

    private void bindOverflowState(LaborItemViewHolder holder, LaborEntry laborItem, boolean editable) {
        if (editable) {
            bindOverflowMenu(holder, laborItem);
        } else {
            bindOverflowDisabled(holder);
        }
    }

    /**
     * Holders are recycled, so the listeners are set again on every bind to capture the entry now
     * shown in this row.
     */
    private void configureEditing(LaborItemViewHolder holder, LaborEntry laborItem, boolean editable) {

        ViewUtils2.setVisible(true, holder.workersCountEdit, holder.hoursCountEdit, holder.overflowMenuButton);
        ViewUtils2.setVisible(false, holder.hoursCount, holder.workersCount);

        // When editable is false the fields are shown but cannot take focus, so their focus and
        // editor-action listeners have nothing to react to.
        holder.workersCountEdit.setFocusable(editable);
        holder.hoursCountEdit.setFocusable(editable);

        bindOverflowState(holder, laborItem, editable);

        holder.workersCountEdit.setOnEditorActionListener((v, actionId, event) ->
                onWorkersEditorAction(holder, v, actionId, event));
        holder.hoursCountEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = onHoursEditorAction(laborItem, v, actionId, event);
            // After the hours action, the typed value becomes the new baseline, so a later loss of
            // focus with the same number creates no pending edit. parseInt throws on text that is
            // not a number or does not fit in an int.
            if (v.getText().length() > 0) {
                holder.setHours(Integer.parseInt(v.getText().toString()));
            }
            return handled;
        });

        holder.workersCountEdit.setOnFocusChangeListener((v, hasFocus) ->
                onWorkersFocusChanged(holder, laborItem, v, hasFocus));
        holder.hoursCountEdit.setOnFocusChangeListener((v, hasFocus) ->
                onHoursFocusChanged(holder, laborItem, v, hasFocus));
    }

    private void bindOverflowMenu(LaborItemViewHolder holder, LaborEntry laborItem) {
        ViewUtils.attachPopupMenu(holder.overflowMenuButton, R.menu.daily_log_labor_widget_item_menu,
                item -> onMenuItemClicked(laborItem, item));
    }

    private void bindOverflowDisabled(LaborItemViewHolder holder) {
        holder.overflowMenuButton.setOnClickListener(LaborWidgetItemListAdapter::onOverflowClick);
    }

    /**
     * Does not send the workers value itself; moving focus to the hours field triggers the workers
     * field's focus loss, which stores the change. Clearing the flag keeps the keyboard open for
     * the hours entry, and returning true consumes the action.
     */
    private boolean onWorkersEditorAction(LaborItemViewHolder holder,
                                          TextView v, int actionId, KeyEvent event) {
        shouldHideKeyboard = false;
        ViewUtils.requestFocus(holder.hoursCountEdit, true);
        return true;
    }

    private boolean onHoursEditorAction(LaborEntry laborItem,
                                        TextView v,
                                        int actionId,
                                        KeyEvent event) {
        shouldHideKeyboard = true;
        // Unlike the workers field, the hours value is sent at once. The callback's result decides
        // whether the editor action counts as handled.
        return callbacks.updateHours(laborItem, v.getText().toString());
    }

    private boolean onMenuItemClicked(LaborEntry entry, MenuItem item) {
        if (item.getItemId() == R.id.delete_item) {
            callbacks.deleteItem(entry);
        }
        // Returns true for any menu item, including ones other than delete.
        return true;
    }

    private void onWorkersFocusChanged(LaborItemViewHolder holder,
                                       LaborEntry laborItem,
                                       View v,
                                       boolean hasFocus) {
        // The field is configured on every focus change, in both directions, with its own limit
        // passed in.
        ViewUtils.configureNumberInput(holder.workersCountEdit, hasFocus, 999);

        String newWorkers = holder.workersCountEdit.getText().toString();

        if (newWorkers.length() > 0) {

            int newCount = Integer.parseInt(holder.workersCountEdit.getText().toString());

            // On focus loss the change is only stored, not sent. For example, with baseline 5 and
            // typed 7, PendingEdit("7", entry, UPDATE_WORKERS) waits until a count field gains
            // focus.
            if (!hasFocus) {
                if (newCount != holder.getWorkers()) {
                    pendingEdit = new PendingEdit(holder.workersCountEdit.getText().toString(), laborItem, PendingEdit.UPDATE_WORKERS);
                }
                shouldHideKeyboard = false;
            } else {
                // Gaining focus first sends any change stored by another field or row, then
                // records the current text as this row's baseline.
                flushPendingEdit();
                holder.setWorkers(newCount);
                holder.workersCountEdit.setSelection(holder
                        .workersCountEdit.getText().length());
            }
        } else {
            // An empty field is refilled from the baseline, so it shows -1 if no count was
            // recorded for this holder yet.
            holder.workersCountEdit.setText(String.valueOf(holder.getWorkers()));
        }
    }

    private void onHoursFocusChanged(LaborItemViewHolder holder,
                                     LaborEntry laborItem,
                                     View v,
                                     boolean hasFocus) {
        // Mirrors the workers handler for the hours field, with its own limit passed to
        // configureNumberInput.
        ViewUtils.configureNumberInput(holder.hoursCountEdit, hasFocus, 99999);

        String newHours = holder.hoursCountEdit.getText().toString();

        if (newHours.length() > 0) {

            int newCount = Integer.parseInt(holder.hoursCountEdit.getText().toString());

            if (!hasFocus) {
                if (newCount != holder.getHours()) {
                    pendingEdit = new PendingEdit(holder.hoursCountEdit.getText().toString(), laborItem, PendingEdit.UPDATE_HOURS);
                }
                shouldHideKeyboard = false;
            } else {
                flushPendingEdit();
                holder.setHours(newCount);
                holder.hoursCountEdit.setSelection(holder.hoursCountEdit
                        .getText().length());
            }
        } else {
            holder.hoursCountEdit.setText(String.valueOf(holder.getHours()));
        }
    }

    /**
     * A count change waiting to be sent. type selects which callback flushPendingEdit calls:
     * UPDATE_WORKERS or UPDATE_HOURS.
     */
    public class PendingEdit {

        public static final int UNDEFINED_STATE = -1;
        public static final int UPDATE_WORKERS = 1;
        public static final int UPDATE_HOURS = 2;
        private int type = UNDEFINED_STATE;
        private String text;
        private LaborEntry item;

        public PendingEdit(String text, LaborEntry item, int type) {
            this.text = text;
            this.item = item;
            this.type = type;
        }

        public LaborEntry getItem() {
            return item;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Any type other than the two update codes matches no case and sends nothing. The field is
     * cleared in all cases, so each stored edit is sent at most once.
     */
    private void flushPendingEdit() {
        if (pendingEdit != null) {
            switch (pendingEdit.getType()) {
                case PendingEdit.UPDATE_WORKERS:
                    callbacks.updateWorkers(pendingEdit.getItem(), pendingEdit.getText());
                    break;
                case PendingEdit.UPDATE_HOURS:
                    callbacks.updateHours(pendingEdit.getItem(), pendingEdit.getText());
                    break;
            }
        }
        pendingEdit = null;
    }

    /**
     * A null worker or hour count is shown as "0". Both the plain text view and the edit field get
     * the same string, and the edit controls are then hidden, leaving the read-only texts visible.
     */
    public static void bindData(LaborItemViewHolder holder, LaborEntry laborItem, boolean showCompanyName, UserRepository userDirectory) {

        Resources res = holder.itemView.getResources();
        holder.companyName.setText(
                companyNameFor(res, laborItem, showCompanyName, userDirectory));

        Integer workers = laborItem.getDetails().getWorkersCount();
        String workersString = String.valueOf(workers != null ? workers : 0);
        holder.workersCount.setText(workersString);
        holder.workersCountEdit.setText(workersString);

        Integer hours = laborItem.getDetails().getHoursCount();
        String hoursString = String.valueOf(hours != null ? hours : 0);
        holder.hoursCount.setText(hoursString);
        holder.hoursCountEdit.setText(hoursString);

        ViewUtils2.setVisible(false, holder.workersCountEdit,
                holder.hoursCountEdit,
                holder.overflowMenuButton);
    }

    /**
     * The host calls this and passes its activity; the keyboard is hidden only when the last
     * editing step left shouldHideKeyboard true.
     */
    public void hideKeyboardIfNeeded(Activity activity) {
        if (shouldHideKeyboard) {
            ViewUtils.hideKeyboard(activity);
        }
    }
}
