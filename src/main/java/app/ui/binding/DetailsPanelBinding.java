/*
 * Binds a panel layout rooted at a LinearLayout that holds five plain child views and three
 * sections, each exposed through its own binding type. bind walks the children in a fixed order.
 * For each section it first finds that section's root view by ID, then hands it to the section's
 * bind, which checks the section's own children. Once construction succeeds every field is
 * non-null, and callers pass in a view they have already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.AppResourceIds;

/**
 * Binds the root element of a layout file with ViewBinding.
 */
public final class DetailsPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;
  
  @NonNull
  public final TextView nameLabel;
  
  @NonNull
  public final TextView dateLabel;
  
  @NonNull
  public final TextView statusLabel;
  
  @NonNull
  public final TextView noteLabel;
  
  /**
   * Wraps the view found under details_header_section; views inside that section are reached
   * through this binding rather than through fields here.
   */
  @NonNull
  public final FormBinding headerSection;
  
  @NonNull
  public final TextInputBinding signatureSection;
  
  @NonNull
  public final TextPairItemBinding attachmentsSection;
  
  @NonNull
  private final LinearLayout root;
  
  /**
   * Only bind calls this, after every plain view and every section binding has been resolved.
   */
  private DetailsPanelBinding(@NonNull final LinearLayout root,
      @NonNull final LinearLayout container, @NonNull final TextView nameLabel,
      @NonNull final TextView dateLabel, @NonNull final TextView statusLabel,
      @NonNull final TextView noteLabel, @NonNull final FormBinding headerSection,
      @NonNull final TextInputBinding signatureSection,
      @NonNull final TextPairItemBinding attachmentsSection) {
    this.root = root;
    this.container = container;
    this.nameLabel = nameLabel;
    this.dateLabel = dateLabel;
    this.statusLabel = statusLabel;
    this.noteLabel = noteLabel;
    this.headerSection = headerSection;
    this.signatureSection = signatureSection;
    this.attachmentsSection = attachmentsSection;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.root;
  }
  
  @NonNull
  public static DetailsPanelBinding bind(@NonNull final View rootView) {
    // Holds the ID of the current lookup so the final throw can name whichever view was absent.
    int id;
    
    missingId: {
      id = AppResourceIds.ResourceIds.details_container;
      final LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.details_name;
      final TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.details_date;
      final TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.details_status;
      final TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }
      
      id = AppResourceIds.ResourceIds.details_note;
      final TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }
      
      // Sections are checked in two steps. A null here breaks out with this section's ID. A
      // section that exists but lacks its own children fails inside FormBinding.bind with whatever
      // that method throws, before the following sections are looked up.
      id = AppResourceIds.ResourceIds.details_header_section;
      final View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      final FormBinding bindHeaderSection = FormBinding.bind(headerSection);
      
      // Same two-step check. Because the header was bound first, a broken header section is
      // reported even when this signature section is also absent.
      id = AppResourceIds.ResourceIds.details_signature_section;
      final View signatureSection = ViewBindings.findChildViewById(rootView, id);
      if (signatureSection == null) {
        break missingId;
      }
      final TextInputBinding bindSignatureSection = TextInputBinding.bind(signatureSection);
      
      // The attachments section is resolved last. Its inner children are checked by
      // TextPairItemBinding.bind only after both earlier sections have bound successfully.
      id = AppResourceIds.ResourceIds.details_attachments_section;
      final View attachmentsSection = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsSection == null) {
        break missingId;
      }
      final TextPairItemBinding bindAttachmentsSection = TextPairItemBinding.bind(attachmentsSection);
      
      // The cast throws ClassCastException when the passed root is not a LinearLayout.
      return new DetailsPanelBinding((LinearLayout) rootView, container, nameLabel, dateLabel, statusLabel, noteLabel, bindHeaderSection, bindSignatureSection, bindAttachmentsSection);
    }
    // Reached only after a break, so id names the plain view or section root that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
