/*
 * A popup-style spinner that lists the weather settings rows and hands the user's choices to
 * WeatherSettingsPresenter. The presenter is injected in each constructor, attached when the view
 * joins a window and detached when it leaves, so rows arrive only while the view is on screen.
 * Each batch of rows from the presenter replaces the adapter. Selecting a row forwards its type to
 * the presenter. Opening the popup first posts a popup-shown event, then applies a fixed width,
 * offsets and right gravity.
 */
package com.evrinex.bim.docs.ui.dailylogs.details.widgets.weather.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinex.views.customspinner.CustomSpinnerAdapter;

import java.util.List;

import errors.ErrorInfo;
import R.InjectedSpinner;
import app.ids.ColorIds;
import app.ids.DimenIds;
import app.ids.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import app.util.AppUtils2;
import app.util.ErrorHandler;

public class WeatherSettingsSpinner extends InjectedSpinner<WeatherSettingsItem> implements WeatherSettingsView {

  /**
   * Package-private for the members injector; it is assigned in the constructors, before any
   * attach or popup call can use it.
   */
  WeatherSettingsPresenter presenter;

  public WeatherSettingsSpinner(Context context) {
    super(context);
    initPresenter();
  }

  public WeatherSettingsSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPresenter();
  }

  private void initTitle() {
    // Hides the base spinner's title view, so only the rows are shown.
    AppUtils2.setGone(mTitle);
  }

  private void initPresenter() {
    getComponent().inject(this);
  }

  private static void bindItemView(View itemView, WeatherSettingsItem item, boolean isCurrentPopupItem) {
    TextView txtName = itemView.findViewById(android.R.id.text1);
    TextView txtValue = itemView.findViewById(ViewIds.txtValue);
    // The row name comes from the type's label resource, and the value text comes from the item's
    // resolved label.
    txtName.setText(item.getType().getLabelRes());
    txtValue.setText(item.getLabel());
  }

  private void onItemSelected(WeatherSettingsItem item) {
    presenter.onItemSelected(item.getType());
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);
    initTitle();
  }

  @Override
  protected void showPopup() {
    // Posts the shown event before the popup opens, then sizes and positions the popup from
    // dimension resources ahead of the base display call.
    presenter.onPopupShown();
    mPopup.setContentWidth((int) getResources().getDimension(DimenIds.settings_list_popup_width));
    mPopup.setHorizontalOffset((int) getResources().getDimension(DimenIds.settings_list_popup_offsetx));
    mPopup.setVerticalOffset((int) getResources().getDimension(DimenIds.settings_list_popup_offsety));
    mPopup.setDropDownGravity(Gravity.RIGHT);
    super.showPopup();
  }

  @Override
  protected Drawable getDropDownListBackground() {
    // The cast requires the drawable resource to be a GradientDrawable; its fill is then set to
    // the popup background color.
    GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(getContext(), DrawableIds.settings_popup_background);
    //noinspection ConstantConditions
    background.setColor(ContextCompat.getColor(getContext(), ColorIds.settings_popup_background_color));
    return background;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.attachView(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Detaches the presenter first, ending its subscription before the base class tears the view
    // down.
    presenter.detachView();
    super.onDetachedFromWindow();
  }

  @Override
  protected boolean shouldShowSelection() {
    return false;
  }

  @Override
  public void showError(ErrorInfo errorInfo) {
    ErrorHandler.showErrorToast(getContext(), errorInfo);
  }

  @Override
  public void showItems(List<WeatherSettingsItem> items) {
    // A fresh adapter on every call, so each update from the presenter fully replaces the rows and
    // the selection listener.
    CustomSpinnerAdapter<WeatherSettingsItem> adapter =
        new CustomSpinnerAdapter<>(LayoutIds.item_weather_setting, WeatherSettingsSpinner::bindItemView);

    adapter.setItems(items);
    setOnItemSelectedListener(this::onItemSelected);
    setAdapter(adapter);
  }
}
