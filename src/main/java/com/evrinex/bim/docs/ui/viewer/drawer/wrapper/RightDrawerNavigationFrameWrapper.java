/*
 * A FrameLayout that reports its width to a RightDrawerNavigationPresenter and shows the
 * presenter's errors as toasts. The presenter is injected in the constructor, attached when the
 * view joins a window and detached when it leaves. Every size change passes the new width on to
 * the presenter.
 */
package com.evrinex.bim.docs.ui.viewer.drawer.wrapper;

import R.MvpView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils2;
import app.util.ErrorHandler;
import errors.ErrorInfo;
import navigation.RightDrawerNavigationPresenter;

public class RightDrawerNavigationFrameWrapper extends FrameLayout implements MvpView {

  RightDrawerNavigationPresenter presenter;

  public RightDrawerNavigationFrameWrapper(@NonNull Context context) {
    this(context, null);
  }

  public RightDrawerNavigationFrameWrapper(@NonNull final Context context,
      @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RightDrawerNavigationFrameWrapper(@NonNull final Context context,
      @Nullable AttributeSet attrs, @AttrRes final int defStyle) {
    super(context, attrs, defStyle);
    // Injection must finish here, because the lifecycle and size callbacks below call the
    // presenter without a null check.
    injectDependencies();
  }

  private void injectDependencies() {
    AppUtils2.getComponent(getContext()).inject(this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Attached after super, so the presenter sees a view that is already in the window; detaching
    // below runs before super for the matching reason.
    presenter.attachView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    presenter.detachView();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Only the new width is forwarded, including on the first layout, when oldw is 0.
    presenter.onWidthChanged(w);
  }

  @Override
  public void showError(ErrorInfo error) {
    // The toast is shown only when a context is present.
    if (getContext() != null) {
      ErrorHandler.showErrorToast(getContext(), error);
    }
  }
}
