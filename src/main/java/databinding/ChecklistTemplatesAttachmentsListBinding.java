/*
 * Binds an already inflated checklist attachments layout to typed fields. bind looks up the
 * coordinator, the recycler view and the toolbar in that order. It either returns a binding
 * holding all three or throws naming the first one that is absent. The class has no inflate
 * method, so the caller inflates the layout itself and passes its root to bind.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the checklist attachments list: the toolbar, the list of files and the coordinator
 * that hosts its snackbars.
 */
public final class ChecklistTemplatesAttachmentsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar vToolbar;

  private ChecklistTemplatesAttachmentsListBinding(@NonNull View rootView, @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView recyclerView, @NonNull Toolbar vToolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistTemplatesAttachmentsListBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found. For example, if the recycler view is absent, id is R.id.recycler_view and the
    // coordinator already found is discarded.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      Toolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      return new ChecklistTemplatesAttachmentsListBinding(rootView, coordinator, recyclerView, vToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
