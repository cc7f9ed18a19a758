/*
 * Binds a search screen under a CoordinatorLayout root: a back image, an app bar, title and
 * subtitle texts, a search field, two included sub-layouts held through their own bindings, and a
 * toolbar. inflate creates the root and hands it to bind. bind resolves each id in that order and
 * builds the binding only when all eight succeed; otherwise it throws naming the first missing id.
 * The two includes are found under the same ids that CardIncludeBinding uses for its
 * RecyclerBinding and ExtraPanelBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText searchField;

  /**
   * Bound from the view with the recycler_include id; the field name differs from the id, but the
   * child binding type is the same as in the card layout.
   */
  @NonNull
  public final RecyclerBinding includedHeader;

  @NonNull
  public final ExtraPanelBinding includedFooter;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppBarLayout appBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull EditText searchField, @NonNull RecyclerBinding includedHeader,
      @NonNull ExtraPanelBinding includedFooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.appBar = appBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchField = searchField;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without being attached to, so the inflated root, not
    // the parent, is passed to bind.
    View root = inflater.inflate(LayoutIds.toolbar_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.back_image;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ResourceIds.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.search_field;
      EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ResourceIds.recycler_include;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // Built right after its include is found and before the footer and toolbar lookups, so a
      // missing view inside the header include is raised even when later views would also be
      // missing.
      RecyclerBinding binding_includedHeader = RecyclerBinding.bind(includedHeader);

      id = ResourceIds.extra_panel_include;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      ExtraPanelBinding binding_includedFooter = ExtraPanelBinding.bind(includedFooter);

      id = ResourceIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child lookup has succeeded.
      return new ToolbarSearchBinding((CoordinatorLayout) rootView, backImage, appBar, titleText,
          subtitleText, searchField, binding_includedHeader, binding_includedFooter, toolbar);
    }
    // id always names the last attempted lookup, since every path into this statement is a break
    // taken just after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
