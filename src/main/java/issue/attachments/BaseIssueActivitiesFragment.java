/*
 * Base for fragments that list an issue's comments and attachments and let the user act on items
 * that failed to sync. Subclasses supply the presenter. onCreateView inflates the layout, wires
 * the adapter's row actions to the presenter and attaches it, and onDestroyView detaches it.
 * Failed items are shown in ConfirmDialogFragments, tagged by kind, with the item parcelled into
 * the fragment arguments. After recreation, onCreateView finds those dialogs by tag and rebuilds
 * their buttons for the same item. The other view callbacks become toasts, visibility changes on
 * the binding, or adapter updates.
 */
package issue.attachments;

import com.evrinex.bim360.docs.R;

import app.ui.binding.RefreshListBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.evrinex.bim.docs.data.model.issue.activities.IssueActivity;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import app.dialog.ConfirmDialogFragment;
import app.issue.mvp.BaseMvpFragment;
import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;
import errors.ErrorInfo;

import java.util.List;
import java.util.Map;

/**
 * Base class for fragments that show Issue detail activities (Comments and Attachments)
 */
public abstract class BaseIssueActivitiesFragment<T extends BaseIssueEntity> extends BaseMvpFragment implements
        AttachmentsView {

    /**
     * The tags let onCreateView find a dialog that the child fragment manager kept; the ARG keys
     * hold the parcelled item each dialog belongs to.
     */
    private static final String DIALOG_TAG_COMMENT_FAILED_TO_SYNC = "DIALOG_TAG_COMMENT_FAILED_TO_SYNC";
    private static final String DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC = "DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC";
    private static final String DIALOG_ARG_ISSUE_COMMENT = "DIALOG_ARG_ISSUE_COMMENT";
    private static final String DIALOG_ARG_ISSUE_ATTACHMENT = "DIALOG_ARG_ISSUE_ATTACHMENT";

    /**
     * Set only between onCreateView and onDestroyView; subclasses may use it only in that window.
     */
    protected RefreshListBinding binding;

    /**
     * Created in onCreateView through createAdapter; callbacks that use it depend on the view
     * having been created.
     */
    private IssueActivityAdapter adapter;

    @Override
    protected abstract AttachmentsPresenter<T> getPresenter();

    @Override
    public void showActivities(List<IssueActivity> issueActivities,
                               boolean permViewComments,
                               boolean permEditComments,
                               boolean permDeleteComments,
                               boolean permViewAttachments,
                               boolean permDeleteAttachments,
                               Map<String, String> thumbnailUrns) {
        adapter.setActivities(issueActivities,
                permViewComments,
                permEditComments,
                permDeleteComments,
                permViewAttachments,
                permDeleteAttachments,
                thumbnailUrns);
        int itemCount = adapter.getItemCount();
        // With two or more rows the list scrolls to the last one, for example position 4 of 5
        // items; with zero or one row nothing scrolls.
        if (itemCount > 1) {
            binding.listView.smoothScrollToPosition(itemCount - 1);
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.G0;
    }

    @Override
    public void showRetryDialog() {
        // Built and shown as a plain Dialog, not as a child fragment, so it is not found by tag
        // again in onCreateView.
        Dialog dialog = Dialogs.createDialog(
                getActivity(),
                ResourceIds2.V7,
                ResourceIds2.T7,
                ResourceIds2.Nd, null, true);
        dialog.show();
    }

    /**
     * Overridable so a subclass can return its own adapter; the listener passed in routes row
     * actions to the presenter.
     */
    protected IssueActivityAdapter createAdapter(IssueActivityAdapter.ActivityActionListener listener) {
        return new IssueActivityAdapter(listener);
    }

    @Override
    public void showLoadingState(boolean isLoading, boolean isOfflineMode) {
        // The title is set only while loading, choosing the offline or the online text; when
        // loading ends the layout is hidden and the title stays unchanged.
        if (isLoading) {
            binding.titleText.setText(isOfflineMode ? ResourceIds2.Ig : ResourceIds2.Hg);
        }
        AppUtils2.setVisibleOrGone(isLoading, binding.contentLayout);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        adapter.setRefreshing(refreshing);
    }


    @Override
    public void showAttachmentFailedToSync(IssueAttachment issueAttachment) {
        // Besides building the dialog now, the attachment is saved in the arguments so that
        // onCreateView can rebuild the buttons for it after recreation.
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                createAttachmentFailedDialog(issueAttachment));
        Bundle bundle = new Bundle();
        bundle.putParcelable(DIALOG_ARG_ISSUE_ATTACHMENT, issueAttachment);
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.show(getChildFragmentManager(), DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC);
    }

    @Override
    public void showCommentFailedToSync(IssueComment issueComment) {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(
                createCommentFailedDialog(issueComment));
        Bundle bundle = new Bundle();
        bundle.putParcelable(DIALOG_ARG_ISSUE_COMMENT, issueComment);
        confirmDialogFragment.setArguments(bundle);
        confirmDialogFragment.show(getChildFragmentManager(), DIALOG_TAG_COMMENT_FAILED_TO_SYNC);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RefreshListBinding.inflate(inflater, container, false);
        adapter = createAdapter(new IssueActivityAdapter.ActivityActionListener() {
            @Override
            public void onOpenAttachment(IssueAttachment attachment) {
                getPresenter().openAttachment(attachment);
            }

            @Override
            public void onShowAttachment(IssueAttachment attachment) {
                getPresenter().showAttachment(attachment);
            }

            @Override
            public void onShowComment(IssueComment comment) {
                getPresenter().showComment(comment);
            }
        });
        binding.listView.setAdapter(adapter);
        ViewHelpers.addDividerDecoration(binding.listView);

        // Re-attach any dialogs back to their callbacks
        @Nullable
        ConfirmDialogFragment commentFailedToSyncDialog = (ConfirmDialogFragment) getChildFragmentByTag(DIALOG_TAG_COMMENT_FAILED_TO_SYNC);
        // The restored fragment receives a freshly built dialog whose handlers close over the
        // comment read back from its arguments.
        if (commentFailedToSyncDialog != null) {
            commentFailedToSyncDialog.setDialog(createCommentFailedDialog(
                    (IssueComment) commentFailedToSyncDialog.getArguments().getParcelable(DIALOG_ARG_ISSUE_COMMENT)));
        }
        @Nullable
        ConfirmDialogFragment attachmentFailedToSyncDialog = (ConfirmDialogFragment) getChildFragmentByTag(
                DIALOG_TAG_ISSUE_ATTACHMENT_FAILED_TO_SYNC);
        // The same rebuild for a restored attachment dialog, keyed by its own tag and argument.
        if (attachmentFailedToSyncDialog != null) {
            attachmentFailedToSyncDialog.setDialog(createAttachmentFailedDialog(
                    (IssueAttachment) attachmentFailedToSyncDialog.getArguments().getParcelable(DIALOG_ARG_ISSUE_ATTACHMENT)));
        }

        // Attached last, so the adapter and any restored dialogs are ready before the presenter
        // pushes state.
        getPresenter().attachView(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the binding is cleared stops presenter callbacks before they could
        // reach released views.
        getPresenter().detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorHandler.showErrorToast(getContext(), error);
    }

    @Override
    public void showToast(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int message) {
        // Messages and toasts look the same here: both show a long toast.
        showToast(message);
    }

    @Override
    public void showDocumentUnavailable() {
        showToast(R.string.document_not_available);
    }

    /**
     * The list hides when there is nothing to show; the header with the add action shows only
     * when attachments may be edited.
     */
    @Override
    public void updateEmptyState(boolean isEmpty, boolean canEdit) {
        AppUtils2.setVisibleOrGone(!isEmpty, binding.listView);
        // setEditEnabled also drives headerLayout, so whichever of the two calls comes last
        // decides its visibility.
        AppUtils2.setVisibleOrGone(canEdit, binding.headerLayout);
    }

    @Override
    public void setEditEnabled(boolean enabled) {
        AppUtils2.setVisibleOrGone(enabled, binding.headerLayout);
    }

    /**
     * A row that needs an action offers the same retry and delete choices as a failed sync.
     */
    @Override
    public void showAttachmentOptions(IssueAttachment attachment) {
        showAttachmentFailedToSync(attachment);
    }

    @Override
    public void showCommentOptions(IssueComment comment) {
        showCommentFailedToSync(comment);
    }

    /**
     * Creates the failed to sync comments dialog.
     * @return AlertDialog
     */
    private AlertDialog createCommentFailedDialog(IssueComment issueComment) {
        // Both handlers close over issueComment, so each dialog acts only on the comment it was
        // built for.
        return Dialogs.createYesNoDialog(
                getActivity(),
                ResourceIds2.Bc,
                ResourceIds2.Dc,
                ResourceIds2.Vl,
                ResourceIds2.zb,
                (dialog, which) -> {
                    retryComment(issueComment, dialog, which);
                },
                (dialog, which) -> {
                    deleteComment(issueComment, dialog, which);
                });
    }

    /**
     * Handles the positive button of the failed to sync comment dialog.
     */
    private void retryComment(IssueComment issueComment, DialogInterface dialog, int which) {
        getPresenter().deleteComment(issueComment);
    }

    /**
     * Handles the negative button of the failed to sync comment dialog.
     */
    private void deleteComment(IssueComment issueComment, DialogInterface dialog, int which) {
        getPresenter().updateComment(issueComment);
    }

    /**
     * Creates the failed to sync attachment dialog.
     * @return  AlertDialog
     */
    private AlertDialog createAttachmentFailedDialog(IssueAttachment issueAttachment) {
        // Built the same way as the comment dialog; the handlers close over issueAttachment.
        return Dialogs.createYesNoDialog(
                getActivity(),
                ResourceIds2.Bc,
                ResourceIds2.Dc,
                ResourceIds2.Vl,
                ResourceIds2.Hb,
                (dialog, which) -> {
                    retryAttachment(issueAttachment, dialog, which);
                },
                (dialog, which) -> {
                    deleteAttachment(issueAttachment, dialog, which);
                });
    }

    /**
     * Retries creating the given attachment.
     */
    private void retryAttachment(IssueAttachment issueAttachment, DialogInterface dialog, int which) {
        // Only the attachment is used; the dialog and the button index are ignored.
        getPresenter().retryAttachment(issueAttachment);
    }

    /**
     * Deletes from sync the given attachment.
     */
    private void deleteAttachment(IssueAttachment issueAttachment, DialogInterface dialog, int which) {
        // Hands the attachment to the presenter's discardAttachment; the dialog arguments are
        // ignored.
        getPresenter().discardAttachment(issueAttachment);
    }
}
