/*
 * Hosts the document viewer fragment and defines how it is launched. createIntent packs the file
 * entity, storage type and optional selected issue into one nested Bundle stored under
 * "EXTRA_BUNDLE". onCreate unpacks the same keys and passes them to ViewerFragment.newInstance.
 * Back presses go to the viewer fragment first and reach the base class only when that fragment
 * does not take them.
 */
package com.evrinex.bim.docs.ui.viewer;

import app.viewer.ViewerFragment;

import login.BaseLoginDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import logging.Logger;

import app.storage.StorageType;
import app.util.AppUtils2;
import app.res.ResourceIds;
import app.res.LayoutIds;

public class ViewerActivity extends BaseLoginDialog {

    public static Intent createIntent(Context context,
                                      FileEntity fileEntity,
                                      StorageType storageType,
                                      String selectedIssueId,
                                      IssueType selectedIssueType) {
        Intent intent = new Intent(context, ViewerActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("EXTRA_FILE_ENTITY", fileEntity);
        extras.putSerializable("EXTRA_STORAGE_TYPE", storageType);
        // Add the selected issue id / type if available
        if (selectedIssueId != null) {
            extras.putString("EXTRA_SELECTED_ISSUE_ID", selectedIssueId);
            extras.putSerializable("EXTRA_SELECTED_ISSUE_TYPE", selectedIssueType);
        }
        // All values travel in this one nested bundle, so onCreate must read them from
        // "EXTRA_BUNDLE" and not from the intent's top-level extras.
        intent.putExtra("EXTRA_BUNDLE", extras);
        // CLEAR_TOP removes any activities stacked above an existing ViewerActivity in the task
        // instead of adding a second viewer on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    /**
     * Opens a file with no issue preselected by passing null for both issue arguments.
     */
    public static Intent createIntentWithoutIssue(Context context,
                                                  FileEntity fileEntity,
                                                  StorageType storageType) {
        return createIntent(context, fileEntity, storageType, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_viewer);
        // The fragment is built only when none exists yet, so recreation keeps the restored
        // fragment and skips re-reading the extras.
        if (findFragmentByClass(ViewerFragment.class) == null) {
            // The activity must be started with an intent from createIntent. Without
            // "EXTRA_BUNDLE" this is null and the next line throws.
            Bundle extras = getIntent().getBundleExtra("EXTRA_BUNDLE");
            // The nested bundle needs the app's class loader so the FileEntity Parcelable can be
            // unmarshalled. The framework default loader may not find app classes.
            extras.setClassLoader(FileEntity.class.getClassLoader());

            FileEntity fileEntity = extras.getParcelable("EXTRA_FILE_ENTITY");
            StorageType storageType = (StorageType) extras.getSerializable("EXTRA_STORAGE_TYPE");
            String selectedIssueId = extras.getString("EXTRA_SELECTED_ISSUE_ID");
            IssueType issueType = (IssueType) extras.getSerializable("EXTRA_SELECTED_ISSUE_TYPE");

            ViewerFragment fragment = ViewerFragment.newInstance(fileEntity, storageType, selectedIssueId, issueType);
            replaceContent(ResourceIds.fragment_container, fragment);
        }
    }

    @Override
    public boolean handleBackPress(boolean fromDeviceBack) {
        Logger.debug("onBackPressed: ViewerActivity isNativeBack %s", fromDeviceBack);
        // A false result from the helper sends the press to the base class; otherwise the press is
        // reported as consumed.
        if (!AppUtils2.notifyActivityFragmentByClass(this, ViewerFragment.class, fromDeviceBack)) {
            return super.handleBackPress(fromDeviceBack);
        }
        return true;
    }
}
