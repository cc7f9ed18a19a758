/*
 * Sets a fixed toolbar title from a string resource and injects itself into the activity component
 * during onCreate.
 */
package app.rfi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.mvp2.FragmentHostView;
import app.mvp2.HostPresenter;
import app.mvp2.PresenterActivity;
import app.res.ResourceIds2;

/**
 * Fragment with a fixed toolbar title that injects itself when created.
 */
public abstract class TitledFragment extends PresenterActivity<HostPresenter<FragmentHostView>> {

    @Override
    protected String getToolbarTitle2() {
        return getString(ResourceIds2.toolbar_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection follows super.onCreate, so injected members are still unset while the base
        // class's onCreate runs.
        getActivityComponent().inject(this);
    }
}
