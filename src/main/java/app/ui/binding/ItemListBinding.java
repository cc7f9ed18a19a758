/*
 * Gives typed access to a CoordinatorLayout-rooted list of seven fixed entries, each made of an
 * icon, a container, a title and a subtitle, plus a header container. bind is the only way to
 * build an instance: the caller supplies an already inflated tree and passes its root. bind looks
 * up the header first, then each entry's four views in entry order, and throws a
 * NullPointerException naming the first id it cannot find. The root is held twice, once as the
 * private value that getRoot returns and once as the public contentRoot field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * There is no inflate method here, only bind, so the caller owns inflation and any attaching to a
 * parent.
 */
public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Same object as the root returned by getRoot, not a separate child; bind fills it by casting
   * rootView rather than by an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout contentRoot;

  /**
   * Entry fields come in groups of four for each index from 1 to 7: icon, container, title,
   * subtitle. Each group is filled from ids with the matching item prefix, such as item1_icon for
   * this field.
   */
  @NonNull
  public final AppCompatImageView item1Icon;

  @NonNull
  public final LinearLayout item1Container;

  @NonNull
  public final TextView item1Title;

  @NonNull
  public final TextView item1Subtitle;

  @NonNull
  public final AppCompatImageView item2Icon;

  @NonNull
  public final LinearLayout item2Container;

  @NonNull
  public final TextView item2Title;

  @NonNull
  public final TextView item2Subtitle;

  @NonNull
  public final AppCompatImageView item3Icon;

  @NonNull
  public final LinearLayout item3Container;

  @NonNull
  public final TextView item3Title;

  @NonNull
  public final TextView item3Subtitle;

  /**
   * Entry 4 is the middle group; its views are looked up only after all twelve views of entries 1
   * to 3 were found.
   */
  @NonNull
  public final AppCompatImageView item4Icon;

  @NonNull
  public final LinearLayout item4Container;

  @NonNull
  public final TextView item4Title;

  @NonNull
  public final TextView item4Subtitle;

  @NonNull
  public final AppCompatImageView item5Icon;

  @NonNull
  public final LinearLayout item5Container;

  @NonNull
  public final TextView item5Title;

  @NonNull
  public final TextView item5Subtitle;

  @NonNull
  public final AppCompatImageView item6Icon;

  @NonNull
  public final LinearLayout item6Container;

  @NonNull
  public final TextView item6Title;

  @NonNull
  public final TextView item6Subtitle;

  /**
   * Entry 7 is the last group, and its subtitle is the final lookup in bind.
   */
  @NonNull
  public final AppCompatImageView item7Icon;

  @NonNull
  public final LinearLayout item7Container;

  @NonNull
  public final TextView item7Title;

  @NonNull
  public final TextView item7Subtitle;

  /**
   * Takes 31 references: the root, the header, contentRoot, then seven groups of four. Fourteen
   * parameters are TextViews and seven are LinearLayouts, so a swapped argument in bind would
   * still compile; keep the order icon, container, title, subtitle for every entry.
   */
  private ItemListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull CoordinatorLayout contentRoot,
      @NonNull AppCompatImageView item1Icon, @NonNull LinearLayout item1Container,
      @NonNull TextView item1Title, @NonNull TextView item1Subtitle,
      @NonNull AppCompatImageView item2Icon, @NonNull LinearLayout item2Container,
      @NonNull TextView item2Title, @NonNull TextView item2Subtitle,
      @NonNull AppCompatImageView item3Icon, @NonNull LinearLayout item3Container,
      @NonNull TextView item3Title, @NonNull TextView item3Subtitle,
      @NonNull AppCompatImageView item4Icon, @NonNull LinearLayout item4Container,
      @NonNull TextView item4Title, @NonNull TextView item4Subtitle,
      @NonNull AppCompatImageView item5Icon, @NonNull LinearLayout item5Container,
      @NonNull TextView item5Title, @NonNull TextView item5Subtitle,
      @NonNull AppCompatImageView item6Icon, @NonNull LinearLayout item6Container,
      @NonNull TextView item6Title, @NonNull TextView item6Subtitle,
      @NonNull AppCompatImageView item7Icon, @NonNull LinearLayout item7Container,
      @NonNull TextView item7Title, @NonNull TextView item7Subtitle) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.contentRoot = contentRoot;
    this.item1Icon = item1Icon;
    this.item1Container = item1Container;
    this.item1Title = item1Title;
    this.item1Subtitle = item1Subtitle;
    this.item2Icon = item2Icon;
    this.item2Container = item2Container;
    this.item2Title = item2Title;
    this.item2Subtitle = item2Subtitle;
    this.item3Icon = item3Icon;
    this.item3Container = item3Container;
    this.item3Title = item3Title;
    this.item3Subtitle = item3Subtitle;
    this.item4Icon = item4Icon;
    this.item4Container = item4Container;
    this.item4Title = item4Title;
    this.item4Subtitle = item4Subtitle;
    this.item5Icon = item5Icon;
    this.item5Container = item5Container;
    this.item5Title = item5Title;
    this.item5Subtitle = item5Subtitle;
    this.item6Icon = item6Icon;
    this.item6Container = item6Container;
    this.item6Title = item6Title;
    this.item6Subtitle = item6Subtitle;
    this.item7Icon = item7Icon;
    this.item7Container = item7Container;
    this.item7Title = item7Title;
    this.item7Subtitle = item7Subtitle;
  }

  /**
   * Returns the CoordinatorLayout given to bind, the same instance held in contentRoot.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the id just tried. If
    // item2_title is missing, for example, the message names item2_title, entry 1 and the first
    // two views of entry 2 were found, and no later lookups run.
    missingId: {
      id = ResourceIds.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Cast, not looked up: the root doubles as contentRoot. The cast throws ClassCastException
      // when the root is not a CoordinatorLayout, and because it runs after the header lookup, a
      // missing header is reported first.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      // Start of the seven entry groups. Each entry's four lookups finish before the next entry's
      // begin, so entries are checked strictly from 1 to 7.
      id = ResourceIds.item1_icon;
      AppCompatImageView item1Icon = ViewBindings.findChildViewById(rootView, id);
      if (item1Icon == null) {
        break missingId;
      }

      id = ResourceIds.item1_container;
      LinearLayout item1Container = ViewBindings.findChildViewById(rootView, id);
      if (item1Container == null) {
        break missingId;
      }

      id = ResourceIds.item1_title;
      TextView item1Title = ViewBindings.findChildViewById(rootView, id);
      if (item1Title == null) {
        break missingId;
      }

      id = ResourceIds.item1_subtitle;
      TextView item1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (item1Subtitle == null) {
        break missingId;
      }

      id = ResourceIds.item2_icon;
      AppCompatImageView item2Icon = ViewBindings.findChildViewById(rootView, id);
      if (item2Icon == null) {
        break missingId;
      }

      id = ResourceIds.item2_container;
      LinearLayout item2Container = ViewBindings.findChildViewById(rootView, id);
      if (item2Container == null) {
        break missingId;
      }

      id = ResourceIds.item2_title;
      TextView item2Title = ViewBindings.findChildViewById(rootView, id);
      if (item2Title == null) {
        break missingId;
      }

      id = ResourceIds.item2_subtitle;
      TextView item2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (item2Subtitle == null) {
        break missingId;
      }

      id = ResourceIds.item3_icon;
      AppCompatImageView item3Icon = ViewBindings.findChildViewById(rootView, id);
      if (item3Icon == null) {
        break missingId;
      }

      id = ResourceIds.item3_container;
      LinearLayout item3Container = ViewBindings.findChildViewById(rootView, id);
      if (item3Container == null) {
        break missingId;
      }

      id = ResourceIds.item3_title;
      TextView item3Title = ViewBindings.findChildViewById(rootView, id);
      if (item3Title == null) {
        break missingId;
      }

      id = ResourceIds.item3_subtitle;
      TextView item3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (item3Subtitle == null) {
        break missingId;
      }

      // Reaching entry 4 means the header and the twelve views of entries 1 to 3 were all found.
      id = ResourceIds.item4_icon;
      AppCompatImageView item4Icon = ViewBindings.findChildViewById(rootView, id);
      if (item4Icon == null) {
        break missingId;
      }

      id = ResourceIds.item4_container;
      LinearLayout item4Container = ViewBindings.findChildViewById(rootView, id);
      if (item4Container == null) {
        break missingId;
      }

      id = ResourceIds.item4_title;
      TextView item4Title = ViewBindings.findChildViewById(rootView, id);
      if (item4Title == null) {
        break missingId;
      }

      id = ResourceIds.item4_subtitle;
      TextView item4Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (item4Subtitle == null) {
        break missingId;
      }

      id = ResourceIds.item5_icon;
      AppCompatImageView item5Icon = ViewBindings.findChildViewById(rootView, id);
      if (item5Icon == null) {
        break missingId;
      }

      id = ResourceIds.item5_container;
      LinearLayout item5Container = ViewBindings.findChildViewById(rootView, id);
      if (item5Container == null) {
        break missingId;
      }

      id = ResourceIds.item5_title;
      TextView item5Title = ViewBindings.findChildViewById(rootView, id);
      if (item5Title == null) {
        break missingId;
      }

      id = ResourceIds.item5_subtitle;
      TextView item5Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (item5Subtitle == null) {
        break missingId;
      }

      id = ResourceIds.item6_icon;
      AppCompatImageView item6Icon = ViewBindings.findChildViewById(rootView, id);
      if (item6Icon == null) {
        break missingId;
      }

      id = ResourceIds.item6_container;
      LinearLayout item6Container = ViewBindings.findChildViewById(rootView, id);
      if (item6Container == null) {
        break missingId;
      }

      id = ResourceIds.item6_title;
      TextView item6Title = ViewBindings.findChildViewById(rootView, id);
      if (item6Title == null) {
        break missingId;
      }

      id = ResourceIds.item6_subtitle;
      TextView item6Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (item6Subtitle == null) {
        break missingId;
      }

      // Last entry; once its subtitle is found, all 29 looked-up views are present and
      // construction can proceed.
      id = ResourceIds.item7_icon;
      AppCompatImageView item7Icon = ViewBindings.findChildViewById(rootView, id);
      if (item7Icon == null) {
        break missingId;
      }

      id = ResourceIds.item7_container;
      LinearLayout item7Container = ViewBindings.findChildViewById(rootView, id);
      if (item7Container == null) {
        break missingId;
      }

      id = ResourceIds.item7_title;
      TextView item7Title = ViewBindings.findChildViewById(rootView, id);
      if (item7Title == null) {
        break missingId;
      }

      id = ResourceIds.item7_subtitle;
      TextView item7Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (item7Subtitle == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null. rootView is cast again here for the
      // private root, giving the same object as contentRoot.
      return new ItemListBinding((CoordinatorLayout) rootView, headerContainer, contentRoot,
          item1Icon, item1Container, item1Title, item1Subtitle, item2Icon, item2Container,
          item2Title, item2Subtitle, item3Icon, item3Container, item3Title, item3Subtitle,
          item4Icon, item4Container, item4Title, item4Subtitle, item5Icon, item5Container,
          item5Title, item5Subtitle, item6Icon, item6Container, item6Title, item6Subtitle,
          item7Icon, item7Container, item7Title, item7Subtitle);
    }
    // Reached only through a break; getResourceName renders the missing id as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails before any instance exists, so callers never get an ItemListBinding with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
