package R;

import app.di.modules.ActivityModule;
import app.di2.DaggerAppComponent;
import app.di2.ViewInjector;
import app.di2.ViewInjectorFactory;
import app.res.AnimResources;
import app.util.HomeMenuItem;
import app.util.ViewHelpers;

import logging.Logger;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evrinex.bim.docs.BimDocsApplication;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import tracing.TraceSection;

/**
 * An extension of {@link BackStackFragment} designed to host other fragments. Subclasses may provide a {@link
 * Toolbar} through {@link #getToolbar()}, which is then set as the support action bar of the activity.
 **/

public class BaseHostFragment extends BackStackFragment {

    /**
     * Bundle key for mId. onCreate reads it back so a recreated host finds its existing entry in
     * sComponentsMap.
     */
    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";
    /**
     * Argument key holding the caller's fragmentId. isFragmentWithId compares against it so the
     * same fragment is not shown twice in a container.
     */
    private static final String ARGUMENT_FRAGMENT_ID = "ARGUMENT_FRAGMENT_ID";
    /**
     * Shared by all hosts. getAndIncrement hands each newly created host a distinct id (0, 1, 2,
     * ...), while a recreated host reuses its saved id instead.
     */
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    /**
     * Static so a factory outlives one fragment instance across configuration changes. Entries are
     * added in initActivityComponent and removed only in onDestroy, when the activity is gone or
     * finishing.
     */
    private static final Map<Long, ViewInjectorFactory> sComponentsMap = new HashMap<>();

    /**
     * Null until onCreate runs. It is rebuilt on every onCreate from the factory kept for mId.
     */
    private ViewInjector mActivityComponent;
    private long mId;
    /**
     * Stored inverted so that the default false means the title is shown.
     */
    private boolean mIsTitleDisabled = false;

    /**
     * Fragments requested while this hosting fragment is not resumed. They are added on the next resume.
     */
    private Queue<PendingFragment> mPendingFragments = new LinkedList<>();

    /**
     * Constructor that passes the layout of this fragment on to the super class.
     */

    public BaseHostFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Constructor that does not specify a layout.
     */
    public BaseHostFragment() {
    }
    /**
     * Shows a fragment in full screen through the hosting {@link BaseActivity}.
     *
     * @param fragment            The fragment to place, should be a full screen fragment
     */

