package com.evrinex.bim.docs.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import R.BackPressHandler;
import R.BaseHostFragment;

import app.di2.ViewInjector;

/**
 * Base of the app's screens. On top of {@link BaseHostFragment} (injection, toolbar, child
 * fragments) it inflates {@link #getLayoutId()}, takes the toolbar title from {@link #getTitle()},
 * hands back presses to {@link #handleBack(boolean)} and moves between screens in the container
 * this fragment is shown in ({@link #pushFragment}, {@link #popFragment}).
 */
public abstract class BaseFragment extends BaseHostFragment implements BackPressHandler {

    public BaseFragment() {
    }

    public BaseFragment(@LayoutRes int layoutId) {
        super(layoutId);
    }

    // region injection

    /**
     * Null before onCreate, like {@link #getActivityComponent()}.
     */
    public ViewInjector getComponent() {
        return getActivityComponent();
    }

    public ViewInjector getAppComponent() {
        return getActivityComponent();
    }

    public ViewInjector getFragmentComponent() {
        return getActivityComponent();
    }

    // endregion

    // region layout

    /**
     * The layout inflated by onCreateView, or 0 to use the layout given to the constructor (if
     * any).
     */
    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // endregion

    // region toolbar

    /**
     * The title shown in the toolbar; null leaves the current title.
     */
    @Nullable
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getToolbarTitle() {
        return getTitle();
    }

    /**
     * The toolbar of this screen, or null when it has none.
     */
    @Nullable
    protected Toolbar getScreenToolbar() {
        return null;
    }

    @Override
    protected Toolbar getToolbar() {
        return getScreenToolbar();
    }

    /**
     * Whether the toolbar shows the up arrow. Defaults to true.
     */
    protected boolean isBackButtonEnabled() {
        return super.isDisplayHomeAsUpEnabled();
    }

    @Override
    protected boolean isDisplayHomeAsUpEnabled() {
        return isBackButtonEnabled();
    }

    /**
     * The listener set on the toolbar's navigation icon.
     */
    @NonNull
    protected View.OnClickListener getNavigationClickListener() {
        return super.createNavigationClickListener();
    }

    @NonNull
    @Override
    protected View.OnClickListener createNavigationClickListener() {
        return getNavigationClickListener();
    }

    protected void initToolbar() {
        setupToolbar();
    }

    protected void updateToolbar() {
        refreshToolbar();
    }

    /**
     * Makes the given toolbar the action bar of the given activity.
     */
    protected void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        setupActionBar(activity, toolbar);
    }

    protected void setupActionBar() {
        setupActionBar((AppCompatActivity) requireActivity(), getToolbar());
    }

    /**
     * Attaches the navigation listener to the toolbar. Returns false when there is no toolbar.
     */
    protected boolean setupToolbarNavigation() {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return false;
        }
        toolbar.setNavigationOnClickListener(createNavigationClickListener());
        return true;
    }

    /**
     * Enables or disables the toolbar's navigation icon; a disabled icon ignores clicks.
     */
    protected void setToolbarNavigationEnabled(boolean enabled) {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(enabled ? createNavigationClickListener() : null);
            if (toolbar.getNavigationIcon() != null) {
                toolbar.getNavigationIcon().setAlpha(enabled ? 255 : 128);
            }
        }
    }

    /**
     * Shows the toolbar again after it was hidden.
     */
    protected void showToolbarContent() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    protected Menu getMenu() {
        return getToolbarMenu();
    }

    // endregion

    // region back

    /**
     * Lets the screen handle a back press before the default back navigation.
     *
     * @param isAnimated whether the back press should be animated (false for the toolbar's up
     *                   button)
     * @return whether the back press was handled
     */
    public boolean handleBack(boolean isAnimated) {
        return false;
    }

    @Override
    public boolean handleBackPress(boolean handled) {
        return handleBack(handled);
    }

    // endregion

    // region navigation between screens

    /**
     * Shows the fragment in place of this screen, in the same container; back returns here.
     */
    protected void pushFragment(@NonNull Fragment fragment) {
        getParentFragmentManager()
                .beginTransaction()
                .replace(getId(), fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Goes back to the screen this one was pushed from.
     */
    protected void popFragment() {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Pops the last fragment pushed onto this screen's own child back stack.
     */
    protected void popBackStack() {
        popBackStackSafely();
    }

    /**
     * Pops this screen's own child back stack up to the named entry; see
     * {@link FragmentManager#popBackStack(String, int)}.
     */
    protected void popBackStack(@Nullable String name, int flags) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack(name, flags);
        }
    }

    /**
     * Closes this screen.
     */
    public void finishScreen() {
        popFragment();
    }

    protected void showFullScreenFragment(@NonNull Fragment fragment) {
        showFullScreenRootFragment(fragment);
    }

    // endregion

    // region child fragments

    @Nullable
    protected <T extends Fragment> T findChildFragment(Class<T> clazz) {
        return getChildFragment(clazz);
    }

    @Nullable
    protected Fragment findChildFragment(@NonNull String tag) {
        return getChildFragmentByTag(tag);
    }

    @Nullable
    protected Fragment findChildFragmentByTag(@NonNull String tag) {
        return getChildFragmentByTag(tag);
    }

    @Nullable
    protected <T extends Fragment> T findFragment(Class<T> clazz) {
        return getChildFragment(clazz);
    }

    /**
     * The child fragment shown in the given container.
     */
    @Nullable
    protected Fragment findFragment(@IdRes int containerId) {
        return getChildFragmentById(containerId);
    }

    @Nullable
    protected <T extends Fragment> T findFragmentByType(Class<T> clazz) {
        return getChildFragment(clazz);
    }

    @Nullable
    protected <T extends Fragment> T findFragmentByClass(Class<T> clazz) {
        return getChildFragment(clazz);
    }

    @Nullable
    protected Fragment findFragmentByTag(@NonNull String tag) {
        return getChildFragmentByTag(tag);
    }

    /**
     * Dialogs are shown as child fragments of the screen, under their tag.
     */
    @Nullable
    protected Fragment findDialogByTag(@NonNull String tag) {
        return getChildFragmentByTag(tag);
    }

    protected void removeChildFragment(@Nullable Fragment fragment) {
        removeFragment(fragment);
    }

    protected <T extends Fragment> void removeChildFragmentByClass(Class<T> clazz) {
        removeChildFragment(clazz);
    }

    // endregion
}
