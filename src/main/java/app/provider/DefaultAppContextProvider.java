package app.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import app.assignee.AppContextProvider;

/**
 * The context provider the app creates for its object graph: the application context and its
 * resources, as {@link AppContextProvider} gives them.
 */
public class DefaultAppContextProvider extends AppContextProvider {

    public DefaultAppContextProvider(@NonNull Context context) {
        super(context);
    }
}
