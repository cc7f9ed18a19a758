/*
 * Wraps a list row that has a title, a check box, avatar and status sub-layouts, a progress area
 * and a set of text and icon views. There is no inflate, so the caller supplies the view tree.
 * bind looks up all nineteen required children by id in a fixed order and binds the two included
 * sub-layouts through IconBinding and ImageViewBinding2. Only then does it build the binding. The
 * first child that is absent stops bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Filled by IconBinding.bind on the view with id avatar_binding; since IconBinding treats the
   * root it gets as the image, that view must itself be an AppCompatImageView.
   */
  @NonNull
  public final IconBinding avatarBinding;

  /**
   * Filled by ImageViewBinding2.bind on the view with id status_binding.
   */
  @NonNull
  public final ImageViewBinding2 statusBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final LinearLayout detailsRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final LinearLayout menuRow;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView nameView;

  private ListItemBinding(@NonNull FrameLayout root, @NonNull TextView titleView,
      @NonNull CheckBox checkBox, @NonNull IconBinding avatarBinding,
      @NonNull ImageViewBinding2 statusBinding, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull TextView subtitleView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView actionIcon,
      @NonNull LinearLayout detailsRow, @NonNull LinearLayout footerRow,
      @NonNull TextView badgeView, @NonNull LinearLayout menuRow,
      @NonNull AppCompatImageView chevronIcon, @NonNull TextView timeView,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView sizeView,
      @NonNull TextView dateView, @NonNull TextView nameView) {
    this.root = root;
    this.titleView = titleView;
    this.checkBox = checkBox;
    this.avatarBinding = avatarBinding;
    this.statusBinding = statusBinding;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.actionIcon = actionIcon;
    this.detailsRow = detailsRow;
    this.footerRow = footerRow;
    this.badgeView = badgeView;
    this.menuRow = menuRow;
    this.chevronIcon = chevronIcon;
    this.timeView = timeView;
    this.statusIcon = statusIcon;
    this.sizeView = sizeView;
    this.dateView = dateView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The order of lookups decides which id gets reported. For example, with both checkBox and
    // nameView absent, only checkBox is named, because the block is left at the first failure.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.avatar_binding;
      View avatarBinding = ViewBindings.findChildViewById(rootView, id);
      if (avatarBinding == null) {
        break missingId;
      }
      // IconBinding.bind casts the found view to AppCompatImageView, so a view of another type
      // here throws ClassCastException from this method rather than the missing-id
      // NullPointerException.
      IconBinding binding_avatarBinding = IconBinding.bind(avatarBinding);

      id = R.id.status_binding;
      View statusBinding = ViewBindings.findChildViewById(rootView, id);
      if (statusBinding == null) {
        break missingId;
      }
      // Any exception thrown inside ImageViewBinding2.bind propagates out of this method
      // unchanged.
      ImageViewBinding2 binding_statusBinding = ImageViewBinding2.bind(statusBinding);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.detailsRow;
      LinearLayout detailsRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsRow == null) {
        break missingId;
      }

      id = R.id.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.menuRow;
      LinearLayout menuRow = ViewBindings.findChildViewById(rootView, id);
      if (menuRow == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Seven of them are TextViews
      // (title, subtitle, badge, time, size, date, name) and four are AppCompatImageViews, so
      // swapping two still compiles but quietly binds the wrong view. The FrameLayout cast runs
      // only after every lookup has succeeded.
      return new ListItemBinding((FrameLayout) rootView, titleView, checkBox, binding_avatarBinding,
          binding_statusBinding, progressBar, progressContainer, subtitleView, iconView, actionIcon,
          detailsRow, footerRow, badgeView, menuRow, chevronIcon, timeView, statusIcon, sizeView,
          dateView, nameView);
    }
    // Reached only through a break; id holds the lookup that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
