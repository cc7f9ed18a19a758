package app.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.assignee2.PagedResultWithCount;
import app.issue.model.FilterState;
import app.issue.model.RfiEntity;

import rx.Observable;

/**
 * The user's stored RFI filters of a project and their use on RFI lists. Filters are handed out
 * untyped, as the filter rows the store keeps.
 */
public interface FilterListDataManager {

    /**
     * How many of the given filters are active.
     */
    int countRfiItems(@NonNull List<Object> userFilters);

    @NonNull
    List<Object> fetchRfiItems(String projectId);

    @NonNull
    io.reactivex.Observable<List<Object>> observeRfiItems(@Nullable String projectId);

    boolean isRfiFilterEnabled(String projectId);

    @NonNull
    Observable<List<Object>> observeRfiList(@Nullable String projectId);

    /**
     * Replaces the project's RFI filters with the defaults.
     */
    void resetRfiFilters(String projectId);

    @NonNull
    List<FilterState> applyRfiFilters(@NonNull List<? extends FilterState> items, @NonNull List<Object> userFilters);

    /**
     * The filtered page of the given RFIs, with the count of all of them.
     */
    @NonNull
    io.reactivex.Observable<PagedResultWithCount<RfiEntity>> observeRfiPage(@Nullable String projectId,
            @Nullable Observable<List<RfiEntity>> items);
}
