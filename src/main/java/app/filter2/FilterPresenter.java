package app.filter2;

import androidx.annotation.NonNull;

import app.data.repository.MainPageItemsProvider;

import app.state.ViewerState;

import R.BasePresenter;

import app.assignee.GeoRegionProvider;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter presenter.
 */
public class FilterPresenter extends BasePresenter<FilterView> {

    /**
     * The storage containing the app filters.
     */
    private final ViewerState filterRepository;

    /**
     * The storage containing the app feature toggles.
     */
    private final SettingsRepository featureToggles;

    /**
     * The main page items provider.
     */
    private final MainPageItemsProvider dataStore;
    /**
     * Local store user settings.
     */
    private final GeoRegionProvider userSettings;

    /**
     * Constructor.
     *  @param filterRepository The storage containing the app filters.
     * @param userSettings The storage containing user settings
     * @param featureToggles The storage containing the app feature toggles.
     */
    public FilterPresenter(@NonNull ViewerState filterRepository,
                           @NonNull GeoRegionProvider userSettings,
                           @NonNull SettingsRepository featureToggles,
                           @NonNull MainPageItemsProvider dataStore) {
        this.filterRepository = filterRepository;
        this.userSettings = userSettings;
        this.featureToggles = featureToggles;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(FilterView mvpView) {
        super.attachView(mvpView);

        // Filters are rebuilt on every attach, and the view is already set when showFilters is
        // called.
        loadFilters();
    }

    /**
     * Loads the filters to show on the bottom sheet.
     */
    private void loadFilters() {
        // Rows appear in list order: markup, then field issue when present, then RFI.
        final List<FilterItem> filters = new ArrayList<>();

        final FilterItem markup = filterRepository.getMarkupFilter().toBlocking().first();
        markup.isEnabled = !filterRepository.getMarkupOn().getValue();

        filters.add(markup);

        // Without field issues in the viewer there is no field issue row and the list holds two items.
        if (featureToggles.isFieldIssuesInViewerEnabled()) {
            final FilterItem bribeRia = filterRepository.getBribeRiaFilter().toBlocking().first();
            bribeRia.isEnabled = !filterRepository.getBribeRiaOn().getValue();
            filters.add(bribeRia);
        }

        final FilterItem rfi = filterRepository.getRfiFilter().toBlocking().first();
        rfi.isEnabled = !filterRepository.getRfiOn().getValue();

        filters.add(rfi);

        getMvpView().showFilters(filters);
    }

    /**
     * Applies the filter to the store
     *
     * @param filterItem filter item to apply
     */
    public void applyFilter(FilterItem filterItem){
        // Source is forced to Manual whatever the caller set, although the adapter sets it too.
        filterItem.source = FilterItem.Source.Manual;
        // This is the same object the adapter toggled, so the store receives the flipped isOn.
        filterRepository.updateFilter(filterItem);
    }
}
