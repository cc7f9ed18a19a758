/*
 * Screen for the weather entry of a daily log, acting as the view for a WeatherWidgetPresenter.
 * The presenter pushes the attribute map through setAttributes, which fills each field and the
 * time labels and shows or hides the get-provider button. The same call sets up focus listeners,
 * and focus gain and loss report back through onAttributeFocused and onAttributeChanged. When an
 * attribute is being edited, showAttributeEditor may fill its saved value, opens the keyboard and
 * installs input filters that check each keystroke; clearAttributeFilters removes them again.
 * getAttributeView maps each attribute to the view that ButterKnife binds in onCreateView.
 * Injection in onCreate has to run first, because filters and listeners use the injected helpers.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import norrinix.WeatherAttribute;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.WidgetPresenter;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherProviderDialog;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsDialog;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import weatherattributes.ProviderWeatherAttribute;
import weatherattributes.TimeWeatherAttribute;
import weatherattributes.WeatherAttributeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import logging.Logger;

import utils.DialogUtils;
import app.assignee2.ViewUtils;
import utils.ViewUtils2;

import helper.AdapterHelper;

public class WeatherWidgetFragment extends BaseWidgetFragment
    implements WeatherView, BaseView, WeatherEditText.OnEditFinishedListener {

  /**
   * Passed to the attribute items whenever they format or check a value.
   */
  @Inject AdapterHelper adapterHelper;
  @Inject WeatherWidgetPresenter presenter;
  @Inject DateFormatter dateFormatter;

  @BindView(R.id.highest_temperature_edit) EditText mHighestTemperatureEdit;
  @BindView(R.id.highest_temperature_time) TextView mHighestTemperatureTime;

  @BindView(R.id.lowest_temperature_edit) EditText mLowestTemperatureEdit;
  @BindView(R.id.lowest_temperature_time) TextView mLowestTemperatureTime;

  @BindView(R.id.wind_edit) EditText mWindEdit;

  @BindView(R.id.precipitation_edit) EditText mPrecipitationEdit;

  @BindView(R.id.visibility_edit) EditText mVisibilityEdit;

  @BindView(R.id.humidity_edit) EditText mHumidityEdit;

  @BindView(R.id.location) TextView mLocation;

  @BindView(R.id.high_rl) View mHighRL;
  @BindView(R.id.low_rl) View mLowRL;
  @BindView(R.id.wind_rl) View mWindRL;
  @BindView(R.id.precipitation_rl) View mPrecipitationRL;
  @BindView(R.id.humidity_rl) View mHumidityRL;
  @BindView(R.id.visibility_rl) View mVisibilityRL;

  @BindView(R.id.description_edit) EditText mDescriptionEdit;
  @BindView(R.id.note_edit) EditText mNoteEdit;

  @BindView(R.id.provider) TextView mProvider;
  @BindView(R.id.get_provider_button) View mGetProviderButton;
  @BindView(R.id.provider_container) View mProviderContainer;

  /**
   * Holds the last get-weather confirmation, so a second request while it is showing does not open
   * another one.
   */
  @Nullable private Dialog dialog;

  /**
   * Only editable fields get this. A tap anywhere on the field's parent row opens the soft
   * keyboard for that field.
   */
  private void setupParentClick(final EditText editText, boolean editable) {
    if (editable) {
      ((View) editText.getParent()).setOnClickListener(view ->
          ViewUtils.setSoftInputVisible(editText, true));
    }
  }

  @NonNull
  private InputFilter createInputFilter(@NonNull WeatherAttributeItem weatherAttribute) {
    // Follows the InputFilter rule: null keeps the change as typed, an empty string drops the
    // inserted text, and any other text replaces it.
    return (source, start, end, dest, dstart, dend) -> {
      // This is the text as it would read after the edit, so every check below looks at the full
      // value and not just the typed characters.
      String resultingText = ViewUtils2.getResultingText(source, dest, dstart, dend);
      /* In decimal values, only one digit is allowed after the dot */
      if (resultingText.contains(".")) {
        // For example, "12.34" leaves "34" after the dot, length 2, so the keystroke is dropped;
        // "12.3" gives length 1 and continues.
        int length = resultingText.substring(resultingText.indexOf('.') + 1).length();
        if (length > 1) return "";
      }
      /* A single non-numerical character is accepted as is */
      if (resultingText.length() == 1 && !Character.isDigit(resultingText.charAt(0))) return null;
      try {
        if (weatherAttribute.isValidValue(adapterHelper, getContext(), resultingText)) {
          return null;
        } else {
          // An empty source means a deletion. Returning the removed span dest[dstart, dend) undoes
          // it, so an invalid value can be reached neither by typing nor by deleting.
          return TextUtils.isEmpty(source) ? dest.subSequence(dstart, dend) : "";
        }
      } catch (NumberFormatException e) {
        Logger.error("Error parsing string to double");
        return "";
      }
    };
  }

  @Nullable
  private TextView getTimeView(@Nullable WeatherAttribute weatherAttribute) {
    if (weatherAttribute == null) return null;
    // Only the highest and lowest temperatures have a time label; every other attribute logs an
    // error and gets null.
    switch (weatherAttribute){
      case HIGHEST_TEMPERATURE:
        return mHighestTemperatureTime;
      case LOWEST_TEMPERATURE:
        return mLowestTemperatureTime;
      default:
        Logger.error("Unimplemented time weather view");
        return null;
    }
  }

  @Nullable
  private TextView getAttributeView(@Nullable WeatherAttribute weatherAttribute) {
    if (weatherAttribute == null) return null;
    // Null was handled above. Any enum constant not listed falls out of the switch to the error
    // below.
    switch (weatherAttribute) {
      case HIGHEST_TEMPERATURE:
        return mHighestTemperatureEdit;
      case LOWEST_TEMPERATURE:
        return mLowestTemperatureEdit;
      case DESCRIPTION:
        return mDescriptionEdit;
      case WIND:
        return mWindEdit;
      case PRECIPITATION:
        return mPrecipitationEdit;
      case VISIBILITY:
        return mVisibilityEdit;
      case HUMIDITY:
        return mHumidityEdit;
      // Location maps to a plain TextView, unlike the other attributes.
      case LOCATION:
        return mLocation;
      case NOTE:
        return mNoteEdit;
    }
    Logger.error("Unimplemented weather attribute");
    return null;
  }

  public static WeatherWidgetFragment newInstance(boolean showBackArgument) {
    // The base helper adds the show-back flag to the fragment's arguments.
    return BaseWidgetFragment.applyBaseWidgetArguments(new WeatherWidgetFragment(), showBackArgument);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.daily_logs_weather_widget_details;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inject before the views exist, so the presenter and helpers are set when binding and
    // listeners need them.
    getComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the fields to the view that the base class returns.
    ButterKnife.bind(WeatherWidgetFragment.this, view);
    return view;
  }

  @Override
  public void setKeyboardVisible(boolean visible) {
    if (visible) {
      ViewUtils.showKeyboard(WeatherWidgetFragment.this);
    } else {
      ViewUtils.hideKeyboard(getActivity());
    }
  }

  @Override
  public void showGetWeatherConfirmation() {
    // A new dialog is built only when none exists or the previous one has been closed.
    if (dialog == null || !dialog.isShowing()) {
      dialog = DialogUtils.createConfirmDialog(
          getContext(),
          R.string.get_weather_confirmation_title,
          R.string.get_weather_confirmation_message,
          R.string.get_weather,
          R.string.cancel,
          (dialog, which) -> {
            // The presenter is told before the dialog is dismissed. Cancel only dismisses it.
            presenter.onGetWeatherConfirmed();
            dialog.dismiss();
          },
          (dialog, which) -> {
            dialog.dismiss();
          });
      dialog.show();
    }
  }

  @Override
  public void setLoading(boolean show) {
    // The fragment keeps no loading state itself; it hands the flag to the presenter.
    presenter.setLoading(show);
  }

  @Override
  public void showAttributeEditor(WeatherAttribute weatherAttribute,
                                  WeatherAttributeItem weatherAttributeItem,
                                  boolean showSavedValue) {
    // The cast expects an EditText; a null view is reported below instead of being used.
    EditText currentEditedView = (EditText) getAttributeView(weatherAttribute);
    if (currentEditedView != null) {
      if (weatherAttributeItem != null) {
        /* Set saved value */
        if (showSavedValue) {
          // The saved value is written before applyInputFilters, so this attribute's new filters
          // do not check it.
          fillSavedValue(currentEditedView, weatherAttributeItem);
        }
        ViewUtils.setSoftInputVisible(currentEditedView, true);

        applyInputFilters(currentEditedView, weatherAttributeItem);
      } else {
        Logger.error("Current item is null");
      }
    } else {
      Logger.error("Current edited view is null ");
    }
  }

  @Override
  public void showProviderChooser() {
    WeatherProviderDialog dialog = new WeatherProviderDialog();
    dialog.show(getChildFragmentManager(), WeatherProviderDialog.class.getName());
  }

  /**
   * Called when editing of a weather edit text finishes.
   * @return whether the presenter considers the entered data valid
   */
  @Override
  public boolean onEditFinished(boolean cancelled) {
    // The cancelled flag is ignored; the result comes only from the presenter's validity check.
    return presenter.isDataValid();
  }

  private void applyInputFilters(@NonNull EditText currentEditedView,
                                 @NonNull WeatherAttributeItem weatherAttribute) {
    List<InputFilter> inputFilters = new ArrayList<>();
    // Up to two filters are set: the per-keystroke value check and a length limit.
    if (weatherAttribute.needsInputFilter()) {
        inputFilters.add(createInputFilter(weatherAttribute));
    }
    if (weatherAttribute.hasMaxLength()) {
      inputFilters.add(new InputFilter.LengthFilter(weatherAttribute.getMaxLength()));
    }
    // With no filters needed, the field keeps whatever filters it already had.
    if (inputFilters.size() > 0) {
      currentEditedView.setFilters(inputFilters.toArray(new InputFilter[inputFilters.size()]));
    }
  }

  @Override
  public void setAttributes(Map<WeatherAttribute, WeatherAttributeItem> weatherAttributes,
                     boolean savingChanges, WeatherAttribute currentWeatherAttribute, boolean isLoading) {
    // The provider label is always set from the same string resource.
    mProvider.setText(R.string.climacell);
    // The map must hold a LOCATION entry of type ProviderWeatherAttribute; a missing entry makes
    // the next call throw, and a different type fails the cast.
    ProviderWeatherAttribute providerItem = (ProviderWeatherAttribute) weatherAttributes
        .get(WeatherAttribute.LOCATION);
    boolean hasLocation = ViewUtils2.hasValue(providerItem
        .getDisplayValue(adapterHelper, getContext()));
    // The button shows only for a provider-dependent location with no value yet, and never while
    // saving or loading.
    boolean buttonVisible = providerItem.isProviderDependent()
        && !hasLocation && !savingChanges && !isLoading;
    ViewUtils2.setVisible(buttonVisible, mGetProviderButton);
    // The listener is set on every call, whether the button is visible or not.
    mGetProviderButton.setOnClickListener(view -> presenter.onGetProviderClicked());

    for (WeatherAttributeItem attribute : weatherAttributes.values()) {
      WeatherAttribute weatherAttribute = attribute.getType();
      TextView textView = getAttributeView(weatherAttribute);
      if (textView != null) {
        // don't update the current editing view
        if (weatherAttribute != currentWeatherAttribute)  {
          textView.setText(attribute.getDisplayValue(adapterHelper, getContext()));
          if (attribute.isTimeBased()) {
            setTimeText((TimeWeatherAttribute) attribute, weatherAttribute);
          }
        }
        boolean editable = attribute.isEditable();
        // All non-location views are cast to WeatherEditText, so the layout must use that type for
        // them.
        if (weatherAttribute != WeatherAttribute.LOCATION) {
          setupAttributeView(weatherAttribute, (WeatherEditText) textView, editable);
        }
      } else {
        Logger.error("Error loading the view for weather attribute, "
            + "getViewForWeatherAttribute() returned null");
      }
    }
  }

  @Override
  public void dismissKeyboard() {
    ViewUtils.dismissKeyboard(getActivity());
  }

  @Override
  public void showWeatherSettings() {
    WeatherSettingsDialog dialog = new WeatherSettingsDialog();
    dialog.show(getChildFragmentManager(), WeatherSettingsDialog.class.getName());
  }

  private void setupAttributeView(WeatherAttribute weatherAttribute, WeatherEditText editText,
                                  boolean editable) {
    // The fragment is the edit-finished listener, so onEditFinished answers for every field.
    editText.setOnEditFinishedListener(this);
    // Set a focus changed listener that reports focus and value changes to the presenter
    setupFocusListener(editText, weatherAttribute, editable);
    setupParentClick(editText, editable);
  }

  private void setupFocusListener(final EditText editText, final WeatherAttribute weatherAttribute,
                                  final boolean editable) {
    if (editable) {
      // Editable fields report focus changes to the presenter. Focus loss sends the current text,
      // but not once the state has been saved.
      editText.setOnFocusChangeListener((view, hasFocus) -> {
        if (hasFocus) {
          presenter.onAttributeFocused(weatherAttribute, isStateSaved());
        } else {
          if (!isStateSaved()) {
            presenter.onAttributeChanged(weatherAttribute, editText.getText().toString());
          }
        }
      });
    } else {
      // Read-only fields are disabled instead of getting listeners.
      editText.setEnabled(false);
    }
  }

  private void fillSavedValue(@NonNull EditText currentEditedView, @NonNull WeatherAttributeItem weatherAttribute) {
    String savedValue = weatherAttribute.getSavedValue(adapterHelper, getContext());
    // keep the current text when there is no saved value
    if (savedValue != null) {
      currentEditedView.setText(savedValue);
      // Moves the cursor to the end of the value.
      currentEditedView.setSelection(savedValue.length());  // set cursor at the end of the value
    }
  }

  @Override
  public void setAttributeValue(@NonNull WeatherAttributeItem weatherAttributeItem) {
    EditText currentEditedView = (EditText) getAttributeView(weatherAttributeItem.getType());
    if (currentEditedView != null) {
      // Writes the display value, not the saved value that fillSavedValue uses.
      currentEditedView.setText(weatherAttributeItem.getDisplayValue(adapterHelper, getContext()));
    } else {
      Logger.error("GetViewForWeatherAttribute returned null");
    }
  }

  private void setTimeText(TimeWeatherAttribute weatherAttribute,
                           WeatherAttribute weatherAttributeType) {
    TextView textView = getTimeView(weatherAttributeType);
    if (textView != null) {
      // The time attribute formats its own time text using the injected date formatter.
      textView.setText(weatherAttribute.getTimeText(getContext(), dateFormatter));
    } else {
      Logger.error("Unimplemented time weather view");
    }
  }

  @Override
  public void showSettingsDialog() {
    // Opens the settings dialog through the base class's child-dialog helper.
    showChildDialog(WeatherSettingsDialog.class);
  }

  @NonNull
  @Override
  public WidgetPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showProviderDialog() {
      // Opens the provider dialog through the base class's child-dialog helper.
      showChildDialog(WeatherProviderDialog.class);
  }

  @Override
  public void clearAttributeFilters(WeatherAttribute weatherAttribute) {
    EditText currentEditedView = (EditText) getAttributeView(weatherAttribute);
    if (currentEditedView != null) {
      // An empty array removes every filter, including the length limit.
      currentEditedView.setFilters(new InputFilter[0]);
    } else {
      Logger.error("GetViewForWeatherAttribute returned null");
    }
  }
}
