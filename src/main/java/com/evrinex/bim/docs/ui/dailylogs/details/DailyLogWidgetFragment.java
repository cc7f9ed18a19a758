/*
 * Hosts the detail page for one daily-log widget. The presenter calls showWidget, which adds the
 * matching weather, labor or note child fragment into widget_details_container. The presenter is
 * attached once the view is inflated and bound, and detached in onDestroyView. The back-button
 * flag given to newInstance is stored in the arguments, and each child fragment receives it. Back
 * presses reach the presenter first and are then offered to the child in the container.
 */
package com.evrinex.bim.docs.ui.dailylogs.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.dailylog.widgets.WidgetType;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.TabletBackListener;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.labor.LaborWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.note.NoteWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherWidgetFragment;
import com.evrinex.bim360.docs.R;

import errors.ErrorInfo;
import logging.Logger;
import utils.MessageUtils;
import utils.ViewUtils2;

/**
 * UI implementation for Daily log details page.
 */
public class DailyLogWidgetFragment extends BaseFragment implements DailyLogWidgetView,
        TabletBackListener {

    DailyLogPresenter presenter;

    @BindView(R.id.daily_log_widget_card_view)
    View mCardView;

    /**
     * The "isActionButtonShowBack" key must match the key that showWidget reads back.
     */
    public static DailyLogWidgetFragment newInstance(boolean isShowBackButton) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActionButtonShowBack", isShowBackButton);
        DailyLogWidgetFragment fragment = new DailyLogWidgetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean handleBack(boolean isTabletMode) {
        // The presenter is notified on every back press, whether or not the child fragment then
        // consumes it.
        presenter.onBackPressed();
        // The return value comes from the child in widget_details_container, so the child decides
        // whether the back press is consumed.
        return ViewUtils2.handleChildBack(this, R.id.widget_details_container, isTabletMode);
    }

    @Override
    public void showMessage(ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment framework adds it to the
        // container itself.
        View view = inflater.inflate(R.layout.daily_log_widget_details, container, false);
        // Binding must precede the next line because mCardView is null until ButterKnife.bind
        // fills it.
        ButterKnife.bind(this, view);
        mCardView.setOnClickListener(DailyLogWidgetFragment::onCardClicked);
        // The presenter is attached only after the views are bound, so its callbacks such as
        // showWidget can use them.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base teardown, so it stops calling into a view that
        // is being destroyed.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Registering even this empty listener marks the card as clickable, so taps on it are consumed
     * by the card.
     */
    private static void onCardClicked(View view) {
        // Do nothing
    }

    @Override
    public void showWidget(WidgetType widgetType) {
        // This reads the flag newInstance stored; the flag is passed on to whichever child
        // fragment is created.
        boolean isShowBackButton = getArguments().getBoolean("isActionButtonShowBack");
        switch (widgetType) {
            case WEATHER:
                // Each case adds its fragment only when none of that class is present, so repeated
                // calls or restored children do not stack duplicates.
                if (findChildFragment(WeatherWidgetFragment.class) == null) {
                    addChildFragment(R.id.widget_details_container,
                            WeatherWidgetFragment.newInstance(isShowBackButton));
                }
                break;

            case LABOR:
                if (findChildFragment(LaborWidgetFragment.class) == null) {
                    addChildFragment(R.id.widget_details_container,
                            LaborWidgetFragment.newInstance(isShowBackButton));
                }
                break;

            case NOTE:
                if (findChildFragment(NoteWidgetFragment.class) == null) {
                    addChildFragment(R.id.widget_details_container,
                            NoteWidgetFragment.newInstance(isShowBackButton));
                }
                break;
            default:
                // Any widget type without a case here is only logged, and nothing is shown.
                Logger.e("Not UI implementation for widget type %s", widgetType);
                break;
        }
    }
}
