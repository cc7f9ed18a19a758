/*
 * Shows issue entities in a RecyclerView, one row per issue, using a row binding whose views the
 * view holder renames by role. Each bind fills the row from the issue: sync and error icons from
 * its sync status, a two-font title, the status, an optional due date with an overdue state, the
 * assignee name, an optional location line and the selected state. The issue list and the single
 * selected id are shared between binding and the public methods. setIssues either hands a
 * same-identifier list to the subclass diff or replaces the list outright, and setSelectedId
 * clears the old row before marking the new one by id or temporary local id. Subclasses supply the
 * diff and may replace the title, location and assignee lookups.
 */
package app.issues;

import app.issues.format.IssueDisplayHelper;
import app.ui.binding.ExpandedRowBinding;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FontManager;
import app.assignee2.ListUtils;
import app.util.UserDisplay;
import app.res.StringIds;
import app.assignee.AssigneeListManager;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The constructor sets only the click listener; assigneeManager, issueFormatter and dateFormatter
 * are left unset, so they must be filled in before the first row is bound.
 */
public abstract class BaseIssueAdapter<T extends BaseIssueEntity>
    extends RecyclerView.Adapter<BaseIssueAdapter<T>.IssueViewHolder> {

  /**
   * Package-private and not set by the constructor; getAssignee dereferences it whenever a row has
   * an assignee id.
   */
  AssigneeListManager assigneeManager;

  protected IssueDisplayHelper issueFormatter;

  protected DateUtils dateFormatter;

  /**
   * Starts empty, so getItemCount is 0 until setIssues runs; it is replaced by a copy when a list
   * with a different identifier arrives.
   */
  private List<T> issues = new ArrayList<>();

  private EntityClickListener<T> listener;

  /**
   * May match either an issue's server id or its temporary local id; null means no row is
   * selected.
   */
  private String selectedId = null;

  /**
   * Decides whether an assignee id that the lookup can't resolve shows a 'not found' label or an
   * empty string.
   */
  protected boolean showUnassignedLabel = false;

  /**
   * Unsubscribed when the adapter is detached; an RxJava CompositeSubscription that has been
   * unsubscribed also unsubscribes anything added to it afterwards.
   */
  private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

  public BaseIssueAdapter(EntityClickListener<T> listener) {
    this.listener = listener;
  }

  @Override
  public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated without attaching to parent, because RecyclerView attaches the row itself.
    ExpandedRowBinding binding = ExpandedRowBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new IssueViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(IssueViewHolder holder, int position) {
    // Captured as final so the click listener reports the issue bound here, not whatever this
    // position holds later.
    final T issue = issues.get(position);

    bindIssueViewHolder(holder, issue);

    // The listener is replaced on every bind, so a recycled holder never reports its previous
    // issue. The enter and exit callbacks wrap the handler, and exit sits in finally so it runs
    // even if the handler throws.
    holder.itemLayout.setOnClickListener(view -> {
      com.dynatrace.android.callback.Callback.onClick_ENTER(view);
      try {
        onItemClicked(issue, view);
      } finally {
        com.dynatrace.android.callback.Callback.onClick_EXIT();
      }
    });
  }

  /**
   * The listener is cast to its raw type so the base-typed issue can be passed to it.
   */
  private void onItemClicked(BaseIssueEntity issue, View view) {
    ((EntityClickListener) listener).onEntityClick(issue);
  }

  private void bindIssueViewHolder(IssueViewHolder holder, final T issue) {
    final Context context = holder.itemView.getContext();
    final Resources resources = context.getResources();

    // A synced issue enables the sync icon and a sync error activates it. The error icon shows for
    // both error and not-synced states but is activated only on error, so the two failure states
    // can be styled apart.
    holder.syncIcon.setEnabled(issue.getSyncStatus() == SyncStatus.SYNCED);
    holder.syncIcon.setActivated(issue.getSyncStatus() == SyncStatus.SYNC_ERROR);
    AppUtils.setVisibleOrGone(
        issue.getSyncStatus() == SyncStatus.SYNC_ERROR
            || issue.getSyncStatus() == SyncStatus.NOT_SYNCED,
        holder.errorIcon
    );
    holder.errorIcon.setActivated(issue.getSyncStatus() == SyncStatus.SYNC_ERROR);

    String mainText = getIssueTitle(issue, resources);

    // The text is the prefix, a space and the attribute title. For example, a prefix of length 5
    // gets the heavy font over 0 to 5, and the bold font covers 5 to the end, including the space.
    SpannableStringBuilder spannableString =
        new SpannableStringBuilder(TextUtils.concat(mainText, " ", issue.attrs().title()));
    spannableString.setSpan(
        FontManager.createTypefaceSpan(context, "fonts/ArtifaktElementBlack.ttf"),
        0,
        mainText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    );

    spannableString.setSpan(
        FontManager.createTypefaceSpan(context, "fonts/ArtifaktElementBold.ttf"),
        mainText.length(),
        spannableString.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    );

    holder.titleText.setText(spannableString);

    issueFormatter.setStatusView(holder.statusView, issue.getStatus());

    if (AppUtils.isNullOrEmpty(issue.attrs().dueDate())) {
      // Issue has no due date, hide the due date row
      AppUtils.setGone(holder.dueDateLayout);
    } else {
      AppUtils.setVisible(holder.dueDateLayout);

      // A date that fails to parse leaves dueDate null; the row still shows, but the check below
      // never treats it as overdue.
      final Date dueDate =
          dateFormatter.parseDateOnly(issue.attrs().dueDate(), true);

      // Overdue means a parsed date that isn't in the future on an issue that isn't closed. For
      // example, yesterday on an open issue is overdue, while the same date on a closed issue is
      // not.
      final boolean isOverDue = dueDate != null && !dateFormatter.isFuture(dueDate)
          && !issue.getStatus().isClosed();

      final StringBuilder dueStringBuilder = new StringBuilder();

      final String formattedDueDate =
          issueFormatter.formatDate(dueDate, DateUtils.DatePattern.MD);

      // An on-time date is wrapped in the due-date format string. An overdue date is shown bare,
      // and the enabled text state and the overdue icon mark it instead.
      if (!isOverDue) {
        dueStringBuilder.append(
            context.getString(StringIds.due_date_format, formattedDueDate));
      } else {
        dueStringBuilder.append(formattedDueDate);
      }

      holder.dueDateText.setText(dueStringBuilder);
      holder.dueDateText.setEnabled(isOverDue);
      holder.overdueIcon.setVisibility(isOverDue ? View.VISIBLE : View.GONE);
    }

    // The view named locationText receives the assignee name, and the assignee views below receive
    // the location, as the holder's field docs describe.
    holder.locationText.setText(getAssigneeName(issue, context));

    String subtitleText = getLocationDescription(issue);


    if (AppUtils.isNullOrEmpty(subtitleText)) {
      // No location, hide the row
      AppUtils.setGone(holder.assigneeLayout);
    } else {
      AppUtils.setVisible(holder.assigneeLayout);
      holder.assigneeText.setText(subtitleText);
    }

    // The null checks keep a missing id from matching; a null selectedId never matches, because
    // equals(null) is false.
    boolean selected = (issue.id() != null && issue.id().equals(selectedId)) || (
        issue.tmpLocalId() != null && issue.tmpLocalId().equals(selectedId));

    holder.itemLayout.setSelected(selected);
  }

  /**
   * Overridable hook; by default it delegates to the static helper.
   */
  protected String getIssueTitle(T issue, Resources resources) {
    return IssueDisplayHelper.getIssueTitle(issue, resources);
  }

  /**
   * Defaults to the free-text description; an empty result hides the row.
   */
  protected String getLocationDescription(T issue) {
    return issue.attrs().locationDescription();
  }

  @Override
  public int getItemCount() {
    return issues.size();
  }

  public void setIssues(List<T> newList, boolean showUnassignedLabel) {
    // Stored before either branch, so rows rebound by this update use the new value. Lists with
    // the same identifier go to the subclass diff; any other list replaces the data (as a copy, as
    // the diff edits it in place) and refreshes every row.
    this.showUnassignedLabel = showUnassignedLabel;
    if (ListUtils.haveSameListIdentifier((List) this.issues, (List) newList)) {
      // The adapter itself is passed so the diff can post per-item notifications.
      applyDiffUpdates(issues, newList, this);
    } else {
      this.issues = new ArrayList<>(newList);
      notifyDataSetChanged();
    }
  }

  /**
   * Clears the existing 'selected' issue state, and notifies any listeners.
   */
  public void clearSelection() {
    // A notify happens only when a row was selected, so clearing twice does no extra work.
    String previousId = this.selectedId;

    if (previousId != null) {
      this.selectedId = null;

      // Rebinds the old row so that it is drawn without its selected state.
      notifyItemById(previousId);
    }
  }

  /**
   * Returns the position of the newly selected row, or -1 when no row matches. selectedId must be
   * non-null, because notifyItemById calls equals on it.
   */
  public int setSelectedId(String selectedId) {
    clearSelection();

    this.selectedId = selectedId;
    return notifyItemById(selectedId);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    subscriptions.unsubscribe();
  }

  /**
   * Notifies that an issue with the given identifier has changed.
   *
   * @param id The identifier of the issue that has changed.
   */
  private int notifyItemById(String id) {
    // Linear scan: the first row whose id or temporary local id matches is refreshed and its
    // position returned, so only one row is notified even if several match.
    for (int i = 0; i < issues.size(); i++) {
      if (id.equals(issues.get(i).id()) || id.equals(issues.get(i).tmpLocalId())) {
        notifyItemChanged(i);
        return i;
      }
    }
    return -1;
  }

  /**
   * Has three outcomes. No assignee id gives the unassigned label. An id the lookup can't resolve
   * gives the not-found label or an empty string, depending on showUnassignedLabel. A resolved
   * assignee gives the name with company.
   */
  @NonNull
  protected String getAssigneeName(T issue, Context context) {
    final String assigneeId = issue.attrs().assignedTo();

    String assigneeName;

    if (AppUtils.isNullOrEmpty(assigneeId)) {
      assigneeName = context.getString(StringIds.unassigned);
    } else {
      final AssigneeEntity assignee = getAssignee(assigneeId);
      if (assignee == null) {
        assigneeName = this.showUnassignedLabel ? context.getString(StringIds.assignee_not_found) : "";
      } else {
        final Resources resources = context.getResources();
        assigneeName = UserDisplay.getNameWithCompany(resources, assignee);
      }
    }
    return assigneeName;
  }

  /**
   * Overridable lookup through the assignee manager; null is treated as not found.
   */
  protected AssigneeEntity getAssignee(String assigneeId) {
    return assigneeManager.findById(assigneeId);
  }

  /**
   * oldList is the adapter's own list, so the implementation brings it in line with newList while
   * notifying the adapter.
   */
  protected abstract void applyDiffUpdates(List<T> oldList,
      List<T> newList,
      RecyclerView.Adapter adapter);

  /**
   * Resolves the row's views once at creation so each bind reuses them; the field names describe
   * roles and differ from the binding's view names.
   */
  public class IssueViewHolder extends RecyclerView.ViewHolder {
    private final ExpandedRowBinding binding;
    /** The top-level 'Issue' item view. */
    public final View itemLayout;
    /** The icon displaying whether the issue is synced or not. */
    public final View syncIcon;
    /** The icon visible when the issue is not synced or failed to sync. */
    public final View errorIcon;
    /** The icon visible if the issue is overdue. */
    public final View overdueIcon;
    /** The text containing the issue title. */
    public final TextView titleText;
    /** The text containing the issue status. */
    public final TextView statusView;
    /** The container holding the issue due date. */
    public final View dueDateLayout;
    /** The text containing the issue due date. */
    public final TextView dueDateText;
    /** The text containing the assignee name. */
    public final TextView locationText;
    /** The layout that wraps the location text. */
    public final View assigneeLayout;
    /** The text containing the issue location. */
    public final TextView assigneeText;

    public IssueViewHolder(ExpandedRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      this.itemLayout = binding.frame;
      this.syncIcon = binding.actionContainer;
      this.titleText = binding.valueText;
      this.statusView = binding.footerText;
      this.errorIcon = binding.endIcon;
      this.dueDateLayout = binding.rightContainer;
      this.overdueIcon = binding.startIcon;
      this.dueDateText = binding.subtitleText;
      this.locationText = binding.titleText;
      this.assigneeLayout = binding.footerContainer;
      this.assigneeText = binding.labelText;
    }
  }
}
