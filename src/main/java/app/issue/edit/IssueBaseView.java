/*
 * Declares the calls an issue edit presenter makes on its screen. They show and hide loading,
 * retry, empty and progress states, enable save, delete and swipe, open dialogs and files, and
 * read back the title, subtitle, description, status text and issue type. IssueStatusView extends
 * this interface and IssueStatusFragment implements both. The type parameter B of
 * BaseIssueFragment and IssueEditPresenter is bounded by this interface.
 */
package app.issue.edit;

import R.MvpView;

import app.photos.PhotoSource;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

public interface IssueBaseView extends MvpView {

    void showStatusPicker(PhotoSource source);

    void setProgressVisible(boolean visible);

    void hideKeyboard();

    void setRefreshing(boolean refreshing);

    void showLoading();

    void hideLoading();

    void setSaveEnabled(boolean enabled);

    void closeScreen();

    String getTitle();

    void showAttachments(List<IssueAttachment> attachments);

    void setDeleteEnabled(boolean enabled);

    void showMessage(String text);

    void dismissDialog();

    void showRetry();

    void setSwipeEnabled(boolean enabled);

    void showEmptyView();

    void hideEmptyView();

    void refreshData();

    String getSubtitle();

    void notifyDataChanged();

    String getDescription();

    void finishScreen();

    void showUnsavedChanges();

    /**
     * Asks whether to discard the issue being edited.
     */
    void showDiscardDialog();

    void onBackPressed();

    /**
     * showTitle takes a string resource id, while showTitleText takes text that is already
     * resolved.
     */
    void showTitle(@StringRes int titleId);

    String getStatusText();

    void showSaveProgress();

    void setStatusVisible(boolean visible);

    /**
     * Shows or hides the marker of a required location description that is empty.
     */
    void setLocationErrorVisible(boolean visible);

    void refreshView();

    void showFile(FileEntity fileEntity, IssueType issueType);

    String getIssueType();

    void setStatus(BaseIssueStatus statusValue);

    void showTitleText(String title);
}
