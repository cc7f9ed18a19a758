/*
 * Declares the calls a presenter can make on the BribeRiaEntity detail screen, on top of the
 * shared issue detail view and the base view. Most methods reveal one section or set one text, and
 * BribeRiaDetailFragment implements all of them.
 */
package app.issues.field;

import com.evrinex.bim.docs.ui.base.BaseView;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import issue.detail.IssueDetailView;

import app.state.ModeCache;

public interface BribeRiaDetailView extends IssueDetailView<BribeRiaEntity, BribeRiaStatus>, BaseView {
    void showHistorySection();
    void setDescription(String description);
    void setTitle(String title);
    void showSubtaskSection();
    void showReferencesSection();
    void showSheetsSection();
    void showPhotosSection();
    void showDefaultDescription();
    void showCommentsSection();
    /**
     * The only member here that takes a flag; the fragment applies it to the LBS row's visibility.
     */
    void setLbsLocationEnabled(boolean isEnabled);
    void showLinkedIssuesSection();
    void showAttachmentsSection();
    /** The view mode whose LBS selection holder the presenter uses. */
    ModeCache.ViewMode getMode();
}
