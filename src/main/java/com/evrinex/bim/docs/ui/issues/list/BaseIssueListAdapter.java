package com.evrinex.bim.docs.ui.issues.list;

import a4.FragmentPresenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import app.issue.model.User;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import v5.FontHelper;
import app.assignee2.ListUtils;
import v5.UserNameFormatter;
import app.assignee2.ViewUtils;

import x.UserRepository;

/**
 * Base adapter for issue lists. It binds sync state, title, status, due date, assignee and
 * selection for each row. Subclasses supply the location text and the diff-based update. The
 * selection is held as an id, not a position, so it still applies after the list is replaced.
 */
public abstract class BaseIssueListAdapter<T extends Issue> extends RecyclerView.Adapter<BaseIssueListAdapter.BaseIssueViewHolder> {

	/**
	 * This field, mFormatter and mDateUtils are not assigned in this class. They must be set
	 * before the first bind, because populateHolder and findUser call through them.
	 */
	UserRepository mUserRepository;

	protected FragmentPresenter mFormatter;
	protected DateFormatter mDateUtils;

	/** Boolean to keep track if any filters are applied. */
	protected boolean mFiltersActive = false;

	/** List of issues we display. */
	private List<T> issues = new ArrayList<>();

	/** Currently selected Id. */
	private String selectedId = null;

	/** Subscriptions released when the adapter is detached. */
	private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

	/** The listener. */
	private IssueListListener<T> mListener;

	/**
	 * Base class constructor.
	 *
	 * @param listener the Listener.
	 */
	public BaseIssueListAdapter(IssueListListener<T> listener) {
		mListener = listener;
	}