    protected final void showFullScreenRootFragment(@NonNull Fragment fragment) {
        // getActivity() is null while detached. The instanceof check is then false, so the error
        // is logged instead of throwing.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).replaceFullScreenFragment(fragment);
        } else {
            Logger.error(
                    "Attempting to show full screen root fragment on invalid activity, fragment must reside inside BaseActivity");
        }
    }


    /**
     * Removes the container that was used to start a full screen fragment.
     */
    protected final void removeFullScreenRootFragment() {
        // Same rule as showFullScreenRootFragment: a null or non-BaseActivity host is only logged.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).removeFullScreenFragment();
        } else {
            Logger.error(
                    "Attempting to remove full screen root fragment on invalid activity, fragment must reside inside BaseActivity");
        }
    }

    /**
     * Sets the toolbar that this fragment holds as the support action bar of the activity and attaches the
     * navigation click listener.
     */
    protected void setupToolbar() {
        // The action bar must be set first. The navigation listener is attached afterwards so it
        // replaces the one AppCompat installs on a toolbar made the support action bar.
        setSupportActionBarFromToolbar();
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(createNavigationClickListener());
        }
    }

    /**
     * Set the title visible or not.
     */
    protected void setTitleEnabled(boolean enabled) {
        // Disabling clears the title at once if a toolbar exists. Enabling again does not restore
        // a title, because updateTitleState only acts while disabled.
        mIsTitleDisabled = !enabled;
        updateTitleState();
    }

    /**
     * Sets support action bar from activity.
     */
    protected void setSupportActionBarFromToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // The cast requires the host activity to be an AppCompatActivity. Any other
            // FragmentActivity throws ClassCastException here.
            if (getActivity() != null) {
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                activity.setSupportActionBar(toolbar);
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    // One flag drives both the up arrow and whether the home button is clickable.
                    actionBar.setDisplayHomeAsUpEnabled(isDisplayHomeAsUpEnabled());
                    actionBar.setHomeButtonEnabled(isDisplayHomeAsUpEnabled());
                    String title = getToolbarTitle();
                    // A null title leaves whatever title the action bar already shows.
                    if (title != null) {
                        actionBar.setTitle(title);
                    }
                    if (getToolbarSubtitle() != null) {
                        // getToolbarSubtitle is called again when the posted action runs, so the
                        // subtitle applied is the one current at that time.
                        toolbar.post(() -> applySubtitle(toolbar));
                    }
                }
            }
        } else {
            // Only logged. A subclass that calls setupToolbar without overriding getToolbar gets
            // no action bar change and no navigation listener.
            Logger.error("You called setToolbar but didn't override getToolbar, toolbar will not be displayed");
        }
    }

    /**
     * Null before onCreate.
     */
    public ViewInjector getActivityComponent() {
        return mActivityComponent;
    }

    /**
     * Adds a child fragment, using its class name as tag.
     *
     * @param fragmentContainerId The id of the target container, must be a child from the host layout.
     * @param fragment            The fragment to place.
     */

    protected void addFragment(@IdRes int fragmentContainerId, Fragment fragment) {
        // Using the class name as tag is what lets getChildFragment(Class) find it later. Two
        // fragments of the same class share one tag.
        addFragmentWithTag(fragmentContainerId, fragment, fragment.getClass().getName());
    }

    /**
     * Adds a child fragment.
     *
     * <pre>
     *  FragmentTransaction transaction = hostFragment.getChildFragmentManager().beginTransaction();
     *
     *  transaction.add(R.id.host_container, fragmentToShow, tag);
     *  transaction.commitNow();
     * </pre>
     *
     * @param fragmentContainerId The id of the target container, must be a child from the host layout.
     * @param fragment            The fragment to place.
     * @param tag                 The tag of this fragment.
     */
    protected void addFragmentWithTag(@IdRes int fragmentContainerId, Fragment fragment, @Nullable String tag) {
        // Zero animations mean no custom animations. Unlike showOrQueueFragment, this commits at
        // once even when not resumed, and commitNow throws if state was already saved.
        addFragmentNow(fragmentContainerId, fragment, tag, 0, 0);
    }

    /**
     * Gets if the home button is shown as up and enabled. It defaults to true.
     */
    protected boolean isDisplayHomeAsUpEnabled() {
        // Read only by setSupportActionBarFromToolbar. Override to hide the up arrow.
        return true;
    }

    /**
     * Gets the fragment that is attached to this container.
     *
     * <pre>
     *  getChildFragmentManager().findFragmentById(fragmentContainerId);
     * </pre>
     *
     * @param fragmentContainerId The id of the target container that child fragment belongs to.
     */

    protected Fragment getChildFragmentById(@IdRes int fragmentContainerId) {
        // Returns null for an empty container.
        return getChildFragmentManager().findFragmentById(fragmentContainerId);
    }

    /**
     * Finds the corresponding child fragment for a particular class specified.
     *
     * <pre>
     *  getChildFragmentManager().findFragmentByTag(Fragment.class.getName())
     * </pre>
     *
     * @param clazz The class of the child fragment.
     */

    protected <T extends Fragment> T getChildFragment(Class<T> clazz) {
        //noinspection unchecked
        return (T) getChildFragmentByTag(clazz.getName());
    }

    /**
     * Gets the child fragment with a particular tag.
     *
     * @param tag The tag used when inserting this child.
     */

    protected Fragment getChildFragmentByTag(@NonNull String tag) {
        // Returns null when no child carries the tag.
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Creates the navigation bar icon on click listener. It defaults to use {@link #dispatchNavigationUp(View)}.
     * Override this if additional features should be added to navigation icon click event.
     */
    @NonNull
    protected View.OnClickListener createNavigationClickListener() {
        // Goes through handleNavigationClick so every click is traced.
        return view -> handleNavigationClick(this, view);
    }

    /**
     * Re-runs the full setup, including attaching a fresh navigation listener.
     */
    public void refreshToolbar() {
        setupToolbar();
    }

    /**
     * Gets the resource id containing the main menu for this fragment.
     *
     * @return A menu layout resource id, or 0 if no menu will be attached.
     */
    @MenuRes
    protected int getMenuResId() {
        // With 0, onCreateOptionsMenu leaves the toolbar menu untouched.
        return 0;
    }

    /**
     * Gets the subtitle to show in the toolbar when fragment is shown. No subtitle is set when it is null.
     * To be overridden by implementers who wish to display a toolbar subtitle.
     *
     * @return The subtitle to show.
     */

    protected String getToolbarSubtitle() {
        return null;
    }

    /**
     * Gets the toolbar title to use when this fragment is on screen. To be overridden by implementers who wish to
     * display a toolbar title.
     *
     * @return The title to show.
     */

    protected String getToolbarTitle() {
        return null;
    }

    /**
     * Gets the toolbar to update when attaching fragment.
     *
     * @return an instance of {@link Toolbar} or null if no {@link Toolbar} need to be changed.
     */

    protected Toolbar getToolbar() {
        // With the default null there is no action bar setup (only an error log), no menu
        // inflation and no title clearing.
        return null;
    }

    /**
     * Allows access to the menu in this {@link #getToolbar()} of the {@link BaseHostFragment} by subclasses.
     * Note this will return null when the toolbar does not exist.
     */

    @Nullable
    protected Menu getToolbarMenu() {
        // getToolbar is called twice here, so overrides should return the same instance each time.
        return getToolbar() != null ? getToolbar().getMenu() : null;
    }

    /**
     * Apply a new toolbar to any activity that was attached.
     *
     * @param activity The activity to attach the bar on.
     * @param toolbar  The toolbar to use.
     */
    protected void setupActionBar(AppCompatActivity activity, Toolbar toolbar) {
        // Unlike setSupportActionBarFromToolbar, this hides the title and leaves home-as-up and
        // the navigation listener as they are.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Removes all added fragments by this tag
     *
     * @param fragmentTag The fragment tag to remove
     */

    protected void removeFragmentsByTag(@Nullable String fragmentTag) {
        // A null tag removes nothing. Every child with a matching tag is removed, each in its own
        // immediate transaction.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null && fragmentTag != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragmentTag.equals(fragment.getTag())) {
                    removeFragment(fragment);
                }
            }
        }
    }

    /**
     * Removes the selected fragment from the hosting fragment.
     *
     * @param fragmentContainerId The id of the target container that child fragment belongs to.
     */
    protected void removeFragmentById(@IdRes int fragmentContainerId) {
        // An empty container gives null, which removeFragment ignores.
        removeFragment(getChildFragmentById(fragmentContainerId));
    }

    /**
     * Removes the selected fragment.
     *
     * <pre>
     *  FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
     *  transaction.remove(fragmentToRemove);
     *  transaction.commitNowAllowingStateLoss();
     * </pre>
     *
     * @param fragmentToRemove The fragment to remove.
     */

    protected void removeFragment(@Nullable Fragment fragmentToRemove) {
        // 0, 0 means the removal has no custom animations.
        removeFragmentWithAnimation(fragmentToRemove, 0, 0);
    }

    /**
     * Removes the selected child fragment.
     *
     * <pre>
     *  FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
     *  transaction.setCustomAnimations(enter, exit);
     *  transaction.remove(fragmentToRemove);
     *  transaction.commitNowAllowingStateLoss();
     * </pre>
     *
     * @param fragmentToRemove The fragment to remove.
     * @param enterAnimation   The resource id of the enter animation.
     * @param exitAnimation    The resource id of the exit animation.
     */
    protected void removeFragmentWithAnimation(@Nullable Fragment fragmentToRemove, int enterAnimation,
                                               int exitAnimation) {
        // The keyboard is hidden even when there is nothing to remove.
        ViewHelpers.hideFragmentKeyboard(this);

        // Null is a no-op. Allowing state loss lets this run after state is saved, but such a
        // removal is not part of the saved state.
        if (fragmentToRemove != null) {
            // 1. Check for valid animations to remove view
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // Both ids must be nonzero. A single animation on its own is ignored.
            if (enterAnimation != 0 && exitAnimation != 0) {
                transaction.setCustomAnimations(enterAnimation, exitAnimation);
            }

            // 2. Remove the fragment from hosting fragment
            transaction.remove(fragmentToRemove).commitNowAllowingStateLoss();
        }
    }

    /**
     * Removes the selected child fragment.
     *
     * <pre>
     *  FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
     *  transaction.remove(getChildFragment(clazz));
     *  transaction.commitNowAllowingStateLoss();
     * </pre>
     *
     * @param clazz The class of the fragment to remove.
     */
    protected <T extends Fragment> void removeChildFragment(Class<T> clazz) {
        // If no child is tagged with the class name, nothing is removed.
        removeFragment(getChildFragment(clazz));
    }

