/*
 * Connects the view fields of a template-header holder to the views inside a row and later
 * releases them. bind returns an unbinder; the unbinder's constructor looks up each of the sixteen
 * header fields by id in source and assigns it to the target. unbind sets the same sixteen fields
 * back to null and drops the target, so it can run only once per bind.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;
import com.google.android.material.textfield.TextInputLayout;

public class MileLioItemsAdapter$TemplateHeaderViewHolder$$ViewBinder<T extends MileLioItemsAdapter.TemplateHeaderViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// Each call creates a new unbinder, and its constructor does all the view lookups right
		// away.
		return new TemplateHeaderUnbinder<>(target, finder, source);
	}

	protected static class TemplateHeaderUnbinder<T extends MileLioItemsAdapter.TemplateHeaderViewHolder> implements Unbinder {
		protected T target;

		/**
		 * findRequiredView and findRequiredViewAsType throw if the id is missing from source, or
		 * if the view is not of the requested class, so the header layout must contain every one
		 * of these ids.
		 */
		protected TemplateHeaderUnbinder(T target, Finder finder, Object source) {
			this.target = target;

			target.mTitleWrapper = finder.findRequiredViewAsType(source, R.id.title_wrapper, "field 'mTitleWrapper'", TextInputLayout.class);
			target.mTitle = finder.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'mTitle'", TextView.class);
			target.mAssignedToContainer = finder.findRequiredView(source, R.id.assigned_to_container, "field 'mAssignedToContainer'");
			target.mAssignedToText = finder.findRequiredViewAsType(source, R.id.assigned_to_text, "field 'mAssignedToText'", TextView.class);
			target.mLocationContainer = finder.findRequiredView(source, R.id.location_container, "field 'mLocationContainer'");
			target.mLbsLocationContainer = finder.findRequiredView(source, R.id.lbs_location_container, "field 'mLbsLocationContainer'");
			target.mLbsLocationText = finder.findRequiredViewAsType(source, R.id.lbs_location_text, "field 'mLbsLocationText'", TextView.class);
			target.mScheduleDateContainer = finder.findRequiredView(source, R.id.due_date_container, "field 'mScheduleDateContainer'");
			target.mScheduleDateText = finder.findRequiredViewAsType(source, R.id.due_date_text, "field 'mScheduleDateText'", TextView.class);
			target.mSectionsCount = finder.findRequiredViewAsType(source, R.id.sections_count_text, "field 'mSectionsCount'", TextView.class);
			target.mItemsCount = finder.findRequiredViewAsType(source, R.id.items_count_text, "field 'mItemsCount'", TextView.class);
			target.mSectionAndItemCountContainer = finder.findRequiredView(source, R.id.sections_items_count_layout, "field 'mSectionAndItemCountContainer'");
			target.mDescriptionTitle = finder.findRequiredView(source, R.id.checklist_details_overview_description_title, "field 'mDescriptionTitle'");
			target.mDescription = finder.findRequiredViewAsType(source, R.id.checklist_details_overview_description, "field 'mDescription'", TextView.class);
			target.mTypeTitle = finder.findRequiredViewAsType(source, R.id.checklist_details_overview_type_title, "field 'mTypeTitle'", TextView.class);
			target.mType = finder.findRequiredViewAsType(source, R.id.checklist_details_overview_type, "field 'mType'", TextView.class);
		}

		@Override
		public void unbind() {
			// A null target means unbind already ran for this unbinder, so a second call throws
			// instead of silently doing nothing.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}

			target.mTitleWrapper = null;
			target.mTitle = null;
			target.mAssignedToContainer = null;
			target.mAssignedToText = null;
			target.mLocationContainer = null;
			target.mLbsLocationContainer = null;
			target.mLbsLocationText = null;
			target.mScheduleDateContainer = null;
			target.mScheduleDateText = null;
			target.mSectionsCount = null;
			target.mItemsCount = null;
			target.mSectionAndItemCountContainer = null;
			target.mDescriptionTitle = null;
			target.mDescription = null;
			target.mTypeTitle = null;
			target.mType = null;

			// Clearing the target is what makes the check above reject any further unbind call.
			target = null;
		}
	}
}
