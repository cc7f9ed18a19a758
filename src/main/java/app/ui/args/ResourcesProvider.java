/*
 * Supplies a non-null Resources object, which ArgsBuilder's first constructor reads.
 */
package app.ui.args;

import android.content.res.Resources;

import androidx.annotation.NonNull;

public interface ResourcesProvider {
    @NonNull
    Resources getResources();
}
