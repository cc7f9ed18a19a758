/*
 * Weather widget screen that renders a map of weather attributes into fixed binding views and
 * routes edits back to the injected WeatherWidgetPresenter. showItems fills the fields and wires
 * the focus, row-click and edit-finished listeners. When a field gains focus, the attribute is
 * selected in the presenter, which calls back showAttributeItem to set the value, focus the field
 * and install input filters. When a field loses focus, its typed text goes to onAttrValueChanged.
 * The presenter also drives validation resets, the unit dialogs, the discard confirmation and the
 * loading state. presenter, unitsProvider and formatter stay null until onCreate runs the
 * component injection.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import dailylogs.weather.presenter.WeatherWidgetView;
import dailylogs.weather.presenter.WeatherWidgetPresenter;

import norrinix.LabeledAttr;
import norrinix.LocationAttr;
import norrinix.WeatherAttribute;

import app.ui.binding.DailyLogWeatherBinding;

import R.BackPressHandler;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.data.model.dailylog.widgets.weather.NorriNix;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.MeasurementUnitDialogFragment;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.TemperatureUnitDialogFragment;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Map;

import app.util.AppUtils;
import app.util.ViewHelpers;
import app.util.DateUtils;
import app.util.Dialogs;

import com.evrinex.bim360.docs.R;

import logging.Logger;

import app.prefs.SettingsRepository;

import dailylog.ui.BaseMvpFragment;
import dailylog.ui.BaseWidgetPresenter;

/**
 * The weather daily log widget. Displays weather details for the daily log in a form whose
 * fields can be edited unless they are disabled.
 */
