/*
 * Shows an issue's activity history of comments and attachments in a RecyclerView, with an
 * empty-state panel and retry, discard or delete dialogs for items that failed to sync. Subclasses
 * provide the presenter. onCreateView binds the views, builds the adapter with a listener that
 * forwards row taps to that presenter, rebuilds any restored failed-sync dialogs and attaches the
 * presenter last; onDestroyView detaches it. The presenter then drives the screen through the
 * IssueActivitiesView methods, and dialog button taps go back to it as retry, discard or delete
 * calls.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueCommentActivity;
import com.evrinex.bim.docs.data.model.issue.entity.Issue;
import com.evrinex.bim360.docs.R;

import java.util.List;
import java.util.Map;

import utils.DialogUtils;
import utils.MessageUtils;
import app.assignee2.ViewUtils;
import utils.VisibilityUtils;
import dialogs.DialogFragmentHelper;
import errors.ErrorInfo;
import com.evrinex.bim.docs.ui.base.BaseFragment;

public abstract class BaseIssueActivitiesFragment<T extends Issue> extends BaseFragment implements IssueActivitiesView {

    /**
     * Fragment tag and argument key for the comment failed-sync dialog. The tag lets onCreateView
     * find a restored dialog fragment, and the key recovers its comment.
     */
    private static final String DIALOG_TAG_COMMENT_FAILED_TO_SYNC = "DIALOG_TAG_COMMENT_FAILED_TO_SYNC";
    private static final String DIALOG_ARG_ISSUE_COMMENT = "DIALOG_ARG_ISSUE_COMMENT";

    /**
     * Same tag and key pair for the attachment failed-sync dialog.
     */
    private static final String DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC =
            "DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC";
    private static final String DIALOG_ARG_ISSUE_ATTACHMENT = "DIALOG_ARG_ISSUE_ATTACHMENT";

    @BindView(R.id.activities_section) View mActivitiesSection;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.activities_not_available) TextView mActivitiesNotAvailableText;
    @BindView(R.id.empty_state) View mEmptyState;

    /**
     * Created in onCreateView before the presenter is attached, so presenter callbacks that reach
     * setActivities or setProgressVisible find it set.
     */
    private BaseIssueActivitiesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.issue_activities_fragment;
    }

    /**
     * getPresenter is called at every hand-off, including attachView and detachView. It must
     * return the same instance on each call, or the detach would not reach the presenter that was
     * attached.
     */
    @Override
    protected abstract IssueActivitiesPresenter<T> getPresenter();

    /**
     * Hook for subclasses to return their own adapter type. The listener passed in is the one
     * built in onCreateView that routes row taps to the presenter.
     */
    protected BaseIssueActivitiesAdapter createAdapter(BaseIssueActivitiesAdapter.IssueActivityListener listener) {
        return new BaseIssueActivitiesAdapter(listener);
    }

    @Override
    public void setActivities(List<IssueActivity> activities, boolean irrelevantSubject, boolean hideCommentButton,
                              boolean hideAttachmentButton, boolean hideCommentSync, boolean hideAttachmentSync,
                              Map<String, String> targetImageUrns) {
        adapter.setActivities(activities, irrelevantSubject, hideCommentButton, hideAttachmentButton, hideCommentSync,
                hideAttachmentSync, targetImageUrns);

        // The count comes from the adapter after the update, so it reflects the rows the adapter
        // built rather than the list size. With 5 rows it scrolls to position 4; with 0 or 1 row
        // there is nothing to scroll.
        final int count = adapter.getItemCount();
        if (count > 1) {
            // Scroll to the last item
            mRecyclerView.smoothScrollToPosition(count - 1);
        }
    }

    @Override
    public void showAttachmentUnavailableMessage() {
        DialogUtils.createMessageDialog(getActivity(), R.string.attachment_not_available_offline_title,
                R.string.attachment_not_available_message, R.string.got_it, null, true).show();
    }

    @Override
    public void updateEmptyState(boolean notAvailable, boolean offline) {
        // The text is only updated when the panel will show, and offline selects the offline
        // variant. With notAvailable false, the panel is hidden and its old text is left in place.
        if (notAvailable) {
            mActivitiesNotAvailableText.setText(
                    offline ? R.string.not_available_offline_activity : R.string.not_available_activity);
        }

        VisibilityUtils.setVisible(notAvailable, mEmptyState);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The progress flag is passed straight to the adapter as the visibility of its sync-failed
        // action.
        adapter.setSyncFailedActionVisible(visible);
    }

    @Override
    public void showAttachmentFailedDialog(IssueAttachmentActivity attachment) {
        // The attachment goes into the dialog fragment's arguments, and the fragment is shown on
        // the child fragment manager under its tag. After recreation, onCreateView can then find
        // it and rebuild the dialog for the same attachment.
        final DialogFragmentHelper dialogFragment =
                DialogFragmentHelper.newInstance(createAttachmentErrorDialog(attachment));
        final Bundle args = new Bundle();
        args.putParcelable(DIALOG_ARG_ISSUE_ATTACHMENT, attachment);
        dialogFragment.setArguments(args);
        dialogFragment.show(getChildFragmentManager(), DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC);
    }

    @Override
    public void showCommentFailedDialog(IssueCommentActivity comment) {
        // Mirrors showAttachmentFailedDialog for comments, using the comment tag and argument key.
        final DialogFragmentHelper dialogFragment = DialogFragmentHelper.newInstance(createCommentErrorDialog(comment));
        final Bundle arguments = new Bundle();
        arguments.putParcelable(DIALOG_ARG_ISSUE_COMMENT, comment);
        dialogFragment.setArguments(arguments);
        dialogFragment.show(getChildFragmentManager(), DIALOG_TAG_COMMENT_FAILED_TO_SYNC);
    }

    /**
     * Both click handlers capture the attachment and ignore the dialog and button arguments. They
     * hand the item to the presenter to retry or discard.
     */
    private AlertDialog createAttachmentErrorDialog(IssueAttachmentActivity attachment) {
        return DialogUtils.createTwoButtonDialog(getActivity(),
                R.string.failed_to_sync, R.string.failed_to_sync_comment_message, R.string.retry,
                R.string.discard_changes,
                (dialog, which) -> retryAttachment(attachment, dialog, which),
                (dialog, which) -> discardAttachmentChanges(attachment, dialog, which));
    }

    /**
     * Same two-button layout as the attachment dialog, with delete in place of discard as the
     * second action.
     */
    private AlertDialog createCommentErrorDialog(IssueCommentActivity comment) {
        return DialogUtils.createTwoButtonDialog(getActivity(),
                R.string.failed_to_sync, R.string.failed_to_sync_comment_message, R.string.retry,
                R.string.delete_comment,
                (dialog, which) -> retryComment(comment, dialog, which),
                (dialog, which) -> deleteComment(comment, dialog, which));
    }

    private void retryAttachment(IssueAttachmentActivity attachment, DialogInterface dialog, int which) {
        getPresenter().retryAttachment(attachment);
    }

    private void discardAttachmentChanges(IssueAttachmentActivity attachment, DialogInterface dialog, int which) {
        getPresenter().discardAttachment(attachment);
    }

    private void retryComment(IssueCommentActivity comment, DialogInterface dialog, int which) {
        getPresenter().retryComment(comment);
    }

    private void deleteComment(IssueCommentActivity comment, DialogInterface dialog, int which) {
        getPresenter().deleteComment(comment);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters here. Views are bound before the adapter and RecyclerView are set up,
        // and the presenter is attached only at the end, so any callback it makes straight away
        // finds views, adapter and dialogs ready.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);

        adapter = createAdapter(new BaseIssueActivitiesAdapter.IssueActivityListener() {
            @Override
            public void onAttachmentOpen(IssueAttachmentActivity item) {
                getPresenter().onAttachmentOpenClicked(item);
            }

            @Override
            public void onAttachmentRetry(IssueAttachmentActivity item) {
                getPresenter().onAttachmentRetryClicked(item);
            }

            @Override
            public void onCommentRetry(IssueCommentActivity item) {
                getPresenter().onCommentRetryClicked(item);
            }
        });

        mRecyclerView.setAdapter(adapter);
        ViewUtils.initRecyclerView(mRecyclerView);

        // Give restored failed-to-sync dialog fragments their dialogs again
        final DialogFragmentHelper commentDialog =
                (DialogFragmentHelper) findFragmentByTag(DIALOG_TAG_COMMENT_FAILED_TO_SYNC);
        // The comment is read back from the arguments stored by showCommentFailedDialog, so the
        // rebuilt dialog's buttons act on the same comment as before recreation.
        if (commentDialog != null) {
            commentDialog.setDialog((createCommentErrorDialog(commentDialog.getArguments().getParcelable(
                    DIALOG_ARG_ISSUE_COMMENT))));
        }

        final DialogFragmentHelper attachmentDialog =
                (DialogFragmentHelper) findFragmentByTag(DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC);
        // Same restore for the attachment dialog, using its own tag and argument key.
        if (attachmentDialog != null) {
            attachmentDialog.setDialog((createAttachmentErrorDialog(attachmentDialog.getArguments().getParcelable(
                    DIALOG_ARG_ISSUE_ATTACHMENT))));
        }

        getPresenter().attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching comes before super.onDestroyView, so the presenter holds no reference to this
        // view while the fragment's views are released.
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public void showToast(@StringRes int resId) {
        // Messages stay up for Toast.LENGTH_LONG.
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
    }
}
