/*
 * Gives typed access to twenty-six child views of a layout whose root is a
 * KeyboardSensitiveRelativeLayout: eight WeatherEditText inputs, seven RelativeLayout containers,
 * eight TextViews, a WeatherSettingsSpinner, an AppBarLayout and a Toolbar. inflate creates the
 * view tree from LayoutIds.dailyLogWeather and delegates to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind resolves the children one id at a time in a fixed
 * order and builds the instance only after every lookup succeeds, so all public fields are
 * non-null on any binding a caller holds. The fields are final, so a binding keeps pointing at the
 * same views for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

import com.evrinex.bim.docs.ui.base.twopanel.KeyboardSensitiveRelativeLayout;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.WeatherEditText;
import com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings.WeatherSettingsSpinner;
import com.google.android.material.appbar.AppBarLayout;

public final class DailyLogWeatherBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it with its specific class, so callers can use that
   * class's own methods without casting.
   */
  @NonNull
  private final KeyboardSensitiveRelativeLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final WeatherEditText startTimeInput;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final WeatherEditText notesInput;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final WeatherEditText temperatureInput;

  @NonNull
  public final RelativeLayout temperatureLayout;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final RelativeLayout humidityLayout;

  @NonNull
  public final WeatherEditText humidityInput;

  @NonNull
  public final TextView humidityUnitView;

  @NonNull
  public final TextView windLabelView;

  @NonNull
  public final WeatherEditText windInput;

  @NonNull
  public final WeatherEditText conditionInput;

  @NonNull
  public final RelativeLayout conditionLayout;

  @NonNull
  public final TextView conditionView;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final WeatherSettingsSpinner settingsSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WeatherEditText pressureInput;

  @NonNull
  public final RelativeLayout pressureLayout;

  @NonNull
  public final WeatherEditText visibilityInput;

  @NonNull
  public final RelativeLayout visibilityLayout;

  /**
   * Private, so bind is the only way to create an instance. The constructor only stores references
   * and checks nothing itself.
   */
  private DailyLogWeatherBinding(@NonNull KeyboardSensitiveRelativeLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView timeView,
      @NonNull WeatherEditText startTimeInput, @NonNull TextView dateView,
      @NonNull RelativeLayout detailsLayout, @NonNull WeatherEditText notesInput,
      @NonNull TextView labelView, @NonNull TextView valueView,
      @NonNull WeatherEditText temperatureInput, @NonNull RelativeLayout temperatureLayout,
      @NonNull TextView unitView, @NonNull RelativeLayout humidityLayout,
      @NonNull WeatherEditText humidityInput, @NonNull TextView humidityUnitView,
      @NonNull TextView windLabelView, @NonNull WeatherEditText windInput,
      @NonNull WeatherEditText conditionInput, @NonNull RelativeLayout conditionLayout,
      @NonNull TextView conditionView, @NonNull RelativeLayout spinnerLayout,
      @NonNull WeatherSettingsSpinner settingsSpinner, @NonNull Toolbar toolbar,
      @NonNull WeatherEditText pressureInput, @NonNull RelativeLayout pressureLayout,
      @NonNull WeatherEditText visibilityInput, @NonNull RelativeLayout visibilityLayout) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.timeView = timeView;
    this.startTimeInput = startTimeInput;
    this.dateView = dateView;
    this.detailsLayout = detailsLayout;
    this.notesInput = notesInput;
    this.labelView = labelView;
    this.valueView = valueView;
    this.temperatureInput = temperatureInput;
    this.temperatureLayout = temperatureLayout;
    this.unitView = unitView;
    this.humidityLayout = humidityLayout;
    this.humidityInput = humidityInput;
    this.humidityUnitView = humidityUnitView;
    this.windLabelView = windLabelView;
    this.windInput = windInput;
    this.conditionInput = conditionInput;
    this.conditionLayout = conditionLayout;
    this.conditionView = conditionView;
    this.spinnerLayout = spinnerLayout;
    this.settingsSpinner = settingsSpinner;
    this.toolbar = toolbar;
    this.pressureInput = pressureInput;
    this.pressureLayout = pressureLayout;
    this.visibilityInput = visibilityInput;
    this.visibilityLayout = visibilityLayout;
  }

  @Override
  @NonNull
  public KeyboardSensitiveRelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds the view tree for LayoutIds.dailyLogWeather and returns it bound. When attachToParent
   * is false, the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static DailyLogWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while a given parent still supplies layout
    // parameters. The explicit addView below does the attaching, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.dailyLogWeather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose descendants carry all twenty-six ids. Nothing is
   * cached between calls, so binding the same root twice yields two objects that point at the same
   * views.
   */
  @NonNull
  public static DailyLogWeatherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's arguments. Changing this order changes
      // which id is reported when several are absent, since only the first missing one reaches the
      // exception.
      id = ResourceIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = ResourceIds.startTimeInput;
      // Assigning to WeatherEditText casts the generic result. A view with this id but of another
      // class therefore throws ClassCastException here rather than reaching the null check.
      WeatherEditText startTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (startTimeInput == null) {
        break missingId;
      }

      id = ResourceIds.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = ResourceIds.detailsLayout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.notesInput;
      WeatherEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = ResourceIds.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ResourceIds.temperatureInput;
      WeatherEditText temperatureInput = ViewBindings.findChildViewById(rootView, id);
      if (temperatureInput == null) {
        break missingId;
      }

      id = ResourceIds.temperatureLayout;
      RelativeLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      // unitView is resolved from ResourceIds.secondaryText, the same id CardInfoBinding uses for
      // its valueView, so both layouts must keep a view with that id.
      id = ResourceIds.secondaryText;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      id = ResourceIds.humidityLayout;
      RelativeLayout humidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (humidityLayout == null) {
        break missingId;
      }

      id = ResourceIds.humidityInput;
      WeatherEditText humidityInput = ViewBindings.findChildViewById(rootView, id);
      if (humidityInput == null) {
        break missingId;
      }

      id = ResourceIds.humidityUnitView;
      TextView humidityUnitView = ViewBindings.findChildViewById(rootView, id);
      if (humidityUnitView == null) {
        break missingId;
      }

      id = ResourceIds.windLabelView;
      TextView windLabelView = ViewBindings.findChildViewById(rootView, id);
      if (windLabelView == null) {
        break missingId;
      }

      id = ResourceIds.windInput;
      WeatherEditText windInput = ViewBindings.findChildViewById(rootView, id);
      if (windInput == null) {
        break missingId;
      }

      id = ResourceIds.conditionInput;
      WeatherEditText conditionInput = ViewBindings.findChildViewById(rootView, id);
      if (conditionInput == null) {
        break missingId;
      }

      id = ResourceIds.conditionLayout;
      RelativeLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = ResourceIds.conditionView;
      TextView conditionView = ViewBindings.findChildViewById(rootView, id);
      if (conditionView == null) {
        break missingId;
      }

      id = ResourceIds.spinnerLayout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = ResourceIds.settingsSpinner;
      WeatherSettingsSpinner settingsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (settingsSpinner == null) {
        break missingId;
      }

      // The toolbar is checked after the condition and spinner views. For example, a layout
      // lacking both the toolbar and spinnerLayout reports spinnerLayout.
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.pressureInput;
      WeatherEditText pressureInput = ViewBindings.findChildViewById(rootView, id);
      if (pressureInput == null) {
        break missingId;
      }

      id = ResourceIds.pressureLayout;
      RelativeLayout pressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressureLayout == null) {
        break missingId;
      }

      id = ResourceIds.visibilityInput;
      WeatherEditText visibilityInput = ViewBindings.findChildViewById(rootView, id);
      if (visibilityInput == null) {
        break missingId;
      }

      id = ResourceIds.visibilityLayout;
      RelativeLayout visibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLayout == null) {
        break missingId;
      }

      // The root is cast last. A root of another class fails with ClassCastException only after
      // all children were found, not with the missing-view message.
      return new DailyLogWeatherBinding((KeyboardSensitiveRelativeLayout) rootView, appBarLayout, timeView, startTimeInput, dateView, detailsLayout, notesInput, labelView, valueView, temperatureInput, temperatureLayout, unitView, humidityLayout, humidityInput, humidityUnitView, windLabelView, windInput, conditionInput, conditionLayout, conditionView, spinnerLayout, settingsSpinner, toolbar, pressureInput, pressureLayout, visibilityInput, visibilityLayout);
    }
    // For example, if pressureLayout is absent but every earlier view exists, id holds
    // ResourceIds.pressureLayout here, and the message ends with that id's resource name in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
