package com.evrinex.bim.docs.ui.web.simpleuri;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.web.base.WebFragmentView;

public interface SimpleUriView extends WebFragmentView {

  /**
   * @return a URL or the HTML of the page to show; may be null
   */
  @Nullable
  String getData();
}
