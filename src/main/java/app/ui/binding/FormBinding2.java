/*
 * Binds a form layout. bind fetches nine required children by id in a fixed order: the header row
 * and its two texts, then the label, input row, input field, action icon, footer row and spacer.
 * On the first absent one it throws a NullPointerException built by missingId. contentRow is not
 * looked up; it is the root view itself, so the binding exposes that one LinearLayout both as root
 * and as contentRow.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a form layout with text views, an input field, an icon and a
 * spacer.
 */
public final class FormBinding2 implements ViewBinding {
    /**
     * Holds the same LinearLayout as contentRow; both come from the view passed to bind.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Not a separate child but the bound root, so changes made through contentRow affect the whole
     * form.
     */
    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout inputRow;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final Space spacer;

    private FormBinding2(@NonNull LinearLayout root,
            @NonNull LinearLayout headerRow, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull LinearLayout contentRow,
            @NonNull TextView labelText, @NonNull LinearLayout inputRow,
            @NonNull EditText inputField, @NonNull androidx.appcompat.widget.AppCompatImageView actionIcon,
            @NonNull LinearLayout footerRow, @NonNull Space spacer) {
        this.root = root;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentRow = contentRow;
        this.labelText = labelText;
        this.inputRow = inputRow;
        this.inputField = inputField;
        this.actionIcon = actionIcon;
        this.footerRow = footerRow;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View view) {
        int id;
        id = app.res.AppResourceIds.ResourceIds.formHeaderRow;
        LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerRow == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.formTitle;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.formSubtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            throw missingId(view, id);
        }
        // This casts the root itself rather than doing a lookup. It sits between the subtitle and
        // label checks, so a non-LinearLayout root throws ClassCastException only after the header
        // row and both header texts are found.
        LinearLayout contentRow = (LinearLayout) view;
        id = app.res.AppResourceIds.ResourceIds.formLabel;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.formInputRow;
        LinearLayout inputRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (inputRow == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.formInput;
        // The cast targets EditText, so a view with this id of another type fails here with
        // ClassCastException, not with the missing-id message.
        EditText inputField = (EditText) ViewBindings.findChildViewById(view, id);
        if (inputField == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.formActionIcon;
        androidx.appcompat.widget.AppCompatImageView actionIcon = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (actionIcon == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.formFooterRow;
        LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (footerRow == null) {
            throw missingId(view, id);
        }
        id = app.res.AppResourceIds.ResourceIds.formSpacer;
        Space spacer = (Space) ViewBindings.findChildViewById(view, id);
        if (spacer == null) {
            throw missingId(view, id);
        }
        // contentRow fills both the root and the contentRow parameters, which is why getRoot and
        // contentRow return the same object.
        return new FormBinding2(contentRow, headerRow, titleText, subtitleText,
                contentRow, labelText, inputRow, inputField, actionIcon,
                footerRow, spacer);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw and the
     * compiler sees the branch end. The message carries the resource name of the id, for example
     * the name of formSpacer when the spacer is absent.
     */
    private static NullPointerException missingId(View view, int id) {
        String missingId = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
