/*
 * Binds the failed checklist items layout by finding seven required child views under the root in
 * a fixed order and keeping them as final fields. bind returns a binding only when every lookup
 * succeeds. The first missing view ends the search and raises a NullPointerException naming that
 * view's resource.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;

/**
 * View binding of the failed checklist items screen: the toolbar, the list of failed items with its
 * title and retry button, and the header shown in their place once the checklist is discarded.
 */
public final class ChecklistFailedItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View contentLayout;

  @NonNull
  public final TextView emptyMessageView;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null.
   */
  private ChecklistFailedItemsLayoutBinding(@NonNull View rootView, @NonNull Button actionButton, @NonNull View contentLayout, @NonNull TextView emptyMessageView, @NonNull View headerLayout, @NonNull RecyclerView listView, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.emptyMessageView = emptyMessageView;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistFailedItemsLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and falling through
    // to the error below.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.empty_message_view;
      TextView emptyMessageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ChecklistFailedItemsLayoutBinding(rootView, actionButton, contentLayout, emptyMessageView, headerLayout, listView, titleView, toolbar);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if the list is absent, the search stops at list_view, the message ends with that id's name,
    // and the title and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
