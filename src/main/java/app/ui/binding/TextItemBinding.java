/*
 * Binds a layout that is a single TextView, exposing that one view as both root and text;
 * CardSectionBinding uses it for its header.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final android.widget.TextView root;

    @NonNull
    public final android.widget.TextView text;

    private TextItemBinding(@NonNull android.widget.TextView root, @NonNull android.widget.TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public android.widget.TextView getRoot() {
        return root;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View view) {
        // Null is rejected with the message rootView, since the annotation is not checked at
        // runtime.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        android.widget.TextView text = (android.widget.TextView) view;
        return new TextItemBinding(text, text);
    }
}
