/*
 * Gives typed access to a card layout whose root is a CardView: an action menu, images, text
 * views, several plain View rows and some nested bindings. inflate creates the card from its
 * layout and passes it to bind. bind resolves each required child by id in a fixed order and wraps
 * some children in their own bindings. It throws a NullPointerException naming the first id it
 * cannot find. The constructor is private and only bind calls it, so every field of a built
 * instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim.docs.ui.markup.MarkupActionMenu;

import com.evrinex.bim360.docs.R;

public final class MarkupCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MarkupActionMenu actionMenu;

  /**
   * Refers to the same CardView as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final LinearLayout infoViewEndContainer;

  /**
   * Wraps the row_one view through LinearRootBinding2, which requires that view to be a
   * LinearLayout and adds no child lookups of its own.
   */
  @NonNull
  public final LinearRootBinding2 rowOne;

  /**
   * row_three and the three panels further down are each wrapped in a SingleIconBinding, so their
   * inner views are reached through those nested objects.
   */
  @NonNull
  public final SingleIconBinding rowThree;

  /**
   * Kept as a plain View with no nested binding or narrower cast, so any view class under
   * row_three_row_four passes bind.
   */
  @NonNull
  public final View rowThreeRowFour;

  @NonNull
  public final SimpleContainerBinding rowTwo;

  @NonNull
  public final AppCompatImageView twitterFollowView;

  @NonNull
  public final AppCompatImageView twitterFollowingView;

  @NonNull
  public final LinearLayout twitterTextContainer;

  @NonNull
  public final TextView twitterTextView;

  @NonNull
  public final TextView twitterTextViewThumbs;

  @NonNull
  public final TextView twitterTimeView;

  @NonNull
  public final TextView twitterUrlView;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView syncStatusView;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final TextView labelSecondary;

  @NonNull
  public final TextView labelTertiary;

  @NonNull
  public final TextView valueText;

  /**
   * infoRow, detailRow and divider are likewise plain Views; bind checks only that they are
   * present.
   */
  @NonNull
  public final View infoRow;

  @NonNull
  public final SingleIconBinding bottomPanel;

  @NonNull
  public final SingleIconBinding middlePanel;

  @NonNull
  public final View detailRow;

  @NonNull
  public final SingleIconBinding topPanel;

  @NonNull
  public final View divider;

  /**
   * Takes the root and cardView separately even though bind supplies the same object for both.
   * Many parameters share a type, so argument order must match the call in bind; a swapped pair
   * would still compile and would bind the wrong views.
   */
  private MarkupCardBinding(@NonNull CardView rootView, @NonNull MarkupActionMenu actionMenu,
      @NonNull CardView cardView, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout infoView, @NonNull LinearLayout infoViewEndContainer,
      @NonNull LinearRootBinding2 rowOne, @NonNull SingleIconBinding rowThree,
      @NonNull View rowThreeRowFour, @NonNull SimpleContainerBinding rowTwo,
      @NonNull AppCompatImageView twitterFollowView,
      @NonNull AppCompatImageView twitterFollowingView,
      @NonNull LinearLayout twitterTextContainer, @NonNull TextView twitterTextView,
      @NonNull TextView twitterTextViewThumbs, @NonNull TextView twitterTimeView,
      @NonNull TextView twitterUrlView, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView thumbnail, @NonNull TextView syncStatusView,
      @NonNull AppCompatImageView iconRight, @NonNull TextView labelSecondary,
      @NonNull TextView labelTertiary, @NonNull TextView valueText, @NonNull View infoRow,
      @NonNull SingleIconBinding bottomPanel, @NonNull SingleIconBinding middlePanel,
      @NonNull View detailRow, @NonNull SingleIconBinding topPanel, @NonNull View divider) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.cardView = cardView;
    this.imageView = imageView;
    this.infoView = infoView;
    this.infoViewEndContainer = infoViewEndContainer;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowThreeRowFour = rowThreeRowFour;
    this.rowTwo = rowTwo;
    this.twitterFollowView = twitterFollowView;
    this.twitterFollowingView = twitterFollowingView;
    this.twitterTextContainer = twitterTextContainer;
    this.twitterTextView = twitterTextView;
    this.twitterTextViewThumbs = twitterTextViewThumbs;
    this.twitterTimeView = twitterTimeView;
    this.twitterUrlView = twitterUrlView;
    this.iconLeft = iconLeft;
    this.thumbnail = thumbnail;
    this.syncStatusView = syncStatusView;
    this.iconRight = iconRight;
    this.labelSecondary = labelSecondary;
    this.labelTertiary = labelTertiary;
    this.valueText = valueText;
    this.infoRow = infoRow;
    this.bottomPanel = bottomPanel;
    this.middlePanel = middlePanel;
    this.detailRow = detailRow;
    this.topPanel = topPanel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new card detached while still letting parent supply layout parameters. When
    // attachToParent is true, parent must be non-null because it receives the card through
    // addView.
    View root = inflater.inflate(R.layout.markup_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkupCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, with id naming that view.
    int id;
    missingId: {
      // action_menu is checked before the root cast, so a missing menu is reported under that id
      // even if the root is not a CardView.
      id = R.id.action_menu;
      MarkupActionMenu actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after the menu lookup but
      // before any other child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.card_image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_view;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.info_view_end_container;
      LinearLayout infoViewEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoViewEndContainer == null) {
        break missingId;
      }

      id = R.id.row_one;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      // LinearRootBinding2.bind casts rowOne to LinearLayout, so a row_one view of another class
      // fails with ClassCastException rather than the missing-id error.
      LinearRootBinding2 binding_rowOne = LinearRootBinding2.bind(rowOne);

      id = R.id.row_three;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      // Each nested binding is built right after its lookup, so any exception from
      // SingleIconBinding.bind leaves this method before the remaining ids are checked.
      SingleIconBinding binding_rowThree = SingleIconBinding.bind(rowThree);

      id = R.id.row_three_row_four;
      View rowThreeRowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowThreeRowFour == null) {
        break missingId;
      }

      id = R.id.row_two;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      // row_two is wrapped in a SimpleContainerBinding; no other child here uses that type.
      SimpleContainerBinding binding_rowTwo = SimpleContainerBinding.bind(rowTwo);

      // From here to the panels, each lookup is assigned to its declared type, which inserts a
      // cast. A view of another class under the same id therefore fails with ClassCastException
      // instead of the missing-id error.
      id = R.id.twitter_follow_view;
      AppCompatImageView twitterFollowView = ViewBindings.findChildViewById(rootView, id);
      if (twitterFollowView == null) {
        break missingId;
      }

      id = R.id.twitter_following_view;
      AppCompatImageView twitterFollowingView = ViewBindings.findChildViewById(rootView, id);
      if (twitterFollowingView == null) {
        break missingId;
      }

      id = R.id.twitter_text_container;
      LinearLayout twitterTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (twitterTextContainer == null) {
        break missingId;
      }

      id = R.id.twitter_text_view;
      TextView twitterTextView = ViewBindings.findChildViewById(rootView, id);
      if (twitterTextView == null) {
        break missingId;
      }

      id = R.id.twitter_text_view_thumbs;
      TextView twitterTextViewThumbs = ViewBindings.findChildViewById(rootView, id);
      if (twitterTextViewThumbs == null) {
        break missingId;
      }

      id = R.id.twitter_time_view;
      TextView twitterTimeView = ViewBindings.findChildViewById(rootView, id);
      if (twitterTimeView == null) {
        break missingId;
      }

      id = R.id.twitter_url_view;
      TextView twitterUrlView = ViewBindings.findChildViewById(rootView, id);
      if (twitterUrlView == null) {
        break missingId;
      }

      id = R.id.icon_left;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.sync_status_view;
      TextView syncStatusView = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusView == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.label_secondary;
      TextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      id = R.id.label_tertiary;
      TextView labelTertiary = ViewBindings.findChildViewById(rootView, id);
      if (labelTertiary == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.info_row;
      View infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      // The bottom panel is looked up under markup_bottom_panel, while the other two panels use
      // middle_panel and top_panel. The field name leaves out the prefix.
      id = R.id.markup_bottom_panel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      SingleIconBinding binding_bottomPanel = SingleIconBinding.bind(bottomPanel);

      id = R.id.middle_panel;
      View middlePanel = ViewBindings.findChildViewById(rootView, id);
      if (middlePanel == null) {
        break missingId;
      }
      SingleIconBinding binding_middlePanel = SingleIconBinding.bind(middlePanel);

      id = R.id.detail_row;
      View detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.top_panel;
      View topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      SingleIconBinding binding_topPanel = SingleIconBinding.bind(topPanel);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // cardView is passed twice, once as the root and once for the cardView field. Example: if
      // every id through detail_row is found but top_panel is missing, no instance is built and
      // the message names top_panel.
      return new MarkupCardBinding(cardView, actionMenu, cardView, imageView, infoView,
          infoViewEndContainer, binding_rowOne, binding_rowThree, rowThreeRowFour, binding_rowTwo,
          twitterFollowView, twitterFollowingView, twitterTextContainer, twitterTextView,
          twitterTextViewThumbs, twitterTimeView, twitterUrlView, iconLeft, thumbnail,
          syncStatusView, iconRight, labelSecondary, labelTertiary, valueText, infoRow,
          binding_bottomPanel, binding_middlePanel, detailRow, binding_topPanel, divider);
    }
    // getResourceName expands the int id held at the break into its package-qualified resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
