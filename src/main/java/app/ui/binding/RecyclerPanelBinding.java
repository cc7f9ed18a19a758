/*
 * Binds a panel whose LinearLayout root holds two RecyclerViews, each paired with a TextView,
 * found by id in the order first list, its text, second list, its text. bind throws on the first
 * absent child. inflate creates the panel layout, optionally attaches it to the parent and then
 * binds it, so the checks apply to both paths.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout containing two RecyclerViews, each with a text view.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull private final LinearLayout root;
    /**
     * Found under panelList; its adapter and layout manager are not set by this binding.
     */
    @NonNull public final RecyclerView list;
    @NonNull public final TextView emptyText;
    @NonNull public final RecyclerView secondList;
    @NonNull public final TextView secondEmptyText;

    private RecyclerPanelBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView list,
            @NonNull TextView emptyText,
            @NonNull RecyclerView secondList,
            @NonNull TextView secondEmptyText) {
        this.root = root;
        this.list = list;
        this.emptyText = emptyText;
        this.secondList = secondList;
        this.secondEmptyText = secondEmptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View view) {
        int id;
        id = app.res.AppResourceIds.ResourceIds.panelList;
        // Cast to RecyclerView before the null check; a child with this id of another type throws
        // ClassCastException instead of the missing-id message.
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.panelEmptyText;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
        if (emptyText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.panelSecondList;
        RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (secondList == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = app.res.AppResourceIds.ResourceIds.panelSecondEmptyText;
        TextView secondEmptyText = (TextView) ViewBindings.findChildViewById(view, id);
        if (secondEmptyText == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to LinearLayout only after all four children are found.
        return new RecyclerPanelBinding((LinearLayout) view, list, emptyText, secondList,
                secondEmptyText);
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params without attaching; attaching
        // happens below and needs a non-null parent when attachToParent is true. Because bind runs
        // after addView, a missing child throws while the view is already attached.
        View view = inflater.inflate(app.res.AppResourceIds.LayoutIds.recyclerPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
