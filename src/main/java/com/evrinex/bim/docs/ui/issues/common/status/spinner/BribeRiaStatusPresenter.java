/*
 * Supplies the status spinner for BribeRia issues. It loads the issue through the sync service and
 * builds the selectable statuses from the issue's permitted statuses. When a status is picked, it
 * records the change with the analytics tracker and then hands the new status to the base
 * presenter's shared update path. When the status can't be edited, the spinner asks this presenter
 * to check for a missing sub-type; if one is missing, an alert kind is emitted on the injected
 * subject so another listener can prompt for it.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import app.sync.MarkupPermissionChecker;
import app.sync.IssueSyncService;

import app.presenters.FieldIssuesPresenter;

import app.di7.ViewerAnalyticsTracker;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import logging.AppLogger;

import app.util.AppUtils2;

import rx.Observable;

import selranex.type.AlertType;
import selranex.type.SelranexTypeSubject;

public class BribeRiaStatusPresenter extends IssueStatusSpinnerPresenter<BribeRiaEntity, BribeRiaStatus> {
    /**
     * Receives the alert kind emitted by requestSubType; it is set once in the constructor.
     */
    private SelranexTypeSubject subTypeEmitter;

    public BribeRiaStatusPresenter(IssueSyncService synchronizeUseCase
            , FieldIssuesPresenter bribeRiaRepository
            , MarkupPermissionChecker sessionConfig
            , ViewerAnalyticsTracker analyticsTracker
            , SelranexTypeSubject subTypeEmitter) {
        super(synchronizeUseCase, bribeRiaRepository, sessionConfig, analyticsTracker);
        this.subTypeEmitter = subTypeEmitter;
    }

    @Override
    protected Observable<BribeRiaEntity> loadIssue(String issueId) {
        return issueUseCase.loadBribeRia(issueId);
    }

    // Whether the user may change the status of the issue
    boolean isStatusEditable() {
        // Both conditions must hold: the user has status permission and the permitted list is not
        // empty. With an empty list, taps go to requestSubType even when permission is granted.
        return issue.isUpdateAllowed(BaseIssueEntity.PermissionType.Status, false)
                && !AppUtils2.isEmptyCollection(issue.attrs().permittedStatuses());
    }

    @Override
    protected void handleSelectedStatus(BribeRiaStatus issueStatus) {
        AppLogger.debug("handleSelectedStatus, issueStatus = %s", issueStatus);
        // Records the status the issue holds before the update is sent, because the bound issue
        // only changes once the update comes back through the stream.
        issueCache.trackIssueStatusChanged(issue.getStatus());
        updateStatus(issueStatus);
    }

    // Called by BribeRiaStatusSpinner to indicate that subType is required
    void requestSubType() {
        // Emits only when the issue has no sub-type. A user without permission to set one gets
        // TYPE_NO_PERMISSION instead of TYPE.
        if (AppUtils2.isNullOrEmpty(issue.attrs().issueSubTypeId())) {
            AlertType type = AlertType.TYPE;
            if (!issue.isUpdateAllowed(BaseIssueEntity.PermissionType.IssueSubTypeId))
                type = AlertType.TYPE_NO_PERMISSION;
            this.subTypeEmitter.emit(type);
        }
    }

    @Override
    protected void updateStatusOptions(BribeRiaEntity issue){
        Set<BribeRiaStatus> allowedStatuses;
        if (issue.isUpdateAllowed(BaseIssueEntity.PermissionType.Status, false)) {
            // Copying into a set drops duplicates, so the current status added below appears only
            // once.
            allowedStatuses = new HashSet<>(issue.attrs().permittedStatuses());
        } else {
            allowedStatuses = new HashSet<>();
        }

        // Always add the current issue status, so it can be displayed either way
        allowedStatuses.add(issue.getStatus());

        statuses.clear();
        statuses.addAll(allowedStatuses);
        // Sorting uses the natural ordering of BribeRiaStatus, so the set's iteration order does
        // not matter. For example, without status permission the list holds just the current
        // status.
        Collections.sort(statuses);
    }

}
