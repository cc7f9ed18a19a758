package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinex.bim360.docs.R;

/**
 * View binding of one brush size row of the markup style panel (layout viewer_markup_brush_item).
 * The row's circles belong to the included component and are bound through
 * {@link ViewerMarkupBrushItemComponentBinding} on the same root.
 */
public final class ViewerMarkupBrushItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewerMarkupBrushItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerMarkupBrushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewer_markup_brush_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerMarkupBrushItemBinding bind(@NonNull View rootView) {
    return new ViewerMarkupBrushItemBinding(rootView);
  }
}
