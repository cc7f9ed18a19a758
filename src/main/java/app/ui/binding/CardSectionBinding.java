/*
 * Binds a card layout whose root is a CardView to typed references. bind casts the root, then
 * looks up the header, details, footer and container children in that fixed order, and wraps the
 * first three in their own bindings. It throws on the first child that is missing. inflate builds
 * the view from the card-section layout, optionally attaches it to the parent and hands it to
 * bind, so both entry points end in the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a card layout with a header, details, footer and a container.
 */
public final class CardSectionBinding implements ViewBinding {
    /**
     * Same object as cardView; both are set from the one view passed to bind, so getRoot and
     * cardView return the identical instance.
     */
    @NonNull private final androidx.cardview.widget.CardView root;
    @NonNull public final androidx.cardview.widget.CardView cardView;
    @NonNull public final app.ui.binding.TextItemBinding header;
    @NonNull public final app.ui.binding.DetailTextBinding details;
    @NonNull public final app.ui.binding.IconTextRowBinding2 footer;
    @NonNull public final android.widget.LinearLayout container;

    private CardSectionBinding(@NonNull androidx.cardview.widget.CardView root,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull app.ui.binding.TextItemBinding header,
            @NonNull app.ui.binding.DetailTextBinding details,
            @NonNull app.ui.binding.IconTextRowBinding2 footer,
            @NonNull android.widget.LinearLayout container) {
        this.root = root;
        this.cardView = cardView;
        this.header = header;
        this.details = details;
        this.footer = footer;
        this.container = container;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardSectionBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException rather than with the missing-id error.
        androidx.cardview.widget.CardView card = (androidx.cardview.widget.CardView) view;
        // id always holds the last id tried. When a lookup fails, the nesting falls through with
        // id unchanged, so the error names the first missing child. Example: header and details
        // are found but the footer is missing, so id still equals cardFooter when the message is
        // built.
        int id;
        id = app.res.AppResourceIds.ResourceIds.cardHeader;
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            // Each nested bind runs before the next sibling is looked up, so an exception thrown
            // inside it surfaces before any later child is checked.
            app.ui.binding.TextItemBinding headerBinding = app.ui.binding.TextItemBinding.bind(header);
            id = app.res.AppResourceIds.ResourceIds.cardDetails;
            View details = ViewBindings.findChildViewById(view, id);
            if (details != null) {
                app.ui.binding.DetailTextBinding detailsBinding = app.ui.binding.DetailTextBinding.bind(details);
                id = app.res.AppResourceIds.ResourceIds.cardFooter;
                View footer = ViewBindings.findChildViewById(view, id);
                if (footer != null) {
                    app.ui.binding.IconTextRowBinding2 footerBinding = app.ui.binding.IconTextRowBinding2.bind(footer);
                    id = app.res.AppResourceIds.ResourceIds.cardContainer;
                    android.widget.LinearLayout container = (android.widget.LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (container != null) {
                        return new CardSectionBinding(card, card,
                                headerBinding, detailsBinding, footerBinding, container);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int layoutId = app.res.AppResourceIds.LayoutIds.cardSection;
        // attachToRoot is false so the parent only supplies layout params; attaching is done by
        // hand below, and attachToParent true needs a non-null parent.
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
