/*
 * Binds a FrameLayout that holds a CircleImageView and an AppCompatImageView, and exposes both as
 * fields once bind has found each one under the root. There is no inflate here, so callers pass a
 * view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleImageFrameBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;
  @NonNull public final CircleImageView avatar;
  @NonNull public final AppCompatImageView badge;

  private CircleImageFrameBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull AppCompatImageView badge) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleImageFrameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left at the first lookup that fails, with id still holding that view's
    // id, so the code after it can name the missing view; a successful pass returns from inside
    // the block.
    missingId: {
      id = app.res.ResourceIds.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = app.res.ResourceIds.avatarBadge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      return new CircleImageFrameBinding((FrameLayout) rootView, avatar, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
