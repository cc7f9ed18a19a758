/*
 * Binds the views of the edit-text fragment's layout into that fragment's fields, and later clears
 * them. `bind` does no lookups itself. The unbinder's constructor fetches every view by id from
 * `source` and writes it into the target. `unbind` nulls those fields and then the target, so the
 * unbinder is single-use.
 */
package com.evrinex.bim.docs.ui.base.text;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.evrinex.bim360.docs.R;

public class BaseEditTextFragment$$ViewBinder<T extends BaseEditTextFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder is already bound, because all lookups happen in its constructor.
    return new EditTextFragmentUnbinder<>(target, finder, source);
  }

  protected static class EditTextFragmentUnbinder<T extends BaseEditTextFragment> implements Unbinder {
    protected T target;

    protected EditTextFragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view uses a required lookup, which in ButterKnife fails the bind when the id is
      // absent or the view has the wrong type.
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mContent = finder.findRequiredViewAsType(source, androidx.preference.R.id.content, "field 'mContent'", EditText.class);
      target.mError = finder.findRequiredView(source, R.id.max_chars_error, "field 'mError'");
      target.mCharCountTxt = finder.findRequiredViewAsType(source, R.id.chars_count, "field 'mCharCountTxt'", TextView.class);
      target.mErrorTxt = finder.findRequiredViewAsType(source, R.id.max_chars_error_txt, "field 'mErrorTxt'", TextView.class);
      target.mRequiredErrorTxt = finder.findRequiredViewAsType(source, R.id.required_error_txt, "field 'mRequiredErrorTxt'", TextView.class);
      target.mContentContainer = finder.findRequiredView(source, R.id.text_container, "field 'mContentContainer'");
    }

    @Override
    public void unbind() {
      // A second `unbind` lands here because the target was dropped on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mToolbar = null;
      target.mContent = null;
      target.mError = null;
      target.mCharCountTxt = null;
      target.mErrorTxt = null;
      target.mRequiredErrorTxt = null;
      target.mContentContainer = null;

      target = null;
    }
  }
}
