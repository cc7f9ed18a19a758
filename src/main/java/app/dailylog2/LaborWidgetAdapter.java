/*
 * Shows one row per labor entry, with company name, worker count and hours, in a RecyclerView, and
 * turns row edits into listener calls. bindCounts fills the read-only texts and the editors from
 * the entity, then bindEditors shows the editors and wires their actions. Most edits are reported
 * late: when a field loses focus with a changed number, the text is kept in pendingEdit and sent
 * to the listener when a field next gains focus. The hours keyboard action reports at once.
 * focusEnabled is set by these steps and gates showKeyboard.
 */
package app.dailylog2;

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

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.List;

import com.evrinex.bim360.docs.R;
import app.assignee.AssigneeListManager;
import app.util.AppUtils;
import app.util.ListDiff;
import app.util.ViewHelpers;

import R.BaseActivity;

import tracing.TraceSection;

public class LaborWidgetAdapter extends RecyclerView.Adapter<LaborWidgetAdapter.LaborViewHolder> {

  /**
   * Chooses how companyNameFor builds the row's name; setItems sets it.
   */
  protected boolean showCompanyName = false;
  /**
   * Package-private so the members injector can assign it; onAttachedToRecyclerView fills it, so
   * it is null until the adapter is attached.
   */
  AssigneeListManager assigneeRepo;
  private final LaborWidgetListener listener;
  private List<LaborWidgetItemEntity> items;
  private boolean editable;
  /**
   * Set false after the workers action or after a focus loss on a non-empty field, and true after
   * the hours action; only showKeyboard reads it.
   */
  private boolean focusEnabled = true;
  /**
   * Holds at most one unsent edit; a second focus loss before any focus gain overwrites the first.
   */
  private PendingEdit pendingEdit;

  public LaborWidgetAdapter(LaborWidgetListener listener) {
    this.listener = listener;
    items = new ArrayList<>();
  }

