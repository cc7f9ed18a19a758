/*
 * Extends the base edit view with the status screen's calls. They open child pickers and editors,
 * fill the header, assignee, due date and breadcrumb texts, toggle sections, and report unsaved
 * changes and the view mode. IssueStatusFragment implements this interface and passes itself to
 * BribeRiaEditPresenter through attachView.
 */
package app.issue.edit;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionAndMapping;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

import app.state.ModeCache;

public interface IssueStatusView extends IssueBaseView {

    void showLoadingSpinner();

    void showAttributes(List<CustomAttributeDefinitionAndMapping> attributes, boolean showTitle);

    void setSubmitVisible(boolean visible);

    void setDescription(String message);

    void showSelectAttributeFragment(CustomAttributeDefinitionAndMapping value);

    void openEditDescriptionScreen(String title);

    String getFileTitle();

    void setErrorVisible(boolean visible);

    void showDefaultPicker();

    void setSecondaryVisible(boolean visible);

    void showAttachmentsScreen();

    String getDescriptionText();

    void resetDescription();

    boolean hasUnsavedChanges();

    void clearAssignee();

    void setFileTitle(FileEntity lastItem);

    void setPhotoVisible(boolean visible);

    void showEmptyState();

    void openAttributeDetail(CustomAttributeDefinitionAndMapping value);

    String getAssigneeText();

    void showLoadingOverlay();

    void setAssignee(String assignee);

    void resetTitle();

    void setDueDate(String dateString);

    void setBreadcrumb(String itemTitle, String locationTitle);

    void openAttributeScreen(CustomAttributeDefinitionAndMapping value);

    void openTypeSelection();

    void setPlaceholderText(String hint);

    void updatePlaceholder();

    void showDetailsView();

    /**
     * The parameter names here differ from the implementation's (subtitle, itemTitle, title).
     * Callers pass arguments by position, so the order is what counts: the first fills the type
     * and header texts, the second the title input and the third the placeholder input.
     */
    void setHeaderTexts(String type, String title, String template);

    void showPhotoProgress();

    void setDueDateText(String dueDate);

    void setAttachmentsVisible(boolean visible);

    void setRemoveVisible(boolean visible);

    void showEditButton();

    void showDescriptionScreen(@StringRes int titleId);

    void showDetailsSection();

    void openEmptyAttachments();

    void setSubtitle(String stringResource);

    /** The view mode whose LBS selection holder the presenter shares with the location picker. */
    ModeCache.ViewMode getViewMode();

}
