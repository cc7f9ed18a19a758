/*
 * Binds a frame layout with one text label, where the root frame also serves as the content field;
 * inflate builds the tree and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class SingleTextFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same view as rootView.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView label;

  private SingleTextFrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.content = content;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.single_text_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextFrameLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID still held in id.
    int id;
    missingId: {
      // A cast, not an ID lookup: a root that is not a FrameLayout throws ClassCastException
      // before label is checked, and id is not yet assigned.
      FrameLayout content = (FrameLayout) rootView;

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SingleTextFrameLayoutBinding((FrameLayout) rootView, content, label);
    }
    // Reached only when label was not found, so the message always names label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