  @Override
  public LaborViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.labor_widget_item, parent, false);
    return new LaborViewHolder(v);
  }

  /**
   * Click handler for rows that are not editable; the trace section is closed in finally even if
   * the handler throws.
   */
  private static void onRowClick(View v) {
    TraceSection.enter(v);
    try {
      ignoreClick(v);
    }finally {TraceSection.exit();}
  }

  private static void ignoreClick(View v) {
    // nothing to do now
  }

  @Override
  public void onBindViewHolder(LaborViewHolder holder, int position) {
    LaborWidgetItemEntity item = items.get(position);
    // bindCounts hides the editors and the row, so bindEditors must come after it for those views
    // to end up visible.
    bindCounts(holder, item, showCompanyName, assigneeRepo);
    bindEditors(holder, item, editable);
  }

  private void bindEditors(LaborViewHolder holder,
      LaborWidgetItemEntity item, boolean editable) {
    AppUtils.setVisibleOrGone(true, holder.workersEdit, holder.hoursEdit, holder.rowView);
    AppUtils.setVisibleOrGone(false, holder.hoursCount, holder.workersCount);

    // When editable is false, neither field can take focus.
    holder.workersEdit.setFocusable(editable);
    holder.hoursEdit.setFocusable(editable);

    bindActions(holder, item, editable);
    holder.workersEdit.setOnEditorActionListener(
        (tv, actionId, event) -> onWorkersEditorAction(holder, tv, actionId, event));
    // After reporting, the parsed hours become the holder's baseline, so the focus loss that
    // follows sees no change and does not queue the same value again. Example: with text "8",
    // onHoursChanged(item, "8") runs and hoursValue becomes 8; leaving the field with "8" queues
    // nothing.
    holder.hoursEdit.setOnEditorActionListener((tv, actionId, event) -> {
      boolean handled = onHoursEditorAction(item, tv, actionId, event);
      if (tv.getText().length() > 0) {
        holder.setHoursValue(Integer.parseInt(tv.getText().toString()));
      }
      return handled;
    });
    holder.workersEdit.setOnFocusChangeListener(
        (v, inFocus) -> onWorkersFocusChange(holder, item, v, inFocus));
    holder.hoursEdit.setOnFocusChangeListener(
        (v, inFocus) -> onHoursFocusChange(holder, item, v, inFocus));
  }

  private void bindActions(LaborViewHolder holder, LaborWidgetItemEntity item, boolean editable) {
    if (editable) {
      bindMenu(holder, item);
    } else {
      bindRowClick(holder);
    }
  }

  /**
   * Consumes the action and moves focus to hours; the workers value is not sent here but through
   * pendingEdit when hours gains focus.
   */
  private boolean onWorkersEditorAction(LaborViewHolder holder, TextView tv, int actionId,
      KeyEvent event) {
    focusEnabled = false;
    ViewHelpers.focusEditTextDelayed(holder.hoursEdit, true);
    return true;
  }

  private boolean onHoursEditorAction(LaborWidgetItemEntity item, TextView tv, int actionId,
      KeyEvent event) {
    focusEnabled = true;
    return listener.onHoursChanged(item, tv.getText().toString());
  }

  private void onWorkersFocusChange(LaborViewHolder holder, LaborWidgetItemEntity item, View v, boolean hasFocus) {
    // The integer filter is on only while the field has focus, with 999 passed as its bound.
    ViewHelpers.setIntegerFilterEnabled(holder.workersEdit, hasFocus, 999);

    // Trace: text "5" on focus gain sets workersValue to 5; the user types "7" and moves to hours;
    // on focus loss 7 != 5, so PendingEdit("7", item, 1) is stored; hours gaining focus then
    // flushes it as onWorkersChanged(item, "7").
    if (holder.workersEdit.getText().toString().length() > 0) {
      // parseInt throws NumberFormatException for text that is not a plain integer or is outside
      // int range.
      int newWorkersValue = Integer.parseInt(holder.workersEdit.getText().toString());
      if (!hasFocus) {
        if (newWorkersValue != holder.getWorkersValue()) {
          pendingEdit = new PendingEdit(holder.workersEdit.getText().toString(), item, 1);
        }
        focusEnabled = false;
      } else {
        // Sends any edit left over from the other field or another row before taking the new
        // baseline.
        flushPendingEdit();
        holder.setWorkersValue(newWorkersValue);
        holder.workersEdit.setSelection(holder.workersEdit.getText().length());
      }
    } else {
      // An emptied field is refilled with the holder's last stored value instead of reporting an
      // empty string.
      holder.workersEdit.setText(String.valueOf(holder.getWorkersValue()));
    }
  }

  /**
   * Same steps as onWorkersFocusChange, with 99999 as the filter bound and kind 2 for pending
   * edits.
   */
  private void onHoursFocusChange(LaborViewHolder holder, LaborWidgetItemEntity item, View v,
      boolean hasFocus) {
    ViewHelpers.setIntegerFilterEnabled(holder.hoursEdit, hasFocus, 99999);

    if (holder.hoursEdit.getText().toString().length() > 0) {
      int newHoursValue = Integer.parseInt(holder.hoursEdit.getText().toString());
      if (!hasFocus) {
        if (newHoursValue != holder.getHoursValue()) {
          pendingEdit = new PendingEdit(holder.hoursEdit.getText().toString(), item, 2);
        }
        focusEnabled = false;
      } else {
        flushPendingEdit();
        holder.setHoursValue(newHoursValue);
        holder.hoursEdit.setSelection(holder.hoursEdit.getText().length());
      }
    } else {
      holder.hoursEdit.setText(String.valueOf(holder.getHoursValue()));
    }
  }

  /**
   * Dispatches by kind, 1 for workers and 2 for hours, and drops any other kind; the field is
   * cleared in every case, so an edit goes out once. Listener return values are ignored.
   */
  private void flushPendingEdit() {
    if (pendingEdit != null) {
      switch (pendingEdit.getKind()) {
        case 1:
          listener.onWorkersChanged(pendingEdit.getEntity(), pendingEdit.getValue());
          break;
        case 2:
          listener.onHoursChanged(pendingEdit.getEntity(), pendingEdit.getValue());
          break;
      }
    }
    pendingEdit = null;
  }

  public void setItems(List<LaborWidgetItemEntity> newItems, boolean editable,
      boolean showCompanyName) {
    // The flags are stored before the diff, so rows rebound during it use the new values.
    this.editable = editable;
    this.showCompanyName = showCompanyName;
    ListDiff.applyDiffToAdapter(items, newItems, this);
  }

  public void showKeyboard(Activity activity) {
    if (focusEnabled) {
      ViewHelpers.hideKeyboard(activity);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
  }

  private void bindRowClick(LaborViewHolder holder) {
    holder.rowView.setOnClickListener(v -> onRowClick(v));
  }

  private void bindMenu(LaborViewHolder holder, LaborWidgetItemEntity item) {
    // Editable rows open the labor item menu when clicked.
    ViewHelpers.setMenuOnClick(holder.rowView, R.menu.labor_widget_item,
        menuItem -> onMenuItemClick(item, menuItem));
  }

  /**
   * Only delete acts; every menu item is reported as handled.
   */
  private boolean onMenuItemClick(LaborWidgetItemEntity item, MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case R.id.delete:
        listener.onDeleteClicked(item);
        break;
    }
    return true;
  }

  /**
   * Static, with its options passed in, so it reads no adapter state; a null count shows as "0" in
   * both the text and the editor.
   */
  public static void bindCounts(LaborViewHolder holder, LaborWidgetItemEntity item,
      boolean showCompanyName, AssigneeListManager assigneeRepo) {
    Resources res = holder.itemView.getResources();
    holder.companyName.setText(companyNameFor(res, item, showCompanyName, assigneeRepo));
    Integer workersCount = item.attrs().workersCount();
    String workersValue = String.valueOf(workersCount == null ? 0 : workersCount);
    holder.workersCount.setText(workersValue);
    holder.workersEdit.setText(workersValue);

    Integer hoursCount = item.attrs().totalHours();
    String hoursValue = String.valueOf(hoursCount == null ? 0 : hoursCount);
    holder.hoursCount.setText(hoursValue);
    holder.hoursEdit.setText(hoursValue);

    // Editors and row are left hidden; a caller that wants them shown must change this afterwards,
    // as bindEditors does.
    AppUtils.setVisibleOrGone(false, holder.workersEdit, holder.hoursEdit, holder.rowView);
  }

  /**
   * With the flag off, returns the stored companyName or "". With it on, an assignee found by
   * companyOxygenId wins, then the stored name, then "". Example: no match and a stored name of
   * "North Crew" gives "North Crew".
   */
  private static String companyNameFor(Resources res,
      LaborWidgetItemEntity item, boolean isCompanyTypeAssignee,
      AssigneeListManager assigneeRepo) {

    if (!isCompanyTypeAssignee) {
      String name = item.attrs().companyName();
      return AppUtils.isNullOrEmpty(name) ?
          "" : name;
    }

    // Needs assigneeRepo set, that is, the adapter already attached.
    AssigneeEntity assignee = assigneeRepo.findById(item.attrs().companyOxygenId());
    String companyName = "";
    String companyNameHint = item.attrs().companyName();

    if (assignee != null) {
      companyName = assignee.name(res);
    } else if (!AppUtils.isNullOrEmpty(companyNameHint)) {
      companyName = companyNameHint;
    }
    return companyName;
  }

  /**
   * Implemented by the host; it gets the raw field text, not parsed numbers.
   */
  interface LaborWidgetListener {
    boolean onWorkersChanged(LaborWidgetItemEntity item, String workersValue);

    boolean onHoursChanged(LaborWidgetItemEntity item, String hoursValue);

    void onDeleteClicked(LaborWidgetItemEntity item);
  }

  public static class LaborViewHolder extends RecyclerView.ViewHolder {
    TextView companyName;
    TextView workersCount;
    TextView hoursCount;
    EditText workersEdit;
    EditText hoursEdit;
    View rowView;
    /**
     * Starts at -1. Holds the value seen when the field last gained focus, or after the hours
     * action, and is the baseline for spotting a change on focus loss.
     */
    private int workersValue = -1;
    private int hoursValue = -1;

    public LaborViewHolder(View itemView) {
      super(itemView);
      bindViews();
    }

    private void bindViews() {
      companyName =
          (TextView) itemView.findViewById(R.id.companyName);
      workersCount =
          (TextView) itemView.findViewById(R.id.companyWorkers);
      hoursCount =
          (TextView) itemView.findViewById(R.id.companyHours);
      workersEdit =
          (EditText) itemView.findViewById(R.id.companyWorkersEdit);
      hoursEdit =
          (EditText) itemView.findViewById(R.id.companyHoursEdit);
      rowView =
          itemView.findViewById(R.id.row_layout);
    }

    public int getHoursValue() {
      return hoursValue;
    }

    public int getWorkersValue() {
      return workersValue;
    }

    public void setHoursValue(int hoursValue) {
      this.hoursValue = hoursValue;
    }

    public void setWorkersValue(int workersValue) {
      this.workersValue = workersValue;
    }
  }

  /**
   * Non-static inner class holding the raw text, the entity it belongs to and which field it came
   * from.
   */
  public class PendingEdit {
    private LaborWidgetItemEntity entity;
    private String value;
    // 1 = workers count, 2 = hours count
    private int kind;

    public PendingEdit(String value, LaborWidgetItemEntity entity, int kind) {
      this.value = value;
      this.entity = entity;
      this.kind = kind;
    }

    public LaborWidgetItemEntity getEntity() {
      return entity;
    }

    public String getValue() {
      return value;
    }

    public int getKind() {
      return kind;
    }
  }
}
