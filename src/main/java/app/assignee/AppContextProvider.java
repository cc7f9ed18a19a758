package app.assignee;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.BoolRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import java.io.File;
import java.io.InputStream;

/**
 * Gives presenters and repositories the application context and its resources, so they need no
 * Activity. Always holds the application context, never an activity.
 */
public class AppContextProvider {

    private final Context context;

    public AppContextProvider(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context.getResources();
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public boolean getBoolean(@BoolRes int resId) {
        return context.getResources().getBoolean(resId);
    }

    public boolean isEnabled(@BoolRes int resId) {
        return getBoolean(resId);
    }

    public InputStream openRawResource(@RawRes int resId) {
        return context.getResources().openRawResource(resId);
    }

    /**
     * The app's private files directory; files kept here are removed with the app.
     */
    public File getStorageDir() {
        return context.getFilesDir();
    }
}
