/*
 * Hosts the project selection fragment and handles the back key. The fragment gets the first
 * chance to consume a back press. When the intent carries PROJECT_LIST_CLOSE_APP, a first
 * unhandled back press shows a toast and arms a two-second window, and a second press inside it
 * sets a result and closes.
 */
package com.evrinex.bim.docs.ui.projects.list;

import R.BaseActivity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.evrinex.bim.docs.ui.projects.selection.ProjectSelectionFragment;

import app.util.AppUtils2;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;

public class ProjectListActivity extends BaseActivity {
  /**
   * Set by the first back press and cleared by a delayed callback. Only a second press while it is
   * true closes the activity.
   */
  private boolean closePending = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityProjectList);

    // Show the project selection fragment if it isn't there yet
    ProjectSelectionFragment fragment = findFragmentByClass(ProjectSelectionFragment.class);
    // After the activity is recreated, the fragment may already be present, so adding it again is
    // skipped.
    if (fragment == null) {
      replaceContent(ResourceIds.projectListContainer, new ProjectSelectionFragment());
    }
  }

  @Override public boolean handleBackPress(boolean userTap) {
    boolean handled = AppUtils2.notifyFragment(findFragmentByClass(ProjectSelectionFragment.class), userTap);
    if (handled) {
      timber.log.Timber.d("onBackPressed handled by ProjectSelectionFragment");
    } else if (getIntent().getBooleanExtra("PROJECT_LIST_CLOSE_APP", false)) {
      if (closePending) {
        setResult(56981);
        super.handleBackPress(userTap);
      } else {
        closePending = true;
        Toast.makeText(this, getString(ResourceIds2.pressBackAgainToClose), Toast.LENGTH_SHORT).show();
        // The handler uses the current thread's looper, so the reset runs on the same thread as
        // the back handling.
        new Handler().postDelayed(this::resetClosePending, 2000);
      }

      // In both branches the press counts as handled.
      handled = true;
    } else {
      handled = super.handleBackPress(userTap);
    }

    return handled;
  }

  private void resetClosePending() {
    closePending = false;
  }
}
