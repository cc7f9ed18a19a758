/*
 * Shows the settings preference screen and acts as the SettingsView for a SettingsPresenter. Each
 * preference click is handed to the presenter, and the presenter calls back through the view
 * methods to open pages, show or hide dialogs, set summaries and show a toast. After creation the
 * fragment injects itself, attaches to the presenter and then binds listeners, in that order. It
 * detaches from the presenter when its view is destroyed.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import R.BaseActivity;
import errors.ErrorInfo;
import app.injection.SelectionModeDialog;
import app.res.ResourceIds2;
import app.res.ThemeIds;
import app.util.ErrorHandler;

import com.evrinex.bim.docs.ui.viewer.measure.UnitSelectionDialog;
import com.evrinex.bim.docs.ui.web.simpleuri.SimpleUriActivity;

public class SettingsFragment extends PreferenceFragmentCompat implements SettingsView {
  /**
   * Set by the injector during onViewCreated, so it is null before that point.
   */
  SettingsPresenter presenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        presenter.attachView(this);
        // This runs after attachView, so the summary calls made while binding find the view
        // attached and are not skipped.
        bindPreferenceListeners();
        Preference pref = findPreference(getString(ResourceIds2.versionKey));
        if (pref != null) {
            // The version summary is this fixed literal, not a value read at runtime.
            String versionName = "3.2.0";
            pref.setSummary(versionName);
        }
     }

    /**
     * Every lookup is null-checked, so a key missing from the loaded preference tree (for example
     * under another rootKey) skips its listener and its summary.
     */
    private void bindPreferenceListeners() {
        Preference p = findPreference(getString(ResourceIds2.whatsNewKey));
        if (p != null) p.setOnPreferenceClickListener(this::onWhatsNewClick);

        p = findPreference(getString(ResourceIds2.aboutKey));
        if (p != null) p.setOnPreferenceClickListener(this::onAboutClick);

        p = findPreference(getString(ResourceIds2.feedbackKey));
        if (p != null) p.setOnPreferenceClickListener(this::onFeedbackClick);

        p = findPreference(getString(ResourceIds2.versionKey));
        if (p != null) p.setOnPreferenceClickListener(this::onEasterEggClick);

        p = findPreference(getString(ResourceIds2.unitsKey));
        if (p != null) {
            // The current unit is shown as the summary right away, before the user opens the
            // dialog.
            presenter.showUnitsSummary();
            p.setOnPreferenceClickListener(this::onMeasurementUnitsClick);
        }

        p = findPreference(getString(ResourceIds2.selectionModeKey));
        if (p != null) {
            presenter.showSelectionModeSummary();
            p.setOnPreferenceClickListener(this::onSelectionModeClick);
        }
    }

    private boolean onWhatsNewClick(Preference preference) {
        presenter.onWhatsNewClicked();
        // Returning true marks the click as handled, so the preference does no default action of
        // its own; the other handlers below do the same.
        return true;
    }

    private boolean onAboutClick(Preference preference) {
        presenter.onAboutClicked();
        return true;
    }

    private boolean onFeedbackClick(Preference preference) {
        presenter.onFeedbackClicked();
        return true;
    }

    private boolean onEasterEggClick(Preference preference) {
        presenter.onEasterEggTapped();
        return true;
    }

    private boolean onMeasurementUnitsClick(Preference preference) {
        presenter.onMeasurementUnitsClicked();
        return true;
    }

    private boolean onSelectionModeClick(Preference preference) {
        presenter.onSelectionModeClicked();
        return true;
    }

    /**
     * ARG_PREFERENCE_ROOT is the argument that PreferenceFragmentCompat reads to pass rootKey to
     * onCreatePreferences, so the screen starts at that subtree.
     */
    public static SettingsFragment newInstance(String rootKey) {
      final SettingsFragment frag = new SettingsFragment();
      Bundle args = new Bundle();
      args.putString(ARG_PREFERENCE_ROOT, rootKey);
      frag.setArguments(args);
      return frag;
    }

    @Override public void onDestroyView() {
    // The presenter is detached first so that it cancels its pending requests while the view still
    // exists.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // The preference framework calls this before onViewCreated, so the findPreference lookups
    // there can find these entries.
    setPreferencesFromResource(ThemeIds.settingsPreferences, rootKey);
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on each resume, so returning to the screen records another screen view.
    presenter.trackSettingsScreen();
  }

  @Override public void showWhatsNew(String url, String fallbackUrl){
    SimpleUriActivity.openWithTitles(requireContext(), url, fallbackUrl, getString(ResourceIds2.whatsNewTitle));
  }
  @Override public void showUnitsDialog() {
    // The class name is used as the tag so that hideUnitsDialog can find this dialog again.
    new UnitSelectionDialog().show(getChildFragmentManager(),
            UnitSelectionDialog.class.getName());
  }

  @Override public void hideUnitsDialog() {
    // Does nothing if no dialog with that tag is present, for example if it was already removed.
    removeFragmentByTag(UnitSelectionDialog.class.getName());
  }

  @Override public void showSelectionModeDialog() {
    new SelectionModeDialog().show(getChildFragmentManager(),
            SelectionModeDialog.class.getName());
  }

  @Override public void hideSelectionModeDialog() {
    removeFragmentByTag(SelectionModeDialog.class.getName());
  }

  @Override public void setSelectionModeSummary(String value) {
    Preference p = findPreference(getString(ResourceIds2.selectionModeKey));
    if (p != null) p.setSummary(value);
  }
  @Override public void setUnitsSummary(String value) {
    Preference p = findPreference(getString(ResourceIds2.unitsKey));
    if (p != null) p.setSummary(value);
  }
  @Override public void showAbout(String url, String fallbackUrl) {
    SimpleUriActivity.openWithTitles(requireContext(), url, fallbackUrl, getString(ResourceIds2.aboutTitle));
  }

  @Override public void showFeedback(String url) {
    SimpleUriActivity.openWithTitle(requireContext(), url, getString(ResourceIds2.feedbackTitle));
  }

  @Override public void showVersionToast() {
    // The version text fills a format argument of the string resource.
    Toast.makeText(requireContext(), getString(ResourceIds2.versionToast, "6.1.0-hotfix18"), Toast.LENGTH_SHORT).show();
  }

  @Override public void showError(ErrorInfo e) {
    ErrorHandler.showErrorForFragment(this, e);
  }

  private void removeFragmentByTag(String tag) {
    Fragment f = getChildFragmentManager().findFragmentByTag(tag);
    // commit() is asynchronous, so the fragment stays in the manager until the transaction runs.
    if (f != null) getChildFragmentManager().beginTransaction().remove(f).commit();
  }
}