// ----------------------------------- Fragment Life Cycle -----------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuse the saved id so the component survives configuration changes
        mId = savedInstanceState != null ? savedInstanceState.getLong(KEY_FRAGMENT_ID) : NEXT_ID.getAndIncrement();
        // Must come after mId is set, because the component is looked up by that id.
        initActivityComponent();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Check the toolbar. This can be null if we should not setup the toolbar
        Toolbar toolbar = getToolbar();

        // onCreateOptionsMenu is only called if options menus are enabled for this fragment.
        @MenuRes int menuResId = getMenuResId();
        // Needs both a menu resource and a toolbar. The inflation goes into the toolbar's own
        // menu, not the menu passed in.
        if (menuResId != 0 && toolbar != null) {
            Menu toolbarMenu = toolbar.getMenu();
            // Clear out all items before inflating this fragment's menu
            toolbarMenu.clear();
            inflater.inflate(menuResId, toolbarMenu);
        }
    }

    @Override
    public void onDestroy() {
        // Make sure we're not doing config changes(ie: rotation)
        if (getActivity() == null || getActivity().isFinishing()) {
            // The factory is kept only across recreation. A finishing or already detached activity
            // means this id will not come back.
            Logger.info("Clearing ConfigPersistentComponent id=%d", mId);
            sComponentsMap.remove(mId);
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Empty list of fragments that need to be shown
        while (!mPendingFragments.isEmpty()) {
            // Drained in request order. Each request goes through commitFragment, so one whose
            // fragmentId already sits in its container is skipped.
            showPendingFragment(mPendingFragments.remove());
        }

        // Make sure the title is disabled if needed
        updateTitleState();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Must use the same key that onCreate reads.
        outState.putLong(KEY_FRAGMENT_ID, mId);
    }

// ----------------------------------- Fragment Container Animations ----------------------------------------------

    /**
     * Removes the selected fragment from the hosting fragment. The {@link AnimResources#defaultExit} animation
     *  will play on exit.
     *
     * @param fragmentContainerId The id of the target container that child fragment belongs to.
     */
    protected void removeFragmentByIdWithDefaultAnimation(@IdRes int fragmentContainerId) {
        // Nothing enters on removal, so the enter slot is stationary and the default exit plays.
        removeFragmentByIdWithAnimation(fragmentContainerId, AnimResources.defaultExit);
    }

    protected void removeFragmentByIdWithAnimation(@IdRes int fragmentContainerId,
                                                   int exitAnimationIdRes) {
        // Passing stationary as enter keeps both ids set, which removeFragmentWithAnimation
        // requires before it applies any animation.
        removeFragmentWithAnimation(getChildFragmentById(fragmentContainerId), AnimResources.stationary,
            exitAnimationIdRes);
    }

    protected void showFragment(@IdRes int fragmentContainerId, @NonNull Fragment fragmentToShow) {
        // The tag is the class name. A null identifier stores nothing in the new fragment's
        // arguments.
        showFragmentWithTag(fragmentContainerId, fragmentToShow, null);
    }

    protected void showFragmentWithTag(@IdRes int fragmentContainerId, @NonNull Fragment fragmentToShow,
                                       String fragmentToShowIdentifier) {
        showOrQueueFragment(fragmentContainerId, fragmentToShow, fragmentToShow.getClass().getName(),
                fragmentToShowIdentifier, 0, 0);
    }

    /**
     * Shows the fragment right away when this fragment is resumed, otherwise saves the request until the next
     * resume.
     *
     * @param containerId   The id of the target container to perform the transaction on.
     * @param toShow        The new fragment to perform.
     * @param showTag       The tag of the fragment; fragments with the same tag are removed first.
     * @param showFragmentId       A unique fragmentId passed with the fragment arguments.
     * @param enterAnimation A animation resource that represents the enter transition.
     * @param exitAnimation  A animation resource that represents the exit transition.
     */
    protected void showOrQueueFragment(@IdRes int containerId,
                                       Fragment toShow,
                                       @Nullable String showTag,
                                       @Nullable String showFragmentId,
                                       int enterAnimation,
                                       int exitAnimation) {
        // Commit now only while resumed, because commitNow throws once state is saved. Otherwise
        // the request waits.
        if (isResumed()) {
            commitFragment(containerId, toShow, showTag, showFragmentId, enterAnimation, exitAnimation);
        } else {
            // Save show request if we aren't visible, this places it on hold to be resumed later
            Logger.info("Saving fragment %s to be added when hosting fragment resumes", showTag);
            // The queue keeps the fragment until the next onResume, which is the only place it is
            // drained.
            mPendingFragments.add(new PendingFragment(containerId, toShow, showTag, showFragmentId,
                    enterAnimation, exitAnimation));
        }
    }

    /**
     * Shows a child fragment in the container and uses the animation resource provided as the enter one.
     *
     * @param fragmentContainer     The id of the container to show the fragment in.
     * @param fragmentToShow    The fragment to place.
     * @param enterAnimIdRes    A animation resource that represents the enter transition.
     */
    protected void showFragmentWithAnimation(@IdRes int fragmentContainer,
                                             @NonNull Fragment fragmentToShow,
                                             int enterAnimIdRes) {
        // The exit slot is filled with stationary inside showFragmentWithTagAndAnimation.
        showFragmentWithTagAndAnimation(fragmentContainer, fragmentToShow, null, enterAnimIdRes);
    }

    protected void showFragmentWithTagAndAnimation(@IdRes int fragmentContainerId,
                                                   @NonNull Fragment fragmentToShow,
                                                   @Nullable String fragmentToShowIdentifier,
                                                   int enterAnimationIdRes) {
        showOrQueueFragment(fragmentContainerId, fragmentToShow, fragmentToShow.getClass().getName(),
                fragmentToShowIdentifier, enterAnimationIdRes, AnimResources.stationary);
    }

    protected void showFragmentWithDefaultAnimation(@IdRes int fragmentContainer,
                                                    @NonNull Fragment fragmentToShow) {
        showFragmentWithAnimation(fragmentContainer, fragmentToShow, AnimResources.defaultEnter);
    }

    /**
     * Performs the fragment transaction immediately, unless the container already holds a fragment with the same
     * fragmentId.
     *
     * @param containerId   The id of the container we are placing a fragment in.
     * @param fragmentToShow        The new fragment to show.
     * @param fragmentToShowTag       The tag of the new fragment.
     * @param fragmentToShowFragmentId       The fragmentId of the fragment specified.
     * @param enterAnimation A transition resource to enter the new fragment.
     * @param exitAnimation  A transition resource to exit old fragment.
     */
    private void commitFragment(@IdRes int containerId,
                                Fragment fragmentToShow,
                                @Nullable String fragmentToShowTag,
                                @Nullable String fragmentToShowFragmentId,
                                int enterAnimation,
                                int exitAnimation) {
        // If the container already holds this fragmentId, the whole request is dropped: nothing is
        // removed or added.
        if (!isFragmentWithId(containerId, fragmentToShowFragmentId)) {
            // 1. Remove any offending fragments from the container
            removeFragmentsByTag(fragmentToShowTag);
            // Same-tag fragments go first, then whatever is left in the container, so the
            // container is empty before the add.
            removeFragmentById(containerId);

            // 2. Store the fragmentId in the new fragment's arguments
            setFragmentIdArgument(fragmentToShow, fragmentToShowFragmentId);

            // 3. Add the new fragment
            addFragmentNow(containerId, fragmentToShow, fragmentToShowTag, enterAnimation, exitAnimation);
        }
    }

    /**
     * Adds a fragment to the container now.
     *
     * @param fragmentContainer     The container to hold the fragment.
     * @param fragment      The fragment we want to add.
     * @param tag           The tag for this fragment.
     * @param enterAnimation A transition resource to enter the new fragment.
     * @param exitAnimation  A transition resource to exit old fragment.
     */
    private void addFragmentNow(@IdRes int fragmentContainer,
                                Fragment fragment,
                                @Nullable String tag,
                                int enterAnimation,
                                int exitAnimation) {
        // The add is committed synchronously, so the child exists when this returns.
        ViewHelpers.hideFragmentKeyboard(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (enterAnimation != 0 && exitAnimation != 0) {
            transaction.setCustomAnimations(enterAnimation, exitAnimation);
        }
        transaction.add(fragmentContainer, fragment, tag).commitNow();
    }

    private static void handleNavigationClick(BaseHostFragment hostFragment, View view) {
        // The finally block keeps enterClick and exitClick paired even if dispatch throws.
        TraceSection.enterClick(view);
        try {
            hostFragment.dispatchNavigationUp(view);
        } finally {
            TraceSection.exitClick();
        }
    }

    /**
     * Handling navigation click events by dispatching a home menu item selection to the activity.
     */
    private void dispatchNavigationUp(View view) {
        ComponentActivity activity = getActivity();
        // While detached the click is ignored. Otherwise it reaches the activity as a home item
        // selection.
        if (activity != null) {
            // Dispatch the home menu item click to the activity
            activity.onOptionsItemSelected(new HomeMenuItem());
        }
    }

    private void initActivityComponent() {
        // Reuse the component kept for this id or create a new one
        ViewInjectorFactory component;
        if (!sComponentsMap.containsKey(mId)) {
            Logger.info("Creating new ConfigPersistentComponent id=%d", mId);
            // The factory is built once per id and kept in the map. The activity-bound injector is
            // still created fresh below on every onCreate.
            component = DaggerAppComponent.builder()
                    .appComponent(BimDocsApplication.from(getActivity()).getAppComponent())
                    .build();

            sComponentsMap.put(mId, component);
        } else {
            Logger.info("Reusing ConfigPersistentComponent id=%d", mId);
            component = sComponentsMap.get(mId);
        }
        // A new ActivityModule each time, so the injector always refers to the current activity
        // instance.
        mActivityComponent = component.create(new ActivityModule(getActivity()));
    }

    // ---------------------------------------- Animated Fragment Helpers -----------------------------------------------

    /**
     * Check if the fragment in the container has the given fragmentId in its arguments.
     *
     * @param containerId   The id of the view container we should check.
     * @param fragmentId A fragmentId used to specify the fragments identity uniquely.
     */
    private boolean isFragmentWithId(@IdRes int containerId, String fragmentId) {
        // Only the fragment that findFragmentById returns for the container is checked.
        Fragment containedFragment = getChildFragmentById(containerId);
        if (containedFragment != null) {
            Bundle fragmentArgs = containedFragment.getArguments();
            // A fragment without arguments never matches, so a new one is shown.
            if (fragmentArgs != null) {
                String containedFragmentId = fragmentArgs.getString(ARGUMENT_FRAGMENT_ID);
                // A matching fragmentId means the requested fragment is already in the container.
                boolean foundWithMatchingFragmentId = Objects.equals(containedFragmentId, fragmentId);
                return foundWithMatchingFragmentId;
            }
        }

        return false;
    }

    private void showPendingFragment(PendingFragment pendingFragment) {
        commitFragment(
                pendingFragment.containerId,
                pendingFragment.fragment,
                pendingFragment.tag,
                pendingFragment.fragmentId,
                pendingFragment.enterAnimation,
                pendingFragment.exitAnimation);
    }

    private void updateTitleState() {
        // Set the title state if it was disabled
        if (mIsTitleDisabled && getToolbar() != null) {
            ViewHelpers.clearToolbarTitle(getToolbar());
        }
    }

    private void setFragmentIdArgument(@Nullable Fragment fragment, @Nullable String fragmentId) {
        // A null id or fragment leaves everything untouched. An existing bundle is reused, so
        // other arguments survive.
        if (fragmentId != null && fragment != null) {
            // Store the fragmentId in the fragment arguments.
            Bundle fragmentArgs = fragment.getArguments();
            if (fragmentArgs == null) {
                fragmentArgs = new Bundle();
            }
            fragmentArgs.putString(ARGUMENT_FRAGMENT_ID, fragmentId);
            fragment.setArguments(fragmentArgs);
        }
    }


    private void applySubtitle(Toolbar toolbar) {
        // Reads the subtitle when the posted action runs, not when it was posted.
        toolbar.setSubtitle(getToolbarSubtitle());
    }

    /**
     * Helper class to postpone transactions.
     */
    private static class PendingFragment {
        private final int containerId;
        private final Fragment fragment;
        private final String tag;
        private final String fragmentId;
        /**
         * Holds one deferred showOrQueueFragment request until the next onResume.
         */
        private int enterAnimation;
        private int exitAnimation;

        public PendingFragment(int containerId, Fragment fragment, String tag,
                               String fragmentId, int enterAnimation, int exitAnimation) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
            this.fragmentId = fragmentId;
            this.enterAnimation = enterAnimation;
            this.exitAnimation = exitAnimation;
        }
    }
}
