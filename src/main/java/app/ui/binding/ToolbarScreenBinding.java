/*
 * Gives typed access to a screen whose CoordinatorLayout root holds an app bar, three action
 * panels wrapped in nested bindings, an image, a button and its panel, a privacy panel, a progress
 * frame, a toolbar and a version row. inflate builds the tree from its layout and passes it to
 * bind. bind resolves each required child by id in a fixed order, builds the nested bindings as it
 * goes and throws on the first absent id. Only a fully resolved tree yields an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.evrinex.bim360.docs.R;

public final class ToolbarScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Each of the three action panels uses a different binding class: LinearImageTwoTextBinding
   * here, then DailyLogDetailHeaderBinding and SwipeRecyclerBinding for the next two.
   */
  @NonNull
  public final LinearImageTwoTextBinding appVersionActionPanel;

  @NonNull
  public final DailyLogDetailHeaderBinding changeStatusActionPanel;

  @NonNull
  public final SwipeRecyclerBinding featureHighlightsActionPanel;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Button photoRiverButton;

  @NonNull
  public final RelativeLayout photoRiverPanel;

  @NonNull
  public final RelativeLayout privacyPanel;

  /**
   * Typed FrameLayout and looked up under progress_frame, so code that uses it can only treat it
   * as a FrameLayout.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A RelativeLayout found under the version id and bound directly, not through a nested binding
   * like the action panels.
   */
  @NonNull
  public final RelativeLayout version;

  /**
   * Parameter order must match the call in bind. Several neighbouring parameters share a type,
   * such as photoRiverPanel, privacyPanel and version, so a swapped pair would still compile.
   */
  private ToolbarScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearImageTwoTextBinding appVersionActionPanel,
      @NonNull DailyLogDetailHeaderBinding changeStatusActionPanel,
      @NonNull SwipeRecyclerBinding featureHighlightsActionPanel,
      @NonNull AppCompatImageView imageView, @NonNull Button photoRiverButton,
      @NonNull RelativeLayout photoRiverPanel, @NonNull RelativeLayout privacyPanel,
      @NonNull FrameLayout progressBar, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout version) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appVersionActionPanel = appVersionActionPanel;
    this.changeStatusActionPanel = changeStatusActionPanel;
    this.featureHighlightsActionPanel = featureHighlightsActionPanel;
    this.imageView = imageView;
    this.photoRiverButton = photoRiverButton;
    this.photoRiverPanel = photoRiverPanel;
    this.privacyPanel = privacyPanel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view correct layout parameters. addView
    // then attaches it only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming that view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_version_action_panel;
      View appVersionActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (appVersionActionPanel == null) {
        break missingId;
      }
      // Each action panel is wrapped right after its lookup, so an exception from a nested bind
      // leaves this method before later ids such as image_view or toolbar are checked.
      LinearImageTwoTextBinding binding_appVersionActionPanel = LinearImageTwoTextBinding.bind(appVersionActionPanel);

      id = R.id.change_status_action_panel;
      View changeStatusActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (changeStatusActionPanel == null) {
        break missingId;
      }
      DailyLogDetailHeaderBinding binding_changeStatusActionPanel = DailyLogDetailHeaderBinding.bind(changeStatusActionPanel);

      id = R.id.feature_highlights_action_panel;
      View featureHighlightsActionPanel = ViewBindings.findChildViewById(rootView, id);
      if (featureHighlightsActionPanel == null) {
        break missingId;
      }
      SwipeRecyclerBinding binding_featureHighlightsActionPanel = SwipeRecyclerBinding.bind(featureHighlightsActionPanel);

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // photo_river_button and photo_river_panel are separate lookups; their nesting is not
      // checked, only their presence and declared types.
      id = R.id.photo_river_button;
      Button photoRiverButton = ViewBindings.findChildViewById(rootView, id);
      if (photoRiverButton == null) {
        break missingId;
      }

      id = R.id.photo_river_panel;
      RelativeLayout photoRiverPanel = ViewBindings.findChildViewById(rootView, id);
      if (photoRiverPanel == null) {
        break missingId;
      }

      id = R.id.privacy_panel;
      RelativeLayout privacyPanel = ViewBindings.findChildViewById(rootView, id);
      if (privacyPanel == null) {
        break missingId;
      }

      // A view of another class under progress_frame fails the implicit cast to FrameLayout with
      // ClassCastException instead of the missing-id error.
      id = R.id.progress_frame;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      RelativeLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all eleven lookups succeed, so
      // missing children are reported ahead of a wrong root type.
      return new ToolbarScreenBinding((CoordinatorLayout) rootView, appBar,
          binding_appVersionActionPanel, binding_changeStatusActionPanel,
          binding_featureHighlightsActionPanel, imageView, photoRiverButton, photoRiverPanel,
          privacyPanel, progressBar, toolbar, version);
    }
    // Example: if app_bar through privacy_panel are found but progress_frame is not, id holds the
    // progress_frame constant, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
