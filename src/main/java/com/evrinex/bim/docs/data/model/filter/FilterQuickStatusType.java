package com.evrinex.bim.docs.data.model.filter;

import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.rfi.IssueStatusItem;

/**
 * The field issue statuses the quick status buttons of the filter screen select.
 */
public enum FilterQuickStatusType {
    DRAFT(BribeRiaStatus.DRAFT),
    OPEN(BribeRiaStatus.OPEN),
    ANSWERED(BribeRiaStatus.ANSWERED),
    WORK_COMPLETE(BribeRiaStatus.WORK_COMPLETED),
    READY_TO_INSPECT(BribeRiaStatus.READY_TO_INSPECT),
    NOT_APPROVED(BribeRiaStatus.NOT_APPROVED),
    IN_DISPUTE(BribeRiaStatus.IN_DISPUTE),
    CLOSED(BribeRiaStatus.CLOSED),
    VOID(BribeRiaStatus.VOID);

    /**
     * The quick status buttons and the statuses each one selects. ANY selects nothing, which
     * filters nothing out; NOT_APPLICABLE stands for a selection no button matches.
     */
    public enum StatusButton {
        OPEN(FilterQuickStatusType.OPEN),
        IN_REVIEW(FilterQuickStatusType.READY_TO_INSPECT, FilterQuickStatusType.WORK_COMPLETE),
        UNRESOLVED(FilterQuickStatusType.DRAFT, FilterQuickStatusType.OPEN, FilterQuickStatusType.ANSWERED,
                FilterQuickStatusType.WORK_COMPLETE, FilterQuickStatusType.READY_TO_INSPECT,
                FilterQuickStatusType.NOT_APPROVED, FilterQuickStatusType.IN_DISPUTE),
        ANY(),
        NOT_APPLICABLE();

        private final List<FilterQuickStatusType> mTypes;

        StatusButton(FilterQuickStatusType... types) {
            mTypes = Collections.unmodifiableList(Arrays.asList(types));
        }

        /**
         * The statuses this button selects, as status list items. Their titles are the statuses'
         * filter values; lists that show them put the localized titles in.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public List getSelectedItems() {
            List<IssueStatusItem<BribeRiaStatus>> items = new ArrayList<>(mTypes.size());
            for (FilterQuickStatusType type : mTypes) {
                items.add(new IssueStatusItem<>(type.getStatus(), type.getStatus().getFilterValue()));
            }
            return items;
        }
    }

    private final BribeRiaStatus mStatus;

    FilterQuickStatusType(BribeRiaStatus status) {
        mStatus = status;
    }

    public BribeRiaStatus getStatus() {
        return mStatus;
    }

    /**
     * The status filter of the field issue list that selects this status.
     */
    public static FilterDataEntity findByType(FilterQuickStatusType type) {
        return FilterDataEntity.create(FilterListType.FIELD_ISSUE.getValue(), FilterType.STATUS.getValue(),
                type.getStatus().getFilterValue(), null);
    }
}
