/*
 * Logs each overridden Fragment lifecycle callback, then hands the call on to the Fragment
 * superclass. Logging happens only when a subclass returns a non-null tag from getLogTag. Every
 * override calls logLifecycle before super, so each log line comes before the framework's own work
 * for that step. With the default null tag, the class behaves like a plain Fragment.
 */
package R;

import logging.Logger;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Simple extension of a {@link Fragment} that logs its lifecycle methods when {@link #getLogTag()} returns a tag.
 *
 **/

public class LoggingFragment extends Fragment {
    public LoggingFragment() {
    }

    /**
     * Passes the layout id to Fragment, which inflates it in its default onCreateView.
     */
    public LoggingFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Calls getLogTag twice, once for the null check and once to set the tag, so an override
     * should return the same value each time.
     */
    private void logLifecycle(String method) {
        if (getLogTag() != null) {
            Logger.tag(getLogTag());
            Logger.info("Lifecycle - %s", method);
        }
    }

    /**
     * The default null turns off all lifecycle logging; subclasses override this to turn it on.
     */
    protected String getLogTag() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        logLifecycle("onAttach");
        super.onAttach(context);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        logLifecycle("onAttachFragment");
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        logLifecycle("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        logLifecycle("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        logLifecycle("onCreateView");
        // Returns whatever view super builds, so a layout given to the constructor is still
        // inflated.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        logLifecycle("onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        logLifecycle("onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        logLifecycle("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        logLifecycle("onResume");
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logLifecycle("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        logLifecycle("onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        logLifecycle("onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        logLifecycle("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
    }
}
