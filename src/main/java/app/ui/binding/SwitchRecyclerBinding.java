/*
 * Binds a LinearLayout root to a frame, a header bound through TextViewBinding, a RecyclerView, a
 * SwitchCompat and a LinearLayout row. bind finds them by the listFrame, textHeader, recyclerView,
 * toggleSwitch and switchRow IDs in that order, building the header binding as soon as its view is
 * found. It throws naming the first absent ID. Only bind is offered, so the caller inflates the
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SwitchRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Built from the view with the textHeader ID.
   */
  @NonNull
  public final TextViewBinding recyclerHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat recyclerViewSwitch;

  /**
   * Filled from the switchRow ID.
   */
  @NonNull
  public final LinearLayout recyclerViewaddLayout;

  private SwitchRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextViewBinding recyclerHeader,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat recyclerViewSwitch,
      @NonNull LinearLayout recyclerViewaddLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recyclerHeader = recyclerHeader;
    this.recyclerView = recyclerView;
    this.recyclerViewSwitch = recyclerViewSwitch;
    this.recyclerViewaddLayout = recyclerViewaddLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRecyclerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = ResourceIds.listFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.textHeader;
      View recyclerHeader = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeader == null) {
        break missingId;
      }
      // Runs before the recycler lookup, so an exception from TextViewBinding.bind propagates
      // uncaught and the later IDs are never checked.
      TextViewBinding binding_recyclerHeader = TextViewBinding.bind(recyclerHeader);

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.toggleSwitch;
      // If listFrame, textHeader and recyclerView exist but toggleSwitch does not, id is
      // ResourceIds.toggleSwitch at the break, and that name is reported.
      SwitchCompat recyclerViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSwitch == null) {
        break missingId;
      }

      id = ResourceIds.switchRow;
      LinearLayout recyclerViewaddLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewaddLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all five lookups succeed.
      return new SwitchRecyclerBinding((LinearLayout) rootView, frameLayout, binding_recyclerHeader,
          recyclerView, recyclerViewSwitch, recyclerViewaddLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
