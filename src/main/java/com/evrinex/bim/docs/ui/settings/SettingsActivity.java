/*
 * Shows the app's preference screens in a toolbar-hosted activity and opens a new instance of
 * itself for each nested preference screen. onCreate inflates the toolbar layout and then calls
 * initializeScreen. initializeScreen reads the "rootKey" and "prefTitle" extras that
 * onPreferenceStartScreen puts on the intent. A missing rootKey marks the top-level screen, so
 * each nested level gets its own activity in the back stack.
 */
package com.evrinex.bim.docs.ui.settings;

import app.ui.binding.ToolbarLayoutBinding;

import login.BaseLoginDialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import app.settings.SettingsFragment;

import app.res.ResourceIds;
import app.res.StringIds;

public class SettingsActivity extends BaseLoginDialog implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    private Toolbar toolbar;
    private ToolbarLayoutBinding binding;

    private void initializeScreen() {
        toolbar = binding.toolbar;
        // The toolbar is made the action bar before its title is set, or it shows the manifest's
        // label.
        setSupportActionBar(toolbar);
        // The action bar is read back after setSupportActionBar; the null check skips only the
        // title and up-button setup.
        ActionBar actionBar = getSupportActionBar();
        String rootKey = getIntent().getStringExtra("rootKey");
        String prefTitle = getIntent().getStringExtra("prefTitle");
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // With no rootKey the fixed settings string is the title; otherwise the title is the
            // prefTitle stored from the tapped PreferenceScreen.
            actionBar.setTitle(rootKey == null ? getString(StringIds.settings) : prefTitle);
        }
        // A SettingsFragment is added only when none is found, so a fragment restored after
        // recreation is not joined by a second copy.
        if (findFragmentByClass(SettingsFragment.class) == null) {
            replaceContent(ResourceIds.settings_container, SettingsFragment.newInstance(rootKey));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        binding = ToolbarLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initializeScreen();
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller,
                                           PreferenceScreen pref) {
        // Nested screens are not swapped in as fragments here: a fresh SettingsActivity is started
        // with the screen's key and title as extras.
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("rootKey", pref.getKey());
        intent.putExtra("prefTitle", pref.getTitle());
        startActivity(intent);
        // Returning true tells the preference library this activity handled the navigation.
        return true;
    }
}
