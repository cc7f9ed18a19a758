package app.rfi;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

import app.issue.model.FilterStatus;

/**
 * Selectable status item, ordered by the status's sort order.
 *
 * @param <S> the status type
 */
public class IssueStatusItem<S extends FilterStatus> extends EntitySelectable<S> implements Comparable<IssueStatusItem<S>> {

    public IssueStatusItem(S entity, String title) {
        super(entity, title);
    }

    @Override
    public int compareTo(@NonNull IssueStatusItem<S> another) {
        // The difference of sort orders: 2 against 5 gives -3, so the lower order comes first, and
        // equal orders give 0.
        return getEntity().getSortOrder() - another.getEntity().getSortOrder();
    }
}
