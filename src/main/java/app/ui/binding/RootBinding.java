/*
 * Gives the root screen typed handles to its three nested FrameLayouts. inflate creates the
 * layout, optionally attaches it, and delegates to bind. bind checks container,
 * customTabLoginContainer and mainContainer in that order and throws a NullPointerException with
 * the resource name of the first one missing, so a binding never exists with a missing container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Typed handles to the root screen's FrameLayout: the content container shown under the login
 * screens, the main container and the Chrome tab login container. Every field is non-null because
 * bind throws otherwise.
 */
public final class RootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout customTabLoginContainer;

  @NonNull
  public final FrameLayout mainContainer;

  private RootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout customTabLoginContainer, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.container = container;
    this.customTabLoginContainer = customTabLoginContainer;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the return value the screen's own root, which bind casts to
    // FrameLayout. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.fragment_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.customTabLoginContainer;
      FrameLayout customTabLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTabLoginContainer == null) {
        break missingId;
      }

      id = ResourceIds.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // All three containers are searched below rootView, so none of them can be the root itself;
      // the root is kept separately and returned by getRoot.
      return new RootBinding((FrameLayout) rootView, container, customTabLoginContainer,
          mainContainer);
    }
    // getResourceName maps the id left by the break back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
