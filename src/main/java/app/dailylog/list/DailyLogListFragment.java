package app.dailylog.list;

import app.dailylog2.LaborWidgetFragment;
import app.presenters.DailyLogPresenter;
import app.util.AppUtils2;

import R.BackPressHandler;
import R.ListMode;
import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherFragment;
import com.evrinex.bim360.docs.R;

import dailylog.attachment.ui.DailyLogNoteFragment;

import rx.Subscription;

/**
 * The second pane of the daily log modal, opened when a widget card of the daily log detail is
 * selected: it shows the screen of the selected widget's type (weather, labor or note) in its
 * container. Like the other modal panes, it keeps the flag under "isActionButtonShowBack" in its
 * arguments and hands it on to the widget screen.
 */
public class DailyLogListFragment extends BaseHostFragment implements BackPressHandler {

    private DailyLogPresenter dailyLogStore;
    private Subscription subscription;

    public static DailyLogListFragment newInstance(boolean isActionButtonShowBack) {
        DailyLogListFragment fragment = new DailyLogListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isActionButtonShowBack", isActionButtonShowBack);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDailyLogStore(DailyLogPresenter dailyLogStore) {
        this.dailyLogStore = dailyLogStore;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setId(R.id.widget_details_container);
        // The selected widget is loaded from the store; the pane shows the screen of its type.
        subscription = dailyLogStore.selectedStates()
                .filter(item -> item != null)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::showWidget);
        return root;
    }

    @Override
    public void onDestroyView() {
        AppUtils2.unsubscribeQuietly(subscription);
        super.onDestroyView();
    }

    private void showWidget(BaseWidgetItemData item) {
        boolean isShowBackButton = getArguments().getBoolean("isActionButtonShowBack");
        Fragment widget;
        switch (item.getType()) {
            case WEATHER:
                widget = WeatherFragment.newInstance(isShowBackButton);
                break;
            case LABOR:
                widget = LaborWidgetFragment.newInstance(isShowBackButton);
                break;
            default:
                widget = DailyLogNoteFragment.newInstance(isShowBackButton);
                break;
        }
        showFragment(R.id.widget_details_container, widget);
    }

    @Override
    public boolean handleBackPress(boolean isLastBackPress) {
        if (AppUtils2.notifyChildFragmentById(this, R.id.widget_details_container, isLastBackPress)) {
            return true;
        }
        // A widget opened from a log (multiple logs) goes back to that log, as its row opens it;
        // otherwise the modal drops the selection and shows its default log.
        if (!Boolean.TRUE.equals(dailyLogStore.getSelectedFlag()) || dailyLogStore.getSelectedLog() == null) {
            return false;
        }
        dailyLogStore.setSelectedFlag(Boolean.FALSE);
        dailyLogStore.applySelection(dailyLogStore.getSelectedLog().id(), ListMode.DAILYLOG_LIST);
        return true;
    }
}
