/*
 * Wraps an issue subtype entity and an optional custom title as a selectable list item whose
 * natural order follows the entity's order index.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

public class SelectableIssueSubType extends EntitySelectable<IssueSubTypeEntity>
        implements Comparable<SelectableIssueSubType> {

    // region Constructors

    public SelectableIssueSubType(final IssueSubTypeEntity entity, final String customTitle) {
        super(entity, customTitle);
    }

    // endregion

    // region Comparable implementation

    @Override
    public int compareTo(@NonNull final SelectableIssueSubType another) {
        // Subtracts the indexes, so 2 against 5 gives -3 and an ascending sort puts lower indexes
        // first; equal indexes compare as 0.
        return getEntity().orderIndex() - another.getEntity().orderIndex();
    }

    // endregion
}
