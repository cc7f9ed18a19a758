/*
 * Binds a list layout rooted at a RelativeLayout, looking up the title, subtitle, header and
 * RecyclerView by id, in that order, from a root that is already inflated. Only bind is offered.
 * The root serves as both getRoot and listContainer, and the first missing view ends the chain
 * with its id named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final LinearLayout headerLayout;
    /**
     * This is the same object as the root, because bind passes root for both.
     */
    @NonNull public final RelativeLayout listContainer;
    @NonNull public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout headerLayout, @NonNull RelativeLayout listContainer, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout; this.titleText = titleText; this.subtitleText = subtitleText; this.headerLayout = headerLayout; this.listContainer = listContainer; this.recyclerView = recyclerView;
    }

    @NonNull public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.list_title_text;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ResourceIds.list_subtitle_text;
            TextView sub = ViewBindings.findChildViewById(rootView, id);
            if (sub != null) {
                id = ResourceIds.list_header;
                LinearLayout header = ViewBindings.findChildViewById(rootView, id);
                if (header != null) {
                    // The cast sits between the header lookup and the recycler lookup. So once the
                    // header is found, a root of another type throws ClassCastException here,
                    // before list_recycler is checked.
                    RelativeLayout root = (RelativeLayout) rootView;
                    id = ResourceIds.list_recycler;
                    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                    if (rv != null) {
                        return new RecyclerListBinding(root, title, sub, header, root, rv);
                    }
                }
            }
        }
        // id still holds the lookup that failed
        String missing = rootView.getResources().getResourceName(id);
        // Example: the title, subtitle and header are found, but list_recycler is absent. Then id
        // holds list_recycler and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull @Override public RelativeLayout getRoot() { return rootLayout; }
}