	/**
	 * Called when it is time to display an issue in the given holder.
	 *
	 * @param holder the view holder
	 * @param item the issue item to be displayed
	 */
	private void populateHolder(final BaseIssueViewHolder holder, final T item) {
	    final Context context = holder.itemView.getContext();

		// A row is enabled only when its issue is SYNCED, and activated only on SYNC_ERROR, so
		// these two states can be styled apart. The sync icon shows for SYNC_ERROR or NOT_SYNCED
		// and is hidden for every other status.
		holder.issueLayout.setEnabled(item.syncStatus() == SyncStatus.SYNCED);
		holder.issueLayout.setActivated(item.syncStatus() == SyncStatus.SYNC_ERROR);
		ViewUtils.setVisible(item.syncStatus() == SyncStatus.SYNC_ERROR
				|| item.syncStatus() == SyncStatus.NOT_SYNCED, holder.iconSyncStatus);
		holder.iconSyncStatus.setActivated(item.syncStatus() == SyncStatus.SYNC_ERROR);

		final String issueIdentifier = getIssueTitle(item, context.getResources());
		final String title = item.attributes().title();

		// The identifier and title are joined by one space. The identifier span covers [0,
		// identifier length) and the bold span covers the rest, including the space. For example,
		// "#12" and "Crack" give "#12 Crack", with the black face on 0–3 and the bold face on 3–9.
		final SpannableStringBuilder identifierAndTitle = new SpannableStringBuilder(
				TextUtils.concat(issueIdentifier, " ", title));
		identifierAndTitle.setSpan(
				FontHelper.getTypefaceSpan(context, "fonts/ArtifaktElementBlack.ttf"),
				0,
				issueIdentifier.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		identifierAndTitle.setSpan(
				FontHelper.getTypefaceSpan(context, "fonts/ArtifaktElementBold.ttf"),
				issueIdentifier.length(), identifierAndTitle.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.identifierAndTitle.setText(identifierAndTitle);

		mFormatter.bindStatus(holder.status, item.status());

		// An empty due date hides the whole due-date row. A date that fails to parse gives null,
		// which never counts as overdue, and a closed issue is never overdue either. An overdue
		// issue shows the bare date with enabled text and the warning icon; otherwise the date is
		// wrapped in issue_due_on.
		if (ViewUtils.isEmpty(item.attributes().dueDate())) {
			ViewUtils.hide(holder.dueDate);
		}
		else {
			ViewUtils.show(holder.dueDate);
			final Date date = mDateUtils.parseDate(item.attributes().dueDate(),
					true);
			boolean isOverdue = date != null && mDateUtils.isPast(date)
					&& !item.status().isClosed();
			final String dueDateText = mFormatter.formatDate(date,
					DateFormatter.DateFormat.MD);
			holder.dueDateText.setText(isOverdue ? dueDateText :
					context.getString(R.string.issue_due_on,
							dueDateText));
			holder.dueDateText.setEnabled(isOverdue);
			holder.dueDateWarningIcon.setVisibility(isOverdue ? View.VISIBLE : View.GONE);
		}

		holder.assignedTo.setText(getAssigneeName(item, context));

		String location = getLocation(item);
		if (ViewUtils.isEmpty(location)) {
			ViewUtils.hide(holder.locationContainer);
		}
		else {
			ViewUtils.show(holder.locationContainer);
			holder.location.setText(location);
		}

		// Change selected state
		boolean selected = (item.id() != null && item.id().equals(selectedId)) ||
				(item.localId() != null && item.localId().equals(selectedId));
		// A row counts as selected when either its server id or its local id equals selectedId. A
		// null selectedId selects nothing, because equals(null) is false.
		holder.issueContainer.setSelected(selected);
	}

	/**
	 * Get issue string title.
	 * @param item the issue.
	 * @param resources the resources.
	 * @return the issue title.
	 */
	protected String getIssueTitle(T item, Resources resources) {
		return FragmentPresenter.getIssueIdentifier(item, resources);
	}

	/**
	 * Notify listeners that an issue was clicked or tapped.
	 *
	 * @param item the issue that was clicked or tapped
	 */
	private void notifyIssueClicked(Issue item, View anchor) {
		((IssueListListener) mListener).onIssueClicked(item);
	}

	/**
	 * Refresh a view with this given ID.
	 *
	 * @param id id of the item
	 * @return position if the issue in the adapter, -1 if not found
	 */
	private int refreshItemById(String id) {
		// id must not be null, since it is dereferenced. Only the first row whose id or local id
		// matches is refreshed.
		for (int i = 0; i < issues.size(); i++) {
			if (id.equals(issues.get(i).id()) || id.equals(issues.get(i).localId())) {
				notifyItemChanged(i);
				return i;
			}
		}

		return -1;
	}

	@Override
	public BaseIssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new BaseIssueViewHolder(inflater.inflate(R.layout.issue_list_item, parent, false));
	}

	/**
	 * Selects the issue with this id.
	 *
	 * @param id Id of the issue we want to select.
	 * @return adapter position of the selected or -1 if not found
	 */
	public int selectIssue(String id) {
		// The old row is cleared first so it redraws unselected. selectedId keeps the new id even
		// when this returns -1, so the row shows as selected once a later list contains it.
		clearSelection();
		selectedId = id;
		return refreshItemById(id);
	}

	public void clearSelection() {
		if (selectedId != null) {
			final String oldId = selectedId;
			// selectedId is nulled before the refresh so the rebound row reads as unselected.
			this.selectedId = null;
			refreshItemById(oldId);
		}
	}

	public void setIssues(List<T> data, boolean hasFilters) {
		// This is set before any rebind so that assignee text for unknown users follows the new
		// filter state.
		mFiltersActive = hasFilters;

        if (ListUtils.canDiff(issues, data)) {
            updateWithDiff(issues, data, this);
        }
        else {
			// The caller's list reference is kept as given, and every row is redrawn.
			issues = data;
			notifyDataSetChanged();
		}
    }

	@Override
	public int getItemCount() {
		return issues.size();
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		subscriptions.unsubscribe();
	}

	/**
	 * @return name of the assignee for the given assignee ID; if there is no assignee ID,
	 * "Unassigned"; if the assignee can't be found, "Assignee removed" when there are
	 * filters applied, otherwise an empty string
	 */
	@NonNull
	protected String getAssigneeName(T item, Context context) {
		String assigneeName;
		final String assigneeId = item.attributes().assignedTo();
		if (ViewUtils.isEmpty(assigneeId)) {
			assigneeName =
					context.getString(R.string.unassigned);
		}
		else {
			final User user = findUser(assigneeId);
			if (user == null) {
				if (mFiltersActive) {
					assigneeName =
							context.getString(R.string.assignee_removed);
				}
				else {
					assigneeName = "";
				}
			}
			else {
				assigneeName = UserNameFormatter.getDisplayName(context.getResources(),
						user);
			}
		}
		return assigneeName;
	}

	/**
	 * Returns the location text of the given issue.
	 *
	 * @param item the item
	 * @return location, or empty string if cannot be found. Null will result in a view
	 * with no location.
	 */
	protected abstract String getLocation(T item);

	/**
	 * Update with via a list diff.
	 *
	 * @param oldList the old list
	 * @param newList the new list
	 * @param dataAdapter the data adapter to update
	 */
	protected abstract void updateWithDiff(List<T> oldList, List<T> newList,
			RecyclerView.Adapter dataAdapter);

	@Override
	public void onBindViewHolder(final BaseIssueViewHolder holder, int position) {
		final T item = issues.get(position);
		populateHolder(holder, item);
		// The listener is set again on every bind because holders are recycled. The lambda
		// captures the item bound at this moment.
		holder.issueContainer.setOnClickListener(v -> notifyIssueClicked(item, v));
	}

	/**
	 * Retrieves the specified user.
	 *
	 * @param userId Id of the user.
	 * @return the user, null if it doesn't exist
	 */
	protected User findUser(String userId) {
		return mUserRepository.getUser(userId);
	}

	/**
	 * View holder.
	 */
	public class BaseIssueViewHolder extends RecyclerView.ViewHolder {

		/** Issue container view. */
		@BindView(R.id.issue_container) public View issueContainer;
		@BindView(R.id.issue_layout) public View issueLayout;
		@BindView(R.id.identifier_and_title) public TextView identifierAndTitle;
		@BindView(R.id.status) public TextView status;
		@BindView(R.id.icon_sync_status) public View iconSyncStatus;
		@BindView(R.id.due_date) public View dueDate;
		@BindView(R.id.due_date_warning_icon) public View dueDateWarningIcon;
		@BindView(R.id.due_date_text) public TextView dueDateText;
		@BindView(R.id.assigned_to) public TextView assignedTo;
		@BindView(R.id.location_container) public View locationContainer;
		@BindView(R.id.location) public TextView location;

		/**
		 * Every annotated field must exist in issue_list_item; binding throws if an id is missing.
		 */
		public BaseIssueViewHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
		}
	}
}
