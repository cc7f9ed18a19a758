/*
 * A DrawerLayout with a right-hand drawer that a DrawerPresenter drives through the DrawerView
 * methods. The presenter is injected in the constructor, attached when the view joins a window and
 * detached when it leaves. Touches outside the view with id right_drawer are intercepted exactly
 * when the presenter reports the drawer unlocked, while touches inside go to DrawerLayout's own
 * handling with two exception types swallowed. On tablets it replaces DrawerLayout's measuring:
 * content fills the layout and each drawer gets its own requested size.
 */
package com.evrinex.bim.docs.ui.viewer.drawer;

import app.viewer.sidebar.DrawerPresenter;
import app.viewer.sidebar.DrawerView;

import logging.Logger;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util.AppUtils2;

import errors.ErrorInfo;
import app.res.BoolResources;
import app.res.ResourceIds;

public class ViewerDrawerLayout extends DrawerLayout implements DrawerView {

  DrawerPresenter presenter;

  public ViewerDrawerLayout(Context context) {
    this(context, null);
  }

  public ViewerDrawerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewerDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs in the constructor so that presenter is set before onAttachedToWindow uses
    // it.
    injectDependencies();
  }

  /**
   * Returns false instead of propagating a NullPointerException or ArrayIndexOutOfBoundsException
   * from DrawerLayout's interception, so that touch is simply not intercepted.
   */
  private boolean superOnInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
      return false;
    }
  }

  private void injectDependencies() {
    AppUtils2.getActivityComponent(getContext()).inject(this);
  }

  public boolean isTabletLayout() {
    return getResources().getBoolean(BoolResources.isTablet);
  }

  @Override
  public boolean isDrawerOpened() {
    // Only the drawer on the absolute right edge is considered, whatever the layout direction.
    return super.isDrawerOpen(Gravity.RIGHT);
  }

  @Override
  public void setDrawerEnabled(boolean enabled) {
    // Enabling opens the right drawer and disabling closes it; the lock mode is left unchanged.
    if (enabled) {
      openDrawer(Gravity.RIGHT);
    } else {
      closeDrawer(Gravity.RIGHT);
    }
  }

  boolean isContentView(View child) {
    // A child with no layout_gravity is treated as the main content.
    return ((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY;
  }

  boolean isDrawerView(View child) {
    final int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
    // Any horizontal gravity bit, such as LEFT, RIGHT, START or END, marks the child as a drawer.
    return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) != 0;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Attached after super, so the presenter sees a view that is already in the window.
    presenter.attachView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // The presenter is released before the base class tears the view down.
    presenter.detachView();
    super.onDetachedFromWindow();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // The drawer is looked up by id on every touch; if it is absent, the method logs and falls
    // back to DrawerLayout's behaviour.
    View drawerView = findViewById(com.evrinex.bim360.docs.R.id.right_drawer);
    if (drawerView == null) { // Default Behaviour
      Logger.e("Drawer (NavigationView) id must be \"right_drawer\" to support "
          + "touches outside");
      return superOnInterceptTouchEvent(ev);
    }
    int[] l = new int[2];
    // Screen coordinates are used because getRawX and getRawY below are also screen-relative, so
    // both sides of the test share one frame.
    drawerView.getLocationOnScreen(l);
    final int drawerLeft = l[0];
    final int drawerTop = l[1];
    final int drawerRight = drawerLeft + drawerView.getWidth();
    final int drawerBottom = drawerTop + drawerView.getHeight();

    final Rect rect = new Rect(drawerLeft, drawerTop, drawerRight, drawerBottom);
    // A touch outside the drawer rectangle is intercepted, and so kept from the views beneath,
    // only when the presenter says the drawer is unlocked.
    if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
      //outside the drawer
      return presenter.isDrawerUnlocked();
    } //touch inside the drawer
    // Inside the drawer, the base class decides through the exception-guarded wrapper.
    return superOnInterceptTouchEvent(ev);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Phones keep DrawerLayout's own measuring; tablets use the loop below.
    if (!isTabletLayout()) { //phone mode normal
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else { //tablet mode
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);

      // Both dimensions must be EXACTLY, as in DrawerLayout itself, otherwise measuring throws.
      if (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY) {
        throw new IllegalArgumentException(
            "DrawerLayout must be measured with MeasureSpec.EXACTLY.");
      }

      setMeasuredDimension(widthSize, heightSize);

      final int childCount = getChildCount();
      for (int i = 0; i < childCount; i++) {
        final View child = getChildAt(i);

        // GONE children are neither measured nor checked for gravity.
        if (child.getVisibility() == GONE) {
          continue;
        }

        LayoutParams lp = (LayoutParams) child.getLayoutParams();

        // Content gets the layout size less its margins; for example, a 1200 px wide layout with
        // 16 px left and right margins measures the content at exactly 1168 px.
        if (isContentView(child)) {
          // Content views get measured at exactly the layout's size.
          final int contentWidthSpec = MeasureSpec.makeMeasureSpec(
              widthSize - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY);
          final int contentHeightSpec = MeasureSpec.makeMeasureSpec(
              heightSize - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);
          child.measure(contentWidthSpec, contentHeightSpec);
        } else if (isDrawerView(child)) {

          getDrawerAbsoluteGravity(child);

          // It's a drawer -- measure it at the provided size.
          final int drawerWidthSpec = getChildMeasureSpec(widthMeasureSpec,
              lp.leftMargin + lp.rightMargin,
              lp.width);
          final int drawerHeightSpec = getChildMeasureSpec(heightMeasureSpec,
              lp.topMargin + lp.bottomMargin,
              lp.height);
          // The specs come from getChildMeasureSpec, so a fixed layout_width of 320 px stays 320
          // px, while MATCH_PARENT becomes the parent width less the margins.
          child.measure(drawerWidthSpec, drawerHeightSpec);
        } else {
          // Any other child, for instance one with only vertical gravity, stops measuring with
          // this exception.
          throw new IllegalStateException("Child " + child + " at index " + i
              + " does not have a valid layout_gravity - must be Gravity.LEFT, "
              + "Gravity.RIGHT or Gravity.NO_GRAVITY");
        }
      }
    }
  }

  /**
   * Resolves relative gravity such as START or END to LEFT or RIGHT using the drawer's layout
   * direction.
   */
  int getDrawerAbsoluteGravity(View drawerView) {
    return GravityCompat.getAbsoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity,
        ViewCompat.getLayoutDirection(drawerView));
  }

  @Override
  public void setDrawerOpened() {
    // Locks the drawer open, so swipe gestures cannot close it until the lock mode changes.
    setDrawerLockMode(LOCK_MODE_LOCKED_OPEN);
  }

  @Override
  public void showError(ErrorInfo error) {
    // Errors are only logged, not shown to the user.
    Logger.logError(error, "Error in ViewerDrawerLayout");
  }

  @Override
  public void setDrawerClosed() {
    // Locks the drawer closed, so swipe gestures cannot open it.
    setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
  }
}
