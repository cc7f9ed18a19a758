/*
 * Binds the weather widget fragment's views on top of the base widget binder. bind returns a
 * binding whose constructor first lets the base binding do its lookups. It then finds twenty views
 * by id and assigns them to the fragment's fields. The edit fields and labels are looked up typed
 * as EditText or TextView, and the containers, rows and button as plain Views. unbind lets the
 * base clear its part first, then sets the same twenty fields to null. Any field added to the
 * fragment with a BindView annotation needs a matching lookup here and a matching reset in unbind.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evrinex.bim.docs.ui.dailylogs.details.widgets.base.BaseWidgetFragment$$ViewBinder;
import com.evrinex.bim360.docs.R;

public class WeatherWidgetFragment$$ViewBinder<T extends WeatherWidgetFragment>
        extends BaseWidgetFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new WeatherWidgetFragmentBinding<>(target, finder, source);
    }

    protected static class WeatherWidgetFragmentBinding<T extends WeatherWidgetFragment>
            extends BaseWidgetUnbinder<T> {

        protected WeatherWidgetFragmentBinding(T target, Finder finder, Object source) {
            // The base constructor runs first, so the base fields are bound before any of the
            // weather fields.
            super(target, finder, source);
            // findRequiredViewAsType also casts the found view to EditText. The quoted field name
            // is only used to describe the field if the lookup fails.
            target.mDescriptionEdit = finder.findRequiredViewAsType(source,
                    R.id.description_edit, "field 'mDescriptionEdit'", EditText.class);
            target.mProviderContainer = finder.findRequiredView(source,
                    R.id.provider_container, "field 'mProviderContainer'");
            target.mProvider = finder.findRequiredViewAsType(source,
                    R.id.provider, "field 'mProvider'", TextView.class);
            // The provider button is stored as a plain View; the fragment only sets its visibility
            // and click listener.
            target.mGetProviderButton = finder.findRequiredView(source,
                    R.id.get_provider_button, "field 'mGetProviderButton'");
            target.mHighestTemperatureEdit = finder.findRequiredViewAsType(source,
                    R.id.highest_temperature_edit, "field 'mHighestTemperatureEdit'", EditText.class);
            target.mHighestTemperatureTime = finder.findRequiredViewAsType(source,
                    R.id.highest_temperature_time, "field 'mHighestTemperatureTime'", TextView.class);
            target.mLowestTemperatureEdit = finder.findRequiredViewAsType(source,
                    R.id.lowest_temperature_edit, "field 'mLowestTemperatureEdit'", EditText.class);
            target.mLowestTemperatureTime = finder.findRequiredViewAsType(source,
                    R.id.lowest_temperature_time, "field 'mLowestTemperatureTime'", TextView.class);
            target.mWindEdit = finder.findRequiredViewAsType(source,
                    R.id.wind_edit, "field 'mWindEdit'", EditText.class);
            target.mPrecipitationEdit = finder.findRequiredViewAsType(source,
                    R.id.precipitation_edit, "field 'mPrecipitationEdit'", EditText.class);
            target.mVisibilityEdit = finder.findRequiredViewAsType(source,
                    R.id.visibility_edit, "field 'mVisibilityEdit'", EditText.class);
            target.mHumidityEdit = finder.findRequiredViewAsType(source,
                    R.id.humidity_edit, "field 'mHumidityEdit'", EditText.class);
            // The location is a TextView and not an EditText. The fragment excludes it from the
            // edit listener setup.
            target.mLocation = finder.findRequiredViewAsType(source,
                    R.id.location, "field 'mLocation'", TextView.class);
            target.mNoteEdit = finder.findRequiredViewAsType(source,
                    R.id.note_edit, "field 'mNoteEdit'", EditText.class);
            // These six row containers are bound as plain Views with no type check.
            target.mHighRL = finder.findRequiredView(source,
                    R.id.high_rl, "field 'mHighRL'");
            target.mLowRL = finder.findRequiredView(source,
                    R.id.low_rl, "field 'mLowRL'");
            target.mWindRL = finder.findRequiredView(source,
                    R.id.wind_rl, "field 'mWindRL'");
            target.mPrecipitationRL = finder.findRequiredView(source,
                    R.id.precipitation_rl, "field 'mPrecipitationRL'");
            target.mVisibilityRL = finder.findRequiredView(source,
                    R.id.visibility_rl, "field 'mVisibilityRL'");
            target.mHumidityRL = finder.findRequiredView(source,
                    R.id.humidity_rl, "field 'mHumidityRL'");
        }

        @Override
        public void unbind() {
            // The target is read into a local before super.unbind runs. Whatever the base unbind
            // does with its own reference, the fields below are still cleared on the same
            // fragment.
            T target = this.target;
            super.unbind();

            // The list mirrors the constructor's lookups one for one, so no view reference
            // outlives the unbinding.
            target.mDescriptionEdit = null;
            target.mProviderContainer = null;
            target.mProvider = null;
            target.mGetProviderButton = null;
            target.mHighestTemperatureEdit = null;
            target.mHighestTemperatureTime = null;
            target.mLowestTemperatureEdit = null;
            target.mLowestTemperatureTime = null;
            target.mWindEdit = null;
            target.mPrecipitationEdit = null;
            target.mVisibilityEdit = null;
            target.mHumidityEdit = null;
            target.mLocation = null;
            target.mNoteEdit = null;
            target.mHighRL = null;
            target.mLowRL = null;
            target.mWindRL = null;
            target.mPrecipitationRL = null;
            target.mVisibilityRL = null;
            target.mHumidityRL = null;
        }
    }
}
