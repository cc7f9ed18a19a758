package com.evrinex.bim.docs.ui.web.simpleuri;

import R.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Shows one web page full screen: the page in "data", the page in "fallback_data" if loading it
 * fails, and "title" in the toolbar.
 */
public class SimpleUriActivity extends BaseActivity {

  public static void openWithTitles(Context context, String url, @Nullable String fallbackUrl, String title) {
    Intent intent = new Intent(context, SimpleUriActivity.class);
    intent.putExtra("data", url);
    intent.putExtra("fallback_data", fallbackUrl);
    intent.putExtra("title", title);
    context.startActivity(intent);
  }

  public static void openWithTitle(Context context, String url, String title) {
    openWithTitles(context, url, null, title);
  }

  public static void start(Context context, String url, String title) {
    openWithTitles(context, url, null, title);
  }

  public static void launch(Context context, String url, String title) {
    openWithTitles(context, url, null, title);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After a recreation the fragment is restored by the fragment manager.
    if (findFragmentByClass(SimpleUriFragment.class) == null) {
      Intent intent = getIntent();
      replaceContent(android.R.id.content, SimpleUriFragment.newInstance(
          intent.getStringExtra("data"),
          intent.getStringExtra("fallback_data"),
          intent.getStringExtra("title")));
    }
  }
}
