/*
 * Base for activities. On creation it starts SyncService, may secure the window, then builds or
 * reuses an injector factory, kept in a static cache by activity id, and injects the keyboard
 * visibility tracker and result router. Activity and permission results are forwarded to the
 * router, and touch-downs go to registered listeners. At most one full-screen fragment sits over
 * the content, tracked by its tag. Back and toolbar-home presses go to it first, then remove it,
 * and only then fall back to normal back navigation. Debug builds wrap every content layout with
 * an overlay that copies its text on tap.
 */
package R;

import app.di2.DaggerAppComponent;
import app.di2.ViewInjector;
import app.di2.ViewInjectorFactory;
import app.di.modules.ActivityModule;
import app.res.BuildFlags;
import app.res.R_color;
import res.R_string;
import logging.AppLogger;
import app.util.FragmentUtils;
import keyboard.KeyboardVisibilityListener;
import tracing.TraceSection;
import locale.LocaleWrapper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.service.SyncService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseActivity extends AppCompatActivity implements BackPressHandler, FragmentHost {

  /**
   * Receives the touch-down events dispatched by {@link BaseActivity}.
   */
  public interface TouchListener {
    void onTouchEvent(MotionEvent event);
  }

  /**
   * Set by injection during onCreate, attached in onResume and detached in onPause, so it is null
   * until onCreate has run.
   */
  KeyboardVisibilityListener visibilityTracker;

  /**
   * Set by injection in onCreate. It receives every activity and permission result this activity
   * gets.
   */
  ResultRouter resultRouter;

  /**
   * This id will be used to identity the activity across configuration changes.
   */
  private long activityId;

  /**
   * Tag of the fragment shown full screen on top of the content, in the android.R.id.content container.
   */
  private String fullScreenFragmentTag;

  /**
   * Gives access to the ViewInjector in this activity.
   */
  private ViewInjector component;

  /**
   * Shared by all instances. A new id is taken only when there is no saved state, so a recreated
   * activity keeps its old id.
   */
  private static final AtomicLong activityIdCounter = new AtomicLong(0);
  /**
   * Keeps each injector factory alive across configuration changes. Example: first launch gets id
   * 0 and an entry is built; after rotation the saved id 0 finds and reuses it; when the activity
   * finishes for good, onDestroy removes it.
   */
  private static final Map<Long, ViewInjectorFactory> componentCache = new HashMap<>();

  /**
   * A HashSet, so adding the same listener twice keeps one copy, and notification order is
   * unspecified.
   */
  private Set<TouchListener> touchListeners = new HashSet<>();

  public void addTouchListener(TouchListener touchListener) {
    touchListeners.add(touchListener);
  }

  private void addFullScreenFragment(@NonNull Fragment topFragment) {
    AppLogger.info("TopFragment - Adding full screen top fragment %s", topFragment);
    // The class name doubles as the tag, which replaceFullScreenFragment compares to decide
    // whether the same kind of fragment is already shown.
    fullScreenFragmentTag = topFragment.getClass().getName();
    // commitNow runs the add at once, so getFullScreenFragment can find the fragment as soon as
    // this returns. Allowing state loss lets this also run after onSaveInstanceState.
    getSupportFragmentManager()
        .beginTransaction()
        .add(android.R.id.content, topFragment, fullScreenFragmentTag)
        .commitNowAllowingStateLoss();
  }

  @SuppressWarnings("unchecked")
  protected <T extends Fragment> T findFragmentByClass(Class<T> fragmentClass) {
    // Looks up by class name, matching the default tag used by replaceContent and
    // addFullScreenFragment. The cast is unchecked, so a fragment of another type stored under
    // that tag fails only where the result is used.
    return (T) findFragmentByTag3(fragmentClass.getName());
  }

  protected Fragment findFragmentByTag3(String tag) {
    return getSupportFragmentManager().findFragmentByTag(tag);
  }

  private void initConfigComponent() {
    ViewInjectorFactory configPersistentComponent;
    // An existing factory for this id is reused, so what it holds survives recreation. Only the
    // ViewInjector built from it is new for each instance.
    if (!componentCache.containsKey(activityId)) {
      AppLogger.info("Creating new ConfigPersistentComponent id=%d", activityId);
      configPersistentComponent = DaggerAppComponent.builder()
          .appComponent(BimDocsApplication.from(this).getAppComponent())
          .build();
      componentCache.put(activityId, configPersistentComponent);
    } else {
      AppLogger.info("Reusing ConfigPersistentComponent id=%d", activityId);
      configPersistentComponent = componentCache.get(activityId);
    }

    // A new ActivityModule is bound to this instance each time, even when the factory is reused.
    component = configPersistentComponent.create(new ActivityModule(this));
  }

  public boolean isRemoteEnabled() {
    // The last saved state of the preference
    SharedPreferences preferences = getSharedPreferences("BIM360_REMOTE_PREFERENCES", MODE_PRIVATE);
    String key = getResources().getString(R_string.remote_adb);
    // A missing preference reads as false, which keeps the window secured in non-debug builds.
    return preferences.getBoolean(key, false);
  }

  public void removeTouchListener(TouchListener touchListener) {
    touchListeners.remove(touchListener);
  }

  public void replaceContent(@IdRes int containerId, @NonNull Fragment fragment) {
    replaceContentWithTag(containerId, fragment, fragment.getClass().getName());
  }

  public void replaceContentWithTag(@IdRes int containerId, Fragment fragment, @Nullable String tag) {
    // commitAllowingStateLoss runs later, so the new fragment cannot be found by tag right after
    // this call.
    getSupportFragmentManager()
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .commitAllowingStateLoss();
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // The base context goes through LocaleWrapper before the framework uses it, so resources
    // resolve through the wrapped context.
    super.attachBaseContext(LocaleWrapper.wrap(newBase));
  }

  @Override
  public boolean handleBackPress(boolean handled) {
    // Default handling: plain back navigation
    super.onBackPressed();
    // Always reports the press as unhandled. The callers in this class ignore the returned value.
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only touch-down is forwarded. Listeners observe the event but cannot consume it, since
    // normal dispatch always follows.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      for (TouchListener touchListener : touchListeners) {
        touchListener.onTouchEvent(ev);
      }
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs after the framework has routed the result to fragments. The router then emits it on its
    // activity result subject.
    resultRouter.dispatchActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // let the full screen fragment handle it first, otherwise go to simple back
    if (!handleBackNavigation(true)) {
      // Reached only when no full-screen fragment handled the press and there was none to remove.
      handleBackPress(true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLogger.debug("BaseActivity.onCreate");

    // Started on every creation, including recreation after a configuration change.
    startService(new Intent(getBaseContext(), SyncService.class));

    // secure the window unless remote debugging is enabled
    if (!isRemoteEnabled() && !BuildFlags.DEBUG) {
      // Set unless the remote preference is on or the build is a debug build.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    // The id must be restored before initConfigComponent, which looks up the cache by it.
    activityId = savedInstanceState != null ? savedInstanceState.getLong("KEY_ACTIVITY_ID") : activityIdCounter.getAndIncrement();
    fullScreenFragmentTag = savedInstanceState != null ? savedInstanceState.getString("KEY_FULL_SCREEN_FRAGMENT_TAG") : null;
    initConfigComponent();
    // Needs the component built just above. After this, visibilityTracker and resultRouter are
    // set.
    getComponent().injectBaseActivity(this);
  }

  @Override
  protected void onDestroy() {
    // During a configuration change the entry is kept for the recreated instance, which restores
    // the same id.
    if (!isChangingConfigurations()) {
      AppLogger.info("Clearing ConfigPersistentComponent id=%d", activityId);
      componentCache.remove(activityId);
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    TraceSection.onMenuItemEnter(item);
    try {
      // handle home press together with the back press
      if (item.getItemId() == android.R.id.home) {
        // Home takes the same path as system back but passes false, so handlers can tell the two
        // apart. It is always reported as consumed.
        if (!handleBackNavigation(false)) {
          handleBackPress(false);
        }
        return true;
      }
      return super.onOptionsItemSelected(item);
    } finally {
      // The trace section is closed even when a handler throws.
      TraceSection.onMenuItemExit();
    }
  }

  @Override
  protected void onPause() {
    // Detached before the superclass pause, mirroring the attach after the superclass resume.
    visibilityTracker.detach();
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    resultRouter.dispatchPermissionResult(requestCode, grantResults);
  }

  @Override
  protected void onResume() {
    super.onResume();
    visibilityTracker.attach(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong("KEY_ACTIVITY_ID", activityId);
    // May be null. On recreation onCreate then restores no full-screen tag.
    outState.putString("KEY_FULL_SCREEN_FRAGMENT_TAG", fullScreenFragmentTag);
  }

  @Override
  public boolean removeFullScreenFragment() {
    Fragment topFragment = getFullScreenFragment();
    // The tag is cleared even when no fragment is found, so a stale tag cannot keep pointing at a
    // fragment that is gone.
    fullScreenFragmentTag = null;
    if (topFragment != null) {
      AppLogger.info("TopFragment - Removing full screen top fragment %s", topFragment);
      getSupportFragmentManager()
          .beginTransaction()
          .remove(topFragment)
          .commitNowAllowingStateLoss();
      // true tells handleBackNavigation that the press was used up by the removal.
      return true;
    }
    return false;
  }

  @Override
  public void replaceFullScreenFragment(@NonNull Fragment fragment) {
    // Skips only when the same class is on top and still present. Example: with class A shown,
    // passing another A does nothing; passing B, or A after the old one is gone, removes and then
    // adds.
    if (!fragment.getClass().getName().equals(fullScreenFragmentTag) || getFullScreenFragment() == null) {
      AppLogger.info("TopFragment - Replacing full screen top fragment %s, previous fragment tag: %s", fragment, fullScreenFragmentTag);
      removeFullScreenFragment();
      addFullScreenFragment(fragment);
    }
  }

  @Override
  public void setContentView(int layoutId) {
    if (!BuildFlags.DEBUG) {
      super.setContentView(layoutId);
    } else {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      RelativeLayout.LayoutParams masterParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      RelativeLayout masterLayout = new RelativeLayout(BaseActivity.this);
      masterLayout.setLayoutParams(masterParams);

      // Create the debug text view.
      final TextView debugTextView = createDebugOverlay();

      // Inflate the requested layout
      LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // Inflated without a parent, so its root layout params are dropped and masterParams apply
      // instead.
      View menuView = inflater.inflate(layoutId, null);

      // Add all the layouts to the parent
      masterLayout.addView(menuView, masterParams);
      // Added last, so the overlay draws above the inflated layout.
      masterLayout.addView(debugTextView, params);

      // Now add the parent of everything to the activity
      super.setContentView(masterLayout);
    }
  }

  private boolean handleBackNavigation(boolean isSystemBack) {
    // Tries two FragmentUtils notifications on the full-screen fragment (null when there is none),
    // then falls back to removing it. Returns false only when all three fail.
    return FragmentUtils.notifyFragment(getFullScreenFragment(), isSystemBack)
        || FragmentUtils.notifyFragmentOfType(getFullScreenFragment(), isSystemBack)
        || removeFullScreenFragment();
  }

  @Nullable
  private Fragment getFullScreenFragment() {
    // Null when no tag is set or the manager holds no fragment under that tag.
    return fullScreenFragmentTag != null ? getSupportFragmentManager().findFragmentByTag(fullScreenFragmentTag) : null;
  }

  /*
   * ------------
   * Debug Stuff
   * ------------
   */

  private TextView createDebugOverlay() {
    final TextView debugTextView = new TextView(BaseActivity.this);
    String releaseArtifactName = "3.2.0";
    Integer releaseArtifactCode = Integer.valueOf(1000300203);
    String serverUrlCommitId = "production";
    final String sb = String.format("Name[%s], Code[%s], Env[%s], LMV[%s]", releaseArtifactName, releaseArtifactCode, serverUrlCommitId, "6.1.0-hotfix18");
    debugTextView.setText(sb);
    debugTextView.setTextSize(10f);
    debugTextView.setBackgroundColor(ContextCompat.getColor(this, R_color.DEBUG_OVERLAY_BACKGROUND));
    debugTextView.setTextColor(ContextCompat.getColor(this, R_color.DEBUG_OVERLAY_TEXT));
    debugTextView.setAlpha(0.8f);
    // Tapping copies the overlay text, wrapped in trace enter and exit calls.
    debugTextView.setOnClickListener(v -> {
      TraceSection.onClickEnter(v);
      try {
        copyDebugText(debugTextView, v);
      } finally {
        TraceSection.onClickExit();
      }
    });
    return debugTextView;
  }

  private void copyDebugText(TextView debugTextView, View v) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    String empty = "";
    ClipData clip = ClipData.newPlainText(empty, debugTextView.getText());
    // Without a clipboard service nothing is copied and no toast is shown.
    if (clipboard != null) {
      clipboard.setPrimaryClip(clip);
      Toast.makeText(BaseActivity.this, "Debug text copied !", Toast.LENGTH_SHORT).show();
    }
  }

  public ViewInjector getComponent() {
    // Builds the component lazily if it is requested before onCreate has done so.
    if (null == component) {
      initConfigComponent();
    }
    return component;
  }
}
