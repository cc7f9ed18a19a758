package app.sync;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttachmentEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.List;

import markup.MarkupAction;
import app.util.AppUtils2;
import app.prefs.SettingsRepository;
import app.permission.PermissionManager;

/**
 * currentUser is null until loadCurrentUser delivers a user. canDeleteMarkup and canEditMarkup
 * read it without a check, so they depend on that load having completed.
 */
public class MarkupPermissionChecker implements PermissionManager {
    private UserEntity currentUser;

    private final ProjectSelector projectSelector;
    private final SessionUserSync sessionUserSync;

    public MarkupPermissionChecker(ProjectSelector projectSelector, SessionUserSync sessionUserSync) {
        this.projectSelector = projectSelector;
        this.sessionUserSync = sessionUserSync;
    }

    private static boolean isCreator(@NonNull MarkupEntity markup, @NonNull UserEntity user) {
        // Any missing piece counts as not the creator and is logged, rather than throwing.
        if (user == null || user.oxygenId() == null || markup == null || markup.attrs() == null) {
            timber.log.Timber.e("Invalid arguments when checking if user (%s) is the creator of a markup (%s)",
                    user, markup);
            return false;
        } else {
            String oxygenId = user.oxygenId();
            return oxygenId != null && oxygenId.equals(markup.attrs().createdBy());
        }
    }

    /**
     * A null issue is never editable. Otherwise add-photos must be enabled and the issue must not
     * be closed.
     */
    public static boolean isIssueEditable(SettingsRepository settingsRepository, @Nullable BaseIssueEntity issue) {
        return settingsRepository.isAddPhotosEnabled() && (issue != null && !issue.getStatus().isClosed());
    }

    private void setCurrentUser(UserEntity user) {
        currentUser = user;
    }

    private static void logUserError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Unable to get current project user data.");
    }

    /**
     * Lists the actions available for the markup: edit, the given status transitions and delete.
     */
    @NonNull
    public List<MarkupAction> getAvailableActions(MarkupEntity markup, List<String> transitions) {
        // The order is fixed: EDIT first, then one action per transition in the given order, then
        // DELETE. An empty transitions list leaves only the permission-based entries.
        ArrayList<MarkupAction> markupActions = new ArrayList<>();
        if (canEditMarkup(markup)) {
            markupActions.add(MarkupAction.EDIT);
        }

        for (int i = 0; i < transitions.size(); i++) {
            MarkupAction action = MarkupAction.fromStatus(MarkupStatus.findByValue(transitions.get(i)));
            markupActions.add(action);
        }

        if (canDeleteMarkup(markup)) {
            markupActions.add(MarkupAction.DELETE);
        }

        return markupActions;
    }

    /**
     * A user can delete a markup only if the markup context is unpublished and if the user is the creator of that
     * markup or a project admin.
     *
     * @param markup the markup to be deleted
     * @return {@code true} if the user can delete the given markup, {@code false} otherwise.
     */
    public boolean canDeleteMarkup(MarkupEntity markup) {
        // Only PRIVATE status qualifies; a markup in any other status cannot be deleted, even by
        // an admin.
        ProjectAccessType accessType = currentUser.getAccessType();
        MarkupStatus currentStatus = MarkupStatus.findByValue(markup.attrs().status());
        return (accessType == ProjectAccessType.ProjectAdmin || isCreator(markup, currentUser))
                && currentStatus == MarkupStatus.PRIVATE;
    }

    /**
     * A user can only edit published or private Markups the are created by them or that they are an administrator
     * of the project.
     *
     * @param markup the markup to be edited
     * @return {@code true} if the user can edit the given markup, {@code false} otherwise.
     */
    public boolean canEditMarkup(MarkupEntity markup) {
        // Statuses other than PUBLISHED or PRIVATE block editing for everyone, admins included.
        ProjectAccessType accessType = currentUser.getAccessType();
        return (markup.getStatus() == MarkupStatus.PUBLISHED || markup.getStatus() == MarkupStatus.PRIVATE) &&
                (isCreator(markup, currentUser) || accessType == ProjectAccessType.ProjectAdmin);
    }

    /**
     * A user can delete a daily logs attachment only if the daily log has a status that is not published and if the
     * user is the creator of that attachment or a project admin.
     *
     * @param currentUser user who wants an editability check
     * @return {@code true} if the user can delete the given attachment, {@code false} otherwise.
     */
    public boolean canEditDailyLogAttachment(@NonNull DailyLogAttachmentEntity attachment, @NonNull UserEntity currentUser, @NonNull DailyLogEntity dailyLogEntity) {
        // A daily log with no status fails the check outright, before role or creator are
        // considered.
        boolean isProjectAdmin = currentUser.getAccessType() == ProjectAccessType.ProjectAdmin;
        return dailyLogEntity.attrs().getStatus() != null
                && dailyLogEntity.attrs().getStatus() != DailyLogStatus.PUBLISHED
                && (isProjectAdmin || attachment.getCreatedBy().equals(currentUser.oxygenId()));
    }

    /**
     * A project admin can always delete an issues attachment; other users only if the issue is not closed and they
     * are the creator of that attachment.
     *
     * @param currentUser user who wants an editability check
     * @return {@code true} if the user can delete the given attachment, {@code false} otherwise.
     */
    public boolean canDeleteIssueAttachment(@NonNull IssueAttachment attachment, @NonNull UserEntity currentUser, @NonNull BaseIssueEntity parentIssue) {
        // The admin check short-circuits, so admins pass even on closed issues. Others need an
        // open issue and a createdBy equal to their oxygenId.
        return currentUser.getAccessType() == ProjectAccessType.ProjectAdmin
                || (!parentIssue.getStatus().isClosed() && attachment.attrs().createdBy().equals(currentUser.oxygenId()));
    }

    /**
     * Errors are only logged, leaving currentUser as it was.
     */
    public void loadCurrentUser() {
        projectSelector
                .selectedProjectId()
                .switchMap(sessionUserSync::loadUserForSession)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::setCurrentUser, MarkupPermissionChecker::logUserError);
    }
}
