/*
 * Builds the fill-style list from MarkupState and stores the picked style back as the fill
 * opacity. attachView draws once, then subscribes to fill opacity and fill color so that a change
 * in either rebuilds the list.
 */
package com.evrinex.bim.docs.ui.viewer.markup.fill;

import R.BasePresenter;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;
import com.evrinex.bim.docs.ui.viewer.markup.colorpalette.MarkupColor;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

import rx.Observable;

public class FillPresenter extends BasePresenter<FillView> {

  private final MarkupState mViewerMarkupState;

  public FillPresenter(MarkupState markupState) {
    mViewerMarkupState = markupState;
  }

  private void updateFills() {
    if (isViewAttached()) {
      MarkupColor markupColor = mViewerMarkupState.getFillColor();

      List<FillItem> fillItems = new ArrayList<>();
      for (FillStyle fillStyle : FillStyle.values()) {
        // One item per FillStyle in declaration order, all sharing the current fill color; only
        // the style equal to the stored fill opacity is selected.
        fillItems.add(new FillItem(fillStyle, markupColor, fillStyle.equals(mViewerMarkupState.getFillOpacity())));
      }

      getMvpView().setItems(fillItems);
    }
  }

  /**
   * The pair's values are unused; updateFills re-reads both from state.
   */
  private void onStateChanged(Pair pair) {
    updateFills();
  }

  private void subscribeState() {
    // The first combined emission is skipped because attachView has just drawn from the same
    // state.
    attachSubscription(Observable.combineLatest(
            mViewerMarkupState.observeFillOpacity(),
            mViewerMarkupState.observeFillColor(),
            Pair::new
        ).skip(1)
            .compose(AppUtils2.getIoMainTransformer())
            .subscribe(this::onStateChanged)
    );
  }

  @Override
  public void attachView(FillView view) {
    super.attachView(view);

    updateFills();

    subscribeState();
  }

  public void setFillType(FillStyle item) {
    mViewerMarkupState.setFillOpacity(item);
  }
}
