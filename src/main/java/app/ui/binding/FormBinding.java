/*
 * Binds a form layout whose root is a LinearLayout, resolving eleven child views by id in a fixed
 * chain and exposing them as public final fields. Only bind is offered, so the caller must supply
 * a root that is already inflated. The chain stops at the first missing view and throws with that
 * view's resource name, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class FormBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView labelText;
    @NonNull public final LinearLayout fieldRow;
    @NonNull public final TextView hintText;
    @NonNull public final TextView valueText;
    @NonNull public final LinearLayout actionRow;
    @NonNull public final TextView caption;
    @NonNull public final EditText inputField;
    @NonNull public final AppCompatImageView clearIcon;
    @NonNull public final LinearLayout footerRow;
    @NonNull public final TextView footerText;
    @NonNull public final LinearLayout bottomRow;

    /**
     * Arguments are positional, and bind passes its locals in field order. As a result, the local
     * named caption ends up in hintText, and captionTwo ends up in caption.
     */
    private FormBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelText, @NonNull LinearLayout fieldRow, @NonNull TextView hintText, @NonNull TextView valueText, @NonNull LinearLayout actionRow, @NonNull TextView caption, @NonNull EditText inputField, @NonNull AppCompatImageView clearIcon, @NonNull LinearLayout footerRow, @NonNull TextView footerText, @NonNull LinearLayout bottomRow) {
        this.rootLayout = rootLayout; this.labelText = labelText; this.fieldRow = fieldRow; this.hintText = hintText; this.valueText = valueText; this.actionRow = actionRow; this.caption = caption; this.inputField = inputField; this.clearIcon = clearIcon; this.footerRow = footerRow; this.footerText = footerText; this.bottomRow = bottomRow;
    }

    /**
     * The lookup order is label, field row, hint, value, action row, caption, input, clear icon,
     * footer row, footer text and bottom row. The first one missing ends the chain and decides
     * which id is reported.
     */
    @NonNull public static FormBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.form_label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = ResourceIds.form_field_row;
            LinearLayout field = ViewBindings.findChildViewById(rootView, id);
            if (field != null) {
                id = ResourceIds.form_hint;
                // Despite its name, this local holds the view found under form_hint, and it
                // becomes hintText.
                TextView caption = ViewBindings.findChildViewById(rootView, id);
                if (caption != null) {
                    id = ResourceIds.form_value;
                    TextView value = ViewBindings.findChildViewById(rootView, id);
                    if (value != null) {
                        id = ResourceIds.form_action_row;
                        LinearLayout action = ViewBindings.findChildViewById(rootView, id);
                        if (action != null) {
                            id = ResourceIds.form_caption;
                            // This is the view found under form_caption, and it is stored in the
                            // caption field.
                            TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
                            if (captionTwo != null) {
                                id = ResourceIds.form_input;
                                // The variable is typed as a plain EditText, so a subclass under
                                // this id still matches. A view that is not an EditText fails with
                                // ClassCastException at this assignment rather than producing
                                // null.
                                EditText input = ViewBindings.findChildViewById(rootView, id);
                                if (input != null) {
                                    id = ResourceIds.form_clear_icon;
                                    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
                                    if (icon != null) {
                                        id = ResourceIds.form_footer_row;
                                        LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
                                        if (footer != null) {
                                            id = ResourceIds.form_footer_text;
                                            TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                            if (footerText != null) {
                                                id = ResourceIds.form_bottom_row;
                                                LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
                                                if (bottom != null) {
                                                    // The root cast happens last, so a root that is not
                                                    // a LinearLayout is only detected once all eleven
                                                    // children have been found.
                                                    return new FormBinding((LinearLayout) rootView, label, field, caption, value, action, captionTwo, input, icon, footer, footerText, bottom);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed
        String missing = rootView.getResources().getResourceName(id);
        // Example: form_label resolves but form_field_row does not. Then id was last set to
        // form_field_row, the message names it, and the later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull @Override public LinearLayout getRoot() { return rootLayout; }
}
