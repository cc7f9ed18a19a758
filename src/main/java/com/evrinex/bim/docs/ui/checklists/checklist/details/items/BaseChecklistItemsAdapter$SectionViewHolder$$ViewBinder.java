/*
 * Binds the section header row onto a SectionViewHolder: the completed indicator, done button,
 * description subtitle, a ConstraintLayout Group, the separator line, the progress counter and the
 * sync-failure message. The title binder runs first through super. On unbind, it validates and
 * clears the target before these fields are nulled.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionViewHolder> extends BaseChecklistItemsAdapter$ChecklistItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionViewHolder> extends ChecklistItemViewHolderUnbinder<T> {
        protected SectionViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.completedIndicator = finder.findRequiredView(source, R.id.completed, "field 'completedIndicator'");
            target.doneButton = finder.findRequiredView(source, R.id.done, "field 'doneButton'");
            target.sectionDescriptionSubTitle = finder.findRequiredViewAsType(source, R.id.section_description_subtitle, "field 'sectionDescriptionSubTitle'", TextView.class);
            // A ConstraintLayout Group sets visibility on all of its referenced views at once; the
            // view under this id must be a Group.
            target.gpCheckSectionDescription = finder.findRequiredViewAsType(source, R.id.gp_checklist_section_description, "field 'gpCheckSectionDescription'", Group.class);
            target.lineSeparator = finder.findRequiredView(source, R.id.line_separator, "field 'lineSeparator'");
            target.sectionProgress = finder.findRequiredViewAsType(source, R.id.progress_counter, "field 'sectionProgress'", TextView.class);
            target.sectionSyncFailedMsg = finder.findRequiredView(source, R.id.section_sync_failed_message, "field 'sectionSyncFailedMsg'");
        }

        @Override public void unbind() {
            // Read before super.unbind() nulls this.target; a second unbind throws there before
            // any field is cleared.
            T target = this.target;

            super.unbind();

            target.completedIndicator = null;
            target.doneButton = null;
            target.sectionDescriptionSubTitle = null;
            target.gpCheckSectionDescription = null;
            target.lineSeparator = null;
            target.sectionProgress = null;
            target.sectionSyncFailedMsg = null;
        }
    }
}
