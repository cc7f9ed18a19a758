/*
 * Binds every view of the signature row onto a SectionItemSignatureViewHolder. These include the
 * required-by header and text, the required name and company with their containers and edit
 * arrows, and the signature overlay with its pencil. Also bound are the empty and filled signature
 * containers, the signed details, the image showing the signature, the delete and tap-to-sign
 * controls, the description, the background and the sync-failure message with its text. It extends
 * the title binder directly, not the section-item binder, so a signature row has no description,
 * photo, note or issue views. Two views are optional and may be absent from the layout.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class BaseChecklistItemsAdapter$SectionItemSignatureViewHolder$$ViewBinder<T extends BaseChecklistItemsAdapter.SectionItemSignatureViewHolder> extends BaseChecklistItemsAdapter$ChecklistItemViewHolder$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new SectionItemSignatureViewHolderUnbinder<>(target, finder, source);
    }

    protected static class SectionItemSignatureViewHolderUnbinder<T extends BaseChecklistItemsAdapter.SectionItemSignatureViewHolder> extends ChecklistItemViewHolderUnbinder<T> {
        protected SectionItemSignatureViewHolderUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            // Each required lookup throws if its id is missing or has the wrong type, so the
            // signature layout must contain all of these ids; the quoted field name appears in
            // that error.
            target.requiredBy = finder.findRequiredViewAsType(source, R.id.checklist_signature_required_by, "field 'requiredBy'", TextView.class);
            target.requiredByTitle = finder.findRequiredViewAsType(source, R.id.checklist_signature_required_by_title, "field 'requiredByTitle'", TextView.class);
            target.requiredByContainer = finder.findRequiredView(source, R.id.checklist_signature_required_by_container, "field 'requiredByContainer'");
            target.requiredNameContainer = finder.findRequiredView(source, R.id.checklist_signature_required_name_container, "field 'requiredNameContainer'");
            target.requiredCompanyContainer = finder.findRequiredView(source, R.id.checklist_signature_required_company_container, "field 'requiredCompanyContainer'");
            target.requiredName = finder.findRequiredViewAsType(source, R.id.checklist_signature_required_name, "field 'requiredName'", TextView.class);
            target.requiredCompany = finder.findRequiredViewAsType(source, R.id.checklist_signature_company, "field 'requiredCompany'", TextView.class);
            target.requiredNameEditArrow = finder.findRequiredView(source, R.id.edit_checklist_signature_required_name, "field 'requiredNameEditArrow'");
            target.requiredCompanyEditArrow = finder.findRequiredView(source, R.id.edit_checklist_signature_required_company, "field 'requiredCompanyEditArrow'");
            target.signatureOverlayContainer = finder.findRequiredView(source, R.id.checklist_signature_signature_overlay_container, "field 'signatureOverlayContainer'");
            target.signatureOverlay = finder.findRequiredView(source, R.id.checklist_signature_overlay, "field 'signatureOverlay'");
            target.signatureOverlayPencil = finder.findRequiredView(source, R.id.checklist_signature_overlay_pencil, "field 'signatureOverlayPencil'");
            target.signatureEmptyContainer = finder.findRequiredView(source, R.id.checklist_signature_empty_container, "field 'signatureEmptyContainer'");
            target.signatureContainer = finder.findRequiredView(source, R.id.checklist_signature_container, "field 'signatureContainer'");
            target.requiredByText = finder.findRequiredViewAsType(source, R.id.checklist_signature_required_by_text, "field 'requiredByText'", TextView.class);
            target.signedDetails = finder.findRequiredViewAsType(source, R.id.checklist_signature_signed_details, "field 'signedDetails'", TextView.class);
            // imgSvgContent is typed as ImageView, so the view that shows the signature must be an
            // ImageView or a subclass of it.
            target.imgSvgContent = finder.findRequiredViewAsType(source, R.id.checklist_signature_svg_view, "field 'imgSvgContent'", ImageView.class);
            target.deleteBtn = finder.findRequiredView(source, R.id.checklist_signature_delete_btn, "field 'deleteBtn'");
            target.tapToSign = finder.findRequiredView(source, R.id.checklist_signature_tap_to_sign, "field 'tapToSign'");
            target.descriptionText = finder.findRequiredViewAsType(source, R.id.checklist_signature_description, "field 'descriptionText'", TextView.class);
            // signatureBackground is the LinearLayout that the holder's setSignatureBackground
            // repaints for sync errors.
            target.signatureBackground = finder.findRequiredViewAsType(source, R.id.signature_layout_background, "field 'signatureBackground'", LinearLayout.class);
            target.signatureSyncFailedMsg = finder.findRequiredViewAsType(source, R.id.signature_sync_failed_message, "field 'signatureSyncFailedMsg'", RelativeLayout.class);
            target.signatureSyncFailedMsgText = finder.findRequiredViewAsType(source, R.id.signature_sync_failed_message_text, "field 'signatureSyncFailedMsgText'", TextView.class);
            // The two optional lookups return null instead of throwing when the id is absent,
            // matching the @Nullable fields in the holder. Code that reads offlineMessage or
            // signedSignatureRequiredByTitle must check for null.
            target.offlineMessage = finder.findOptionalViewAsType(source, R.id.checklist_signature_signed_offline_message, "field 'offlineMessage'", TextView.class);
            target.signedSignatureRequiredByTitle = finder.findOptionalViewAsType(source, R.id.checklist_signed_signature_required_by_title, "field 'signedSignatureRequiredByTitle'", TextView.class);
        }

        @Override public void unbind() {
            // Read before super.unbind(), which nulls this.target and throws if the bindings were
            // already cleared, so a double unbind never reaches the nulling below.
            T target = this.target;

            super.unbind();

            target.requiredBy = null;
            target.requiredByTitle = null;
            target.requiredByContainer = null;
            target.requiredNameContainer = null;
            target.requiredCompanyContainer = null;
            target.requiredName = null;
            target.requiredCompany = null;
            target.requiredNameEditArrow = null;
            target.requiredCompanyEditArrow = null;
            target.signatureOverlayContainer = null;
            target.signatureOverlay = null;
            target.signatureOverlayPencil = null;
            target.signatureEmptyContainer = null;
            target.signatureContainer = null;
            target.requiredByText = null;
            target.signedDetails = null;
            target.imgSvgContent = null;
            target.deleteBtn = null;
            target.tapToSign = null;
            target.descriptionText = null;
            target.signatureBackground = null;
            target.signatureSyncFailedMsg = null;
            target.signatureSyncFailedMsgText = null;
            // The optional fields are nulled the same way whether or not they were found.
            target.offlineMessage = null;
            target.signedSignatureRequiredByTitle = null;
        }
    }
}
