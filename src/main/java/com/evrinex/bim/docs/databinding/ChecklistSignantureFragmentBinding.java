/*
 * Binds the checklist signature layout by looking up the toolbar, the signature pad and the title
 * under the root, in that order. bind returns a binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.evrinex.bim.docs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.bim360.docs.R;
import com.evrinex.views.signaturepad.views.SignaturePad;

/**
 * View binding of the checklist signature screen: the toolbar, the title button that confirms the
 * signature and the pad it is drawn on.
 */
public final class ChecklistSignantureFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar checklistSignatureToolbar;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView title;

  private ChecklistSignantureFragmentBinding(@NonNull View rootView, @NonNull Toolbar checklistSignatureToolbar, @NonNull SignaturePad signaturePad, @NonNull TextView title) {
    this.rootView = rootView;
    this.checklistSignatureToolbar = checklistSignatureToolbar;
    this.signaturePad = signaturePad;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecklistSignantureFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.checklist_signature_toolbar;
      Toolbar checklistSignatureToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checklistSignatureToolbar == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views, so every field of the binding is
      // non-null.
      return new ChecklistSignantureFragmentBinding(rootView, checklistSignatureToolbar, signaturePad, title);
    }
    // For example, if signature_pad is absent, the title lookup is skipped and the message carries
    // the signature_pad resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
