/*
 * Binds a layout with a CoordinatorLayout root that holds an app bar, a collapsing toolbar, a
 * calendar view, four text views and a toolbar. inflate builds the view tree and passes its root
 * to bind. bind checks each required view in turn, then builds the object through the private
 * constructor. If a view is absent, bind throws a NullPointerException whose message carries the
 * resource name of the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;
import com.evrinex.bim.docs.ui.common.MaxWidthCalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CalendarCollapsingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaxWidthCalendarView calendar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Refers to the same object as root, because bind takes it from rootView rather than from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Toolbar toolbar;

  private CalendarCollapsingBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull MaxWidthCalendarView calendar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.calendar = calendar;
    this.collapsingToolbar = collapsingToolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.coordinatorLayout = coordinatorLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so inflate returns the layout's own root rather than the
   * parent. Passing the parent still lets the root's layout params be generated from it. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static CalendarCollapsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_collapsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCollapsingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break therefore leaves id set to the
    // first view not found, and the code after the block reports that ID.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calendar;
      MaxWidthCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root itself serves as this field with no lookup, because findChildViewById only
      // searches below rootView and could not match it. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CalendarCollapsingBinding((CoordinatorLayout) rootView, appBar, calendar, collapsingToolbar, firstText, secondText, coordinatorLayout, thirdText, fourthText, toolbar);
    }
    // getResourceName maps the ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
