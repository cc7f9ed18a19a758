/*
 * Wraps one onboarding page view tree so callers reach its image, two texts and two buttons
 * through fields instead of repeated id lookups. inflate builds the page from its layout,
 * optionally adds it to a parent, and hands it to bind. bind checks the five children in order and
 * builds the binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

/**
 * Typed handles to one onboarding page: the top image, the title and description texts and the
 * back and next buttons. Every field is non-null because bind throws otherwise.
 */
public final class OnboardingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button nextButton;

  private OnboardingPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topImage,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull Button backButton,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create the page's layout params from the
    // parent while still returning the page itself, which bind needs as its root. The addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_onboarding_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error message: with both buttons missing, the message names the
      // back button because its lookup runs first.
      id = ResourceIds.onboardingTopImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = ResourceIds.onboardingTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.onboardingDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.onboardingBackButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.onboardingNextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type passes every lookup and then
      // fails this cast with a ClassCastException.
      return new OnboardingPageBinding((ConstraintLayout) rootView, topImage, titleText,
          descriptionText, backButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
