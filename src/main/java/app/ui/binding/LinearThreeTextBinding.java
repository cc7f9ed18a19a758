/*
 * Binds a LinearLayout-rooted layout that holds three text views and an inner content
 * LinearLayout, found by id in the order first, second, content, third. inflate creates the layout
 * and passes its root to bind. The first missing id ends the chain and is named in the thrown
 * NullPointerException, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class LinearThreeTextBinding implements ViewBinding {
    @NonNull private final LinearLayout rootLayout;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView thirdText;

    /**
     * The parameters textOne, textTwo and textThree map to firstText, secondText and thirdText.
     * contentLayout sits between the second and third to match the lookup order in bind.
     */
    private LinearThreeTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull LinearLayout contentLayout, @NonNull TextView textThree) {
        this.rootLayout = rootLayout; this.firstText = textOne; this.secondText = textTwo; this.contentLayout = contentLayout; this.thirdText = textThree;
    }

    @NonNull public static LinearThreeTextBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.three_text_first;
        TextView t1 = ViewBindings.findChildViewById(rootView, id);
        if (t1 != null) {
            id = ResourceIds.three_text_second;
            TextView t2 = ViewBindings.findChildViewById(rootView, id);
            if (t2 != null) {
                id = ResourceIds.three_text_content;
                // This is a child found by three_text_content and is separate from the root. That
                // differs from LinearRootBinding, where contentLayout is the root itself.
                LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
                if (cl != null) {
                    id = ResourceIds.three_text_third;
                    TextView t3 = ViewBindings.findChildViewById(rootView, id);
                    if (t3 != null) {
                        return new LinearThreeTextBinding((LinearLayout) rootView, t1, t2, cl, t3);
                    }
                }
            }
        }
        // id still holds the lookup that failed
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @NonNull public static LinearThreeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so that bind receives the layout root rather than parent. Parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.linear_three_text_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull @Override public LinearLayout getRoot() { return rootLayout; }
}
