package customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import logging.Logger;

/**
 * A helper class for binding to the Chrome Custom Tabs service and launching a URL in a custom tab.
 */
public class CustomTabsHelper {
    public interface CustomTabsHelperListener {
        void onServiceConnectionFailed();
        void onSessionReady(final CustomTabsHelper helper);
        void onNavigated(int navigationEvent);
    }

    /**
     * Set when warmup or mayLaunchUrl is called before the service connects. Replayed and cleared
     * once it connects.
     */
    private boolean warmupRequested = false;
    private boolean launchRequested = false;

    private CustomTabsClient customTabsClient;
    private CustomTabsSession customTabsSession;
    private CustomTabsHelperListener listener;
    private Activity activity;
    private String url;
    private CustomTabsServiceConnection serviceConnection;

    /**
     * Binding starts here. A failed bind calls onServiceConnectionFailed before the constructor
     * returns.
     */
    public CustomTabsHelper(final Activity activity, final String url, final CustomTabsHelperListener listener) {
        this.activity = activity;
        this.url = url;
        this.listener = listener;

        bindService();
    }

    private void bindService() {
        // Already connected, so there is nothing to bind.
        if (customTabsClient != null)
            return;

        this.serviceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(@NonNull ComponentName name, @NonNull CustomTabsClient client) {
                customTabsClient = client;

                // Pending requests run before onSessionReady, so the listener sees them already
                // applied.
                if (warmupRequested)
                    warmup();

                if (launchRequested)
                    mayLaunchUrl();

                if (listener != null) {
                    listener.onSessionReady(CustomTabsHelper.this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // With no client, later warmup and mayLaunchUrl calls queue again, and getSession
                // discards the old session.
                customTabsClient = null;
            }
        };

        // Binds only to the com.android.chrome package. On failure serviceConnection stays null,
        // so unbindService does nothing.
        final boolean secBindResult = CustomTabsClient.bindCustomTabsService(activity, "com.android.chrome", serviceConnection);
        if (!secBindResult) {
            this.serviceConnection = null;
            if (listener != null) {
                listener.onServiceConnectionFailed();
            }
        }
    }

    /**
     * Returns null and forgets any old session while disconnected. Otherwise it creates one
     * session lazily and then reuses it.
     */
    private CustomTabsSession getSession() {
        if (customTabsClient == null) {
            customTabsSession = null;
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient.newSession(new CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                    Logger.d("Custom tabs navigation event %s", navigationEvent);

                    if (listener != null) {
                        listener.onNavigated(navigationEvent);
                    }
                }
            });
        }

        return customTabsSession;
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Hints the browser that the URL may be launched. If the service is not
     * connected yet, the hint is sent once it connects.
     */
    public void mayLaunchUrl() {
        final CustomTabsSession session = getSession();

        if (customTabsClient != null) {
            launchRequested = false;
            session.mayLaunchUrl(Uri.parse(url), null, null);
        } else {
            launchRequested = true;
        }
    }

    /**
     * Launches the URL in a custom tab, using the current session if there is one.
     */
    public void launchUrl() {
        // While disconnected the session is null and the tab launches without one.
        final CustomTabsSession session = getSession();

        new CustomTabsIntent.Builder(session)
                .build()
                .launchUrl(activity, Uri.parse(url));
    }

    /**
     * Drops the listener and unbinds the service connection, if there is one.
     */
    public void unbindService() {
        // The listener is cleared first, so no callbacks follow even when there is nothing to
        // unbind.
        listener = null;
        if (serviceConnection == null)
            return;

        activity.unbindService(serviceConnection);
        serviceConnection = null;
        customTabsClient = null;
        customTabsSession = null;
    }

    /**
     * Warms up the browser. If the service is not connected yet, this is done
     * once it connects.
     */
    public void warmup() {
        if (customTabsClient != null) {
            warmupRequested = false;
            // 0 is the flags argument.
            customTabsClient.warmup(0L);
        } else {
            warmupRequested = true;
        }
    }
}
