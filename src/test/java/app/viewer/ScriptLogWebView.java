package app.viewer;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every script the app sends a viewer page, in order (Robolectric's own shadow keeps the last
 * one only): the page's pins of the document's RFIs are sent again whenever they change, so a
 * script sent before them is no longer the last one.
 */
@Implements(WebView.class)
public class ScriptLogWebView extends ShadowWebView {
    final List<String> scripts = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }
}
