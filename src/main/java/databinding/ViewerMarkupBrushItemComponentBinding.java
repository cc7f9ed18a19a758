package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the brush circle component: an outer circle that marks the selection and an
 * inner circle sized to the brush. It is bound on the root of the row that includes it.
 */
public final class ViewerMarkupBrushItemComponentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View ivOuterCircle;

  @NonNull
  public final View ivInnerCircle;

  private ViewerMarkupBrushItemComponentBinding(@NonNull View rootView,
      @NonNull View ivOuterCircle, @NonNull View ivInnerCircle) {
    this.rootView = rootView;
    this.ivOuterCircle = ivOuterCircle;
    this.ivInnerCircle = ivInnerCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerMarkupBrushItemComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.outer_circle;
      View ivOuterCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivOuterCircle == null) {
        break missingId;
      }

      id = R.id.inner_circle;
      View ivInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerCircle == null) {
        break missingId;
      }

      return new ViewerMarkupBrushItemComponentBinding(rootView, ivOuterCircle, ivInnerCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
