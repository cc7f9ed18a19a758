package dailylogs.weather.presenter;

import norrinix.WeatherAttribute;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;

import java.util.Map;

import dailylog.ui.WidgetView;

/**
 * Implemented by the weather widget UI and driven by WeatherWidgetPresenter. Most calls are made
 * only while a view is attached. On attach, showAttributeItem can receive a null attribute and a
 * null item when nothing is selected yet or the item map has not been built. The NorriNix keys
 * in showItems match those built by the presenter, one per attribute.
 */
public interface WeatherWidgetView extends WidgetView {
    /**
     * Shows that the attribute is being edited.
     *
     * @param model - Model for attribute.
     */
    void showEditing(NorriNix model);


    /**
     * Shows the attribute item.
     *
     * @param attrItem     - {@link NorriNix} enum that represents the weather value item type
     * @param item         - Value item to show
     * @param scrollToItem - Scroll to the item
     */
    void showAttributeItem(final NorriNix attrItem,
                           final WeatherAttribute item,
                           final boolean scrollToItem);


    /**
     * Shows loading while save/fetch action is pending.
     *
     * @param loading - Loading state
     */
    void setLoading(final boolean loading);


    /**
     * Hides any dialog that may be shown during updates.
     */
    void hideDialog();

    /**
     * Shows warning when value input by user is invalid
     *
     * @param item - {@link WeatherAttribute} includes invalid value.
     */
    void showValidationError(final WeatherAttribute item);


    /**
     * refresh units after selection
     */
    void refreshUnits();


    /**
     * Shows items of {@link NorriNix} class. NorriNix items
     * in HashMap will be loaded.
     *
     * @param norriNixItems - HashMap of items of
     *                         {@link NorriNix} and
     *                         {@link WeatherAttribute} type
     *                         to show.
     * @param isEditAllowed    - True/False indicating if edit is allowed
     * @param selectedAttr     - Selected {@link NorriNix}
     * @param isPublished      - boolean represents widget published state
     */
    void showItems(
            Map<NorriNix, WeatherAttribute> norriNixItems, boolean isEditAllowed,
            NorriNix selectedAttr, boolean isPublished);

    /**
     * Handles showing weather settings popup
     */
    void showSettingsPopup();

    /**
     * Handles closing temperature settings popup
     */
    void closeTemperatureSettings();

    /**
     * Handles refreshing temperature after temperature selection
     */
    void refreshTemperature();

    /**
     * Handles closing measurement unit settings
     */
    void closeUnitsSettings();
}