public class WeatherFragment extends BaseMvpFragment<DailyLogWeatherBinding> implements
		WeatherWidgetView, BackPressHandler, WeatherEditText.OnEditFinishedListener {

	//region Injected members
	WeatherWidgetPresenter presenter;
	/**
	 * Used only to build the temperature unit labels in setUnitText.
	 */
	DateUtils unitsProvider;
	/**
	 * Passed to every attribute call that displays, formats or validates a value.
	 */
	SettingsRepository formatter;
	//endregion

	private Dialog dialog;

	/**
	 * The flag is handed to withActionButtonShowBack together with the new instance, and that
	 * call's result is returned.
	 */
	public static WeatherFragment newInstance(boolean showBackButton) {
		return withActionButtonShowBack(new WeatherFragment(), showBackButton);
	}

	@Override
	public void showItems(Map<NorriNix, WeatherAttribute> items,
												boolean isReadOnly,
												NorriNix selectedAttr,
												boolean isBusy) {

		binding.conditionView.setText(R.string.daily_log_weather_condition_title);

		// The cast and the calls below expect the map to hold a LocationAttr under LOCATION.
		LocationAttr locationAttr = (LocationAttr) items.get(NorriNix.LOCATION);

		boolean isLocationValueEmpty = AppUtils.isNullOrEmpty(locationAttr.getDisplayValue(formatter, getContext()));
		// The date view is shown only when the location uses the current position, its display
		// text is not empty, and the form is neither read-only nor busy. Clicking it asks the
		// presenter to dismiss the attribute dialog.
		AppUtils.setVisibleOrGone(
				(locationAttr.isUseCurrentLocation() && !isLocationValueEmpty)
						&& !isReadOnly
						&& !isBusy,
				binding.dateView);
		binding.dateView.setOnClickListener(v -> onCloseClick(this, v));

		// Types with no mapped view are logged and skipped, so the remaining attributes still
		// render.
		for (WeatherAttribute attr : items.values()) {
			NorriNix type = attr.getType();

			TextView editText = getViewForWeatherAttribute(type);
			if (editText == null) {
				Logger.e("Error loading the view for weather attribute,"
						+ " getViewForWeatherAttribute() returned null");
			} else {
				if (type != selectedAttr) {
					//the selected attribute is being edited, so its text is left as it is
					editText.setText(attr.getDisplayValue(formatter, getContext()));
					if (attr.isTemperature()) {
						setUnitText((LabeledAttr) attr, type);
					}
				}

				// Editability follows isRequired(); false leaves the field disabled, with no focus
				// or row listeners.
				boolean enabled = attr.isRequired();
				//location is shown as text only and is not edited here
				if (type != NorriNix.LOCATION) {
					bindEditText(type, (WeatherEditText) editText, enabled);
				}
			}
		}
	}

	/**
	 * Fixed mapping from attribute type to its view. A null type, or a type with no case, gives
	 * null, and an unmapped type is also logged. LOCATION maps to valueView, which showItems only
	 * sets text on.
	 */
	@Nullable
	private TextView getViewForWeatherAttribute(@Nullable NorriNix norriNix) {
		if (norriNix == null) return null;

		switch (norriNix) {
			case NOTE:
				return binding.notesInput;
			case HUMIDITY:
				return binding.humidityInput;
			case LOWEST_TEMPERATURE:
				return binding.startTimeInput;
			case HIGHEST_TEMPERATURE:
				return binding.temperatureInput;
			case PRECIPITATION:
				return binding.pressureInput;
			case WIND:
				return binding.windInput;
			case VISIBILITY:
				return binding.visibilityInput;
			case DESCRIPTION:
				return binding.conditionInput;
			case LOCATION:
				return binding.valueView;
			default:
				Logger.e("Unimplemented weather attribute");
				return null;
		}
	}

	/**
	 * Only the two temperature types have a unit label view; any other type is logged and returns
	 * null.
	 */
	@Nullable
	private TextView getTemperatureView(@Nullable NorriNix norriNix) {

		if (norriNix == null) return null;

		switch (norriNix) {
			case HIGHEST_TEMPERATURE:
				return binding.unitView;
			case LOWEST_TEMPERATURE:
				return binding.labelView;
			default:
				Logger.e("Unimplemented time weather view");
				return null;
		}
	}

	/**
	 * Gaining focus selects the attribute and passes along whether state is already saved. Losing
	 * focus reports the field's current text as the new value, but this is skipped once state has
	 * been saved.
	 */
	private void onFocusChanged(NorriNix type, EditText editText, View v, boolean hasFocus) {
		if (hasFocus) {
			presenter.selectAttr(type, isStateSaved());
		} else {
			if (!isStateSaved()) {
				presenter.onAttrValueChanged(type, editText.getText().toString());
			}
		}
	}

	/**
	 * Captures the attribute so that every edit is checked against it by filterInput.
	 */
	private InputFilter createInputFilter(@NonNull WeatherAttribute norriNix) {
		return (source, start, end, dest, dstart, dend) ->
				filterInput(norriNix, source, start, end, dest, dstart, dend);
	}

	/**
	 * Follows the InputFilter contract: null accepts the change, an empty string drops the
	 * inserted text, and any other sequence replaces it. line is built by AppUtils.replaceRange
	 * from the edit. More than one character after the first dot is rejected, so a line of 12.53
	 * returns an empty string while 12.5 goes on to isValidInput. A single non-digit character,
	 * such as a lone minus, is accepted without validation. A NumberFormatException from
	 * validation drops the input.
	 */
	private CharSequence filterInput(WeatherAttribute norriNix,
																	 CharSequence source,
																	 int start,
																	 int end,
																	 Spanned dest,
																	 int dstart,
																	 int dend) {

		String line = AppUtils.replaceRange(source, dest, dstart, dend);
		if (line.contains(".")) {
			//to identify if user tries to put more than 1 number after dot
			int dotPos = line.indexOf('.');
			if (line.substring(dotPos + 1).length() > 1) {//decimal places
				return "";
			}
		}
		if (line.length() == 1 && !Character.isDigit(line.charAt(0))) {
			return null;
		}
		try {
			if (!norriNix.isValidInput(formatter, getContext(), line)) {
				//on deletion keep the replaced text, otherwise drop the input
				if (TextUtils.isEmpty(source)) {
					return dest.subSequence(dstart, dend);
				} else {
					return "";
				}
			}
		} catch (NumberFormatException e) {
			Logger.e("Error parsing string to double");
			return "";
		}
		return null;
	}

	private void bindEditText(NorriNix type,
														WeatherEditText editText,
														boolean isEnabled) {
		// Set on every non-location field, whether enabled or not.
		editText.setOnEditFinishedListener(this);

		bindFocusListener(editText, type, isEnabled);
		bindRowClick(editText, isEnabled);
	}

	private void bindFocusListener(EditText editText,
																 NorriNix type,
																 boolean isEnabled) {
		if (isEnabled) {
			editText.setOnFocusChangeListener((v, hasFocus) ->
					onFocusChanged(type, editText, v, hasFocus));
		} else {
			// Disabled fields get no focus listener, so they never select an attribute or report a
			// value.
			editText.setEnabled(false);
		}
	}

	private void bindRowClick(EditText editText, boolean isEnabled) {
		// The click target is the field's parent row, so that parent must be a View.
		if (isEnabled) {
			((View) editText.getParent()).setOnClickListener(v ->
					onRowClicked(editText, v));
		}
	}

	@Override
	public void showEditing(NorriNix type) {
		EditText editText = (EditText) getViewForWeatherAttribute(type);
		if (editText != null) {
			// An empty array removes any numeric or length filter that applyFilters installed.
			editText.setFilters(new InputFilter[0]);//reset filters
		} else {
			Logger.e("GetViewForWeatherAttribute returned null");
		}
	}

	@Override
	public void showAttributeItem(NorriNix type, WeatherAttribute norriNix, boolean overrideItem) {

		EditText editText = (EditText) getViewForWeatherAttribute(type);

		if (editText != null) {
			if (norriNix == null) {
				Logger.e("Current item is null");
				return;
			}

			// The value is written before applyFilters runs because setText passes text through
			// installed filters; this order keeps the formatted value from being checked against
			// the new ones.
			if (overrideItem) {
				applyValue(editText, norriNix);
			}

			ViewHelpers.focusEditTextDelayed(editText, true);
			applyFilters(editText, norriNix);

		} else {
			Logger.e("Current edited view is null ");
		}
	}

	@Override
	public void showValidationError(@NonNull WeatherAttribute norriNix) {
		EditText editText = (EditText) getViewForWeatherAttribute(norriNix.getType());

		if (editText != null) {
			//sets actual value if it failed validation
			editText.setText(norriNix.getDisplayValue(
					formatter, getContext()));
		} else {
			Logger.e("GetViewForWeatherAttribute returned null");
		}
	}

	/**
	 * When the attribute is neither numeric nor multiline, setFilters is not called, so any
	 * filters already on the field stay.
	 */
	private void applyFilters(@NonNull EditText v, @NonNull WeatherAttribute norriNix) {
		ArrayList<InputFilter> filters = new ArrayList<>();
		if (norriNix.isNumeric()) {
			filters.add(createInputFilter(norriNix));
		}
		if (norriNix.isMultiline()) {
			filters.add(new InputFilter.LengthFilter(norriNix.getMaxLength()));
		}

		if (filters.size() > 0) {
			v.setFilters(filters.toArray(new InputFilter[filters.size()]));
		}
	}

	private void applyValue(@NonNull EditText v, @NonNull WeatherAttribute norriNix) {
		String value = norriNix.getFormattedValue(formatter, getContext());
		if (value != null) {
			v.setText(value);
			// Puts the cursor after the inserted text; a null formatted value leaves the field
			// unchanged.
			v.setSelection(value.length());
		}
	}

	/**
	 * Only hides the keyboard; no popup is shown here.
	 */
	@Override
	public void showSettingsPopup() {
		ViewHelpers.hideKeyboard(getActivity());
	}

	@Override
	public void setLoading(boolean loading) {
		// Loading hides this fragment's keyboard; otherwise focus is cleared from the activity.
		if (loading) {
			ViewHelpers.hideFragmentKeyboard(this);
		} else {
			ViewHelpers.clearFocus(getActivity());
		}
	}

	@Override
	public void refreshUnits() {
		MeasurementUnitDialogFragment unitDialogFragment = new MeasurementUnitDialogFragment();
		// The class name serves as the tag, matching the class that closeUnitsSettings gives
		// removeChildFragment.
		unitDialogFragment.show(getChildFragmentManager(), MeasurementUnitDialogFragment.class.getName());
	}

	@Override
	public void closeUnitsSettings() {
		removeChildFragment(MeasurementUnitDialogFragment.class);
	}

	@Override
	public void refreshTemperature() {
		TemperatureUnitDialogFragment temperatureUnitDialogFragment = new TemperatureUnitDialogFragment();
		temperatureUnitDialogFragment.show(getChildFragmentManager(), TemperatureUnitDialogFragment.class.getName());
	}

	@Override
	public void closeTemperatureSettings() {
		removeChildFragment(TemperatureUnitDialogFragment.class);
	}

	private void setUnitText(LabeledAttr norriNix, NorriNix type) {
		TextView labelView = getTemperatureView(type);
		if (labelView != null) {
			labelView.setText(norriNix.getLabel(getContext(), unitsProvider));
		} else {
			Logger.e("Unimplemented time weather view");
		}
	}

	@Override
	public void onEditFinished(boolean result) {
		// result is true after the keyboard's Done action and false after back, and is forwarded
		// unchanged.
		presenter.setLoadingState(result);
	}

	private static void onRowClicked(EditText editText, View v) {
		// Callback.onClick_EXIT() sits in finally so it follows Callback.onClick_ENTER(v) even if clearing the focus throws.
		com.dynatrace.android.callback.Callback.onClick_ENTER(v);
		try {
			clearRowFocus(editText, v);
		} finally {
			com.dynatrace.android.callback.Callback.onClick_EXIT();
		}
	}

	private static void clearRowFocus(EditText editText, View v) {
		ViewHelpers.focusEditTextDelayed(editText, false);
	}

	private static void onCloseClick(WeatherFragment fragment, View v) {
		// Callback.onClick_EXIT() sits in finally so it follows Callback.onClick_ENTER(v) even if the presenter call throws.
		com.dynatrace.android.callback.Callback.onClick_ENTER(v);
		try {
			fragment.dismissAttrDialog(v);
		} finally {
			com.dynatrace.android.callback.Callback.onClick_EXIT();
		}
	}

	/**
	 * Notifies presenter to dismiss attribute dialog
	 */
	private void dismissAttrDialog(View v) {
		presenter.dismissAttrDialog();
	}

	private void onDiscardConfirmed(DialogInterface dialog, int which) {
		presenter.fetchWidget();
		dialog.dismiss();
	}

	private static void onDiscardCancelled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	@Override
	@NonNull
	protected DailyLogWeatherBinding createBinding(@NonNull LayoutInflater inflater,
																								 @Nullable ViewGroup container) {
		// Inflated without attaching to the container, since a fragment's view is returned
		// unattached.
		return DailyLogWeatherBinding.inflate(inflater, container, false);
	}

	@NonNull
	@Override
	protected View getDiscardButton() {
		// Found by id under the binding root rather than through a binding field.
		return binding.getRoot().findViewById(R.id.button_discard);
	}

	@NonNull
	@Override
	protected View getRetryButton() {
		return binding.getRoot().findViewById(R.id.button_retry);
	}

	@NonNull
	@Override
	protected TextView getProjectNameView() {
		return binding.timeView;
	}

	@NonNull
	@Override
	protected View getSyncStatusIcon() {
		return binding.getRoot().findViewById(R.id.sync_status_icon);
	}

	@Override
	@NonNull
	protected AppBarLayout getAppBar() {
		return binding.appBarLayout;
	}

	@Override
	@NonNull
	protected Toolbar getToolbarView() {
		return binding.toolbar;
	}

	@Override
	public void hideDialog() {
		// Builds and shows the discard confirmation only when no earlier dialog is still showing,
		// so repeated calls do not stack dialogs.
		if (dialog == null || !dialog.isShowing()) {
			dialog = Dialogs.createYesNoDialog(getContext(),
					R.string.daily_log_attribute_discard_tile,
					R.string.daily_log_attribute_discard_message,
					R.string.daily_log_attribute_discard_positive,
					R.string.daily_log_attribute_discard_negative,
					this::onDiscardConfirmed,
					WeatherFragment::onDiscardCancelled);
			dialog.show();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must follow super.onCreate and come before any use of presenter, unitsProvider or
		// formatter, which stay null until injected.
		getActivityComponent().inject(this); //inject dependencies into this fragment
	}

	@NonNull
	@Override
	public BaseWidgetPresenter getPresenter() {
		return presenter;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public boolean handleBackPress(boolean onlyCheckIfCanHandleBack) {
		// The argument is not read; whatever presenter.submit() returns is reported as whether
		// back was handled.
		boolean backHandled = presenter.submit();

		return backHandled;
	}

}
