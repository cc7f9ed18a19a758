/*
 * Resolves four TextView children of a LinearLayout root by id, checking them in the order title,
 * subtitle, value, caption and throwing on the first that is absent. The root cast happens last,
 * in the constructor call, so a wrongly typed root is only detected once all four children are
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout with four text views.
 */
public final class DetailTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView caption;

    private DetailTextBinding(@NonNull LinearLayout root,
            @NonNull TextView title, @NonNull TextView subtitle,
            @NonNull TextView value, @NonNull TextView caption) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.caption = caption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailTextBinding bind(@NonNull View view) {
        int id;
        id = app.res.AppResourceIds.ResourceIds.detailTitle;
        // The cast runs on the lookup result before the null test. A null passes the cast, while a
        // view of another type throws ClassCastException instead of the missing-id error.
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title == null) {
            // getResourceName turns the int id into its package:type/entry name, so the message
            // says which layout child is absent.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.detailSubtitle;
        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.detailValue;
        TextView value = (TextView) ViewBindings.findChildViewById(view, id);
        if (value == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.detailCaption;
        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
        if (caption == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new DetailTextBinding((LinearLayout) view, title, subtitle, value, caption);
    }
}
