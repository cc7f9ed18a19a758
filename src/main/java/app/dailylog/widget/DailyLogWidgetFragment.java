/*
 * Hosts the daily log widget as a modal fragment and picks which child fragment it shows from the
 * multiple-logs flag and the presenter's deselect state. Both fields are filled by
 * DailyLogWidgetMembersInjector when onCreate calls inject, so the fragment choosers read null if
 * they run before onCreate. The presenter returned by getPresenter drives the modal and calls back
 * into the fragment through setActionEnabled.
 */
package app.dailylog.widget;

import app.dailylog.DailyLogFragment;
import app.dailylog.list.DailyLogListFragment;
import app.dailylog.presenter.DailyLogDetailFragment;

import app.modal.BaseModalFragment;
import app.modal.ModalPresenter;
import app.modal.SelectionState;

import app.prefs.SettingsRepository;

import app.state.ParameterizedMode;

import R.BackPressHandler;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;

import app.res.AnimResources;
import app.res.LayoutIds;
import app.res.StringIds;

import org.jetbrains.annotations.NotNull;

public class DailyLogWidgetFragment extends BaseModalFragment<BaseWidgetItemData>  implements BackPressHandler {

    DailyLogWidgetPresenter presenter;
    SettingsRepository featureFlags;

    @Override
    protected int getTitleResId() {
        return StringIds.dailyLogTitle;
    }

    @Override
    public Fragment createFragment(boolean addToBackStack) {
        // With the flag off the plain list is used; with it on, the choice depends on the
        // presenter, so featureFlags and presenter must already be injected.
        if (featureFlags.isDailyLogMultipleEnabled()) {
            return createSelectionFragment(addToBackStack);
        } else {
            return DailyLogListFragment.newInstance(addToBackStack);
        }
    }

    @NotNull
    private Fragment createSelectionFragment(boolean addToBackStack) {
        // A true selected flag from the store yields the list, false yields the detail view.
        return presenter.isDeselectEnabled()
            ? DailyLogListFragment.newInstance(addToBackStack)
            : new DailyLogDetailFragment();
    }

    @Override
    public Fragment createDefaultFragment() {
        // Same flag as createFragment, but the multiple-logs case starts from DailyLogFragment
        // instead of asking the presenter.
        if (featureFlags.isDailyLogMultipleEnabled()) {
            return new DailyLogFragment();
        } else {
            return new DailyLogDetailFragment();
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.dailyLogWidget;
    }

    @Override
    public ModalPresenter<BaseWidgetItemData, ? extends SelectionState, ? extends ParameterizedMode> getPresenter() {
        return presenter;
    }

    @Override
    protected int getEnterAnim() {
        return AnimResources.enter;
    }

    @Override
    protected int getExitAnim() {
        return AnimResources.exit;
    }

    @Override
    public void setActionEnabled(boolean enable) {
      super.setActionEnabled(enable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate and must come before any use of presenter or
        // featureFlags.
        getActivityComponent().inject(this);
    }
}
