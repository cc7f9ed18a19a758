/*
 * Binds the weather card's views. After the base unbinder fills the shared card views, the
 * constructor looks up six TextViews: the description, the high and low values, their separate
 * unit labels, and the location. The adapter writes the rounded numbers into the value views and
 * the unit abbreviations into the unit views. unbind clears the base fields, then these six.
 */
package com.evrinex.bim.docs.ui.dailylogs.list;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim360.docs.R;

public class DailyLogWidgetListAdapter$WeatherWidgetViewHolder$$ViewBinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.WeatherWidgetViewHolder> extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter$WidgetViewHolder$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call looks the views up again from source and returns a fresh unbinder tied to that
    // target.
    return new WeatherWidgetViewHolderUnbinder<>(target, finder, source);
  }

  protected static class WeatherWidgetViewHolderUnbinder<T extends com.evrinex.bim.docs.ui.dailylogs.list.DailyLogWidgetListAdapter.WeatherWidgetViewHolder> extends WidgetViewHolderUnbinder<T> {
    protected WeatherWidgetViewHolderUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
      target.temperatureHigh = finder.findRequiredViewAsType(source, R.id.temperature_high, "field 'temperatureHigh'", TextView.class);
      target.temperatureLow = finder.findRequiredViewAsType(source, R.id.temperature_low, "field 'temperatureLow'", TextView.class);
      target.temperatureHighUnit = finder.findRequiredViewAsType(source, R.id.temperature_high_unit, "field 'temperatureHighUnit'", TextView.class);
      target.temperatureLowUnit = finder.findRequiredViewAsType(source, R.id.temperature_low_unit, "field 'temperatureLowUnit'", TextView.class);
      target.location = finder.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    }

    @Override public void unbind() {
      // Captured before super.unbind, which nulls this.target; a second unbind throws there before
      // any of these fields are cleared.
      T target = this.target;

      super.unbind();

      target.description = null;
      target.temperatureHigh = null;
      target.temperatureLow = null;
      target.temperatureHighUnit = null;
      target.temperatureLowUnit = null;
      target.location = null;
    }
  }
}
