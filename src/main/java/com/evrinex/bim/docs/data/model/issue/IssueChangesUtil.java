/*
 * Handles change records kept as two-element lists, index 0 holding the old values and index 1 the
 * new. getFromToLists builds one from comma-separated strings or cursor columns, and from and to
 * read its two ends; the other helpers render assignee ids as names and diff two lists.
 */
package com.evrinex.bim.docs.data.model.issue;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

import app.assignee.AssigneeListManager;

public class IssueChangesUtil {

    @Nullable
    public static <T> T from(@Nullable final List<T> fromToList) {
        // A non-null list must hold at least one element, since List.get(0) throws on an empty
        // list; to likewise needs two.
        return fromToList != null ? fromToList.get(0) : null;
    }

    @Nullable
    public static String getAssigneesString(final AssigneeListManager assigneeListManager,
            final List<String> assigneesIds, final String unknownAssigneeName) {
        if (assigneeListManager == null || assigneesIds == null) {
            return null;
        }

        final List<String> assigneeNames = new ArrayList<>();
        for (String assigneeId : assigneesIds) {
            final AssigneeEntity assignee = assigneeListManager.findById(assigneeId);
            // An id the manager cannot resolve becomes unknownAssigneeName once the manager
            // reports its list loaded, and an empty string before that, so the joined text keeps
            // one entry per id.
            assigneeNames.add(
                assignee != null
                    ? assignee.nameRaw()
                    : assigneeListManager.getLoadedValue() ? unknownAssigneeName : ""
            );
        }
        return TextUtils.join(", ", assigneeNames);
    }

    @Nullable
    public static List<List<String>> getFromToLists(String from, String to) {
        // Null only when both sides are null; otherwise both positions are filled, from first.
        if (from == null && to == null) {
            return null;
        }

        final List<List<String>> fromToList = new ArrayList<>(2);
        fromToList.add(0, AppUtils.splitCommaSeparated(from));
        fromToList.add(1, AppUtils.splitCommaSeparated(to));

        return fromToList;
    }

    @Nullable
    public static List<List<String>> getFromToLists(Cursor cursor, String fromKey, String toKey) {
        return getFromToLists(
            cursor.getString(cursor.getColumnIndex(fromKey)),
            cursor.getString(cursor.getColumnIndex(toKey))
        );
    }

    @Nullable
    public static List<String> getItemsInFirstListThatDontAppearOnSecondList(
        @Nullable final List<String> list1,
        @Nullable final List<String> list2
    ) {
        if (list1 == null || list2 == null) {
            return null;
        }

        List<String> resultList = new ArrayList<>();
        for (String item : list1) {
            // Drops items also in list2 and null or empty items but keeps duplicates, so [a, b,
            // "", b] against [a] gives [b, b].
            if (!list2.contains(item) && !AppUtils.isNullOrEmpty(item)) {
                resultList.add(item);
            }
        }
        return resultList;
    }

    @Nullable
    public static <T> T to(@Nullable final List<T> fromToList) {
        return fromToList != null ? fromToList.get(1) : null;
    }
}
