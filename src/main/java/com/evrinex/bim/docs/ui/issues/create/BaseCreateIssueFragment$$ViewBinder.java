/*
 * Connects the view fields of a BaseCreateIssueFragment to the views of its inflated layout and
 * later releases them. bind hands the target, finder and source to a new Binding. The Binding's
 * constructor looks up each view by id and assigns it to the matching field. It keeps the target
 * so that unbind can null every field it set. unbind may run once per Binding; a second call
 * throws. The keyboard-hiding list reuses the scroll view and the two wrappers that are also bound
 * to their own fields.
 */
package com.evrinex.bim.docs.ui.issues.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.evrinex.bim.docs.ui.photos.PhotoStripLayout;
import com.evrinex.bim360.docs.R;
import com.google.android.material.textfield.TextInputLayout;

public class BaseCreateIssueFragment$$ViewBinder<T extends BaseCreateIssueFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a new Binding, so every bind has its own unbind. Binding the same fragment
    // twice gives two independent objects that clear the same fields.
    return new Binding<T>(target, finder, source);
  }

  protected static class Binding<T extends BaseCreateIssueFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. After unbind, null marks that the bindings were
     * cleared.
     */
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is used only in the finder's failure message, when an id is missing
      // or its view has the wrong class. A layout lacking any of these ids fails here instead of
      // leaving a null field to fail later.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      // findRequiredView returns a plain View with no cast check. It is used for containers,
      // markers and error labels that the fragment only clicks, shows or hides.
      target.mEditIssueStatusContainer = finder.findRequiredView(source, R.id.issue_status_container, "field 'mEditIssueStatusContainer'");
      target.mEditIssueStatus = finder.findRequiredViewAsType(source, R.id.edit_issue_status, "field 'mEditIssueStatus'", TextView.class);
      target.mEditIssueStatusMarker = finder.findRequiredView(source, R.id.edit_issue_status_marker, "field 'mEditIssueStatusMarker'");
      target.mEditIssueAssignedToContainer = finder.findRequiredView(source, R.id.assigned_to_container, "field 'mEditIssueAssignedToContainer'");
      target.mEditIssueAssignedTo = finder.findRequiredViewAsType(source, R.id.assigned_to_text, "field 'mEditIssueAssignedTo'", TextView.class);
      target.mEditIssueDueDate = finder.findRequiredViewAsType(source, R.id.due_date_text, "field 'mEditIssueDueDate'", TextView.class);
      target.mEditIssueDueDateContainer = finder.findRequiredView(source, R.id.due_date_container, "field 'mEditIssueDueDateContainer'");
      target.mTitleInputEditText = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleInputEditText'", EditText.class);
      target.mTitleInputLayout = finder.findRequiredViewAsType(source, R.id.title_wrapper, "field 'mTitleInputLayout'", TextInputLayout.class);
      target.mDescription = finder.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
      target.mLocationDescription = finder.findRequiredViewAsType(source, R.id.edit_issue_location, "field 'mLocationDescription'", EditText.class);
      target.mLocationContainer = finder.findRequiredView(source, R.id.location_container, "field 'mLocationContainer'");
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mScrollView'", NestedScrollView.class);
      target.mKeyboardStub = finder.findRequiredView(source, R.id.keyboard_stub, "field 'mKeyboardStub'");
      target.mAddPhotoBtn = finder.findRequiredView(source, R.id.issue_details_photos_add_btn, "field 'mAddPhotoBtn'");
      target.mPhotosTitle = finder.findRequiredViewAsType(source, R.id.issue_details_photos_title, "field 'mPhotosTitle'", TextView.class);
      target.mPhotosGalleryBtn = finder.findRequiredView(source, R.id.issue_details_gallery_btn, "field 'mPhotosGalleryBtn'");
      target.mPhotos = finder.findRequiredViewAsType(source, R.id.issue_details_photos_list, "field 'mPhotos'", PhotoStripLayout.class);
      target.mAssignedToAsterisk = finder.findRequiredView(source, R.id.assigned_to_asterisk, "field 'mAssignedToAsterisk'");
      target.mAssignedToErrorMessage = finder.findRequiredView(source, R.id.assigned_to_error_message, "field 'mAssignedToErrorMessage'");
      target.mDueDateAsterisk = finder.findRequiredView(source, R.id.due_date_asterisk, "field 'mDueDateAsterisk'");
      target.mDueDateErrorMessage = finder.findRequiredView(source, R.id.due_date_error_message, "field 'mDueDateErrorMessage'");
      target.mLbsLocationAsterisk = finder.findRequiredView(source, R.id.lbs_location_asterisk, "field 'mLbsLocationAsterisk'");
      target.mLbsLocationErrorMessage = finder.findRequiredView(source, R.id.lbs_location_error_message, "field 'mLbsLocationErrorMessage'");
      target.mLocationDescriptionAsterisk = finder.findRequiredView(source, R.id.location_description_asterisk, "field 'mLocationDescriptionAsterisk'");
      target.mLocationDescriptionErrorMessage = finder.findRequiredView(source, R.id.location_description_error_message, "field 'mLocationDescriptionErrorMessage'");
      target.mDescriptionWrapper = finder.findRequiredViewAsType(source, R.id.description_wrapper, "field 'mDescriptionWrapper'", TextInputLayout.class);
      // nested_scroll_view, title_wrapper and description_wrapper are looked up a second time
      // here. The list therefore holds the same view objects as mScrollView, mTitleInputLayout and
      // mDescriptionWrapper, in the id order of the fragment's BindViews annotation.
      target.mKeyboardHidingContainers = Utils.listOf(
          finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mKeyboardHidingContainers'"),
          finder.findRequiredView(source, R.id.input_linear_layout, "field 'mKeyboardHidingContainers'"),
          finder.findRequiredView(source, R.id.title_wrapper, "field 'mKeyboardHidingContainers'"),
          finder.findRequiredView(source, R.id.description_wrapper, "field 'mKeyboardHidingContainers'"));
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind. target is nulled at the end, so repeating the call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field drops the fragment's references to this view hierarchy, so a fragment
      // kept after its view is destroyed does not hold the old views. Code that reads these fields
      // after unbind sees null.
      target.mToolbar = null;
      target.mEditIssueStatusContainer = null;
      target.mEditIssueStatus = null;
      target.mEditIssueStatusMarker = null;
      target.mEditIssueAssignedToContainer = null;
      target.mEditIssueAssignedTo = null;
      target.mEditIssueDueDate = null;
      target.mEditIssueDueDateContainer = null;
      target.mTitleInputEditText = null;
      target.mTitleInputLayout = null;
      target.mDescription = null;
      target.mLocationDescription = null;
      target.mLocationContainer = null;
      target.mScrollView = null;
      target.mKeyboardStub = null;
      target.mAddPhotoBtn = null;
      target.mPhotosTitle = null;
      target.mPhotosGalleryBtn = null;
      target.mPhotos = null;
      target.mAssignedToAsterisk = null;
      target.mAssignedToErrorMessage = null;
      target.mDueDateAsterisk = null;
      target.mDueDateErrorMessage = null;
      target.mLbsLocationAsterisk = null;
      target.mLbsLocationErrorMessage = null;
      target.mLocationDescriptionAsterisk = null;
      target.mLocationDescriptionErrorMessage = null;
      target.mDescriptionWrapper = null;
      target.mKeyboardHidingContainers = null;

      // Cleared last so that the guard above trips on any later call.
      this.target = null;
    }
  }
}
