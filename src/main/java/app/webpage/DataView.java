package app.webpage;

import R.MvpView;

public interface DataView extends MvpView {
    /**
     * Returns either a URL or raw page content; may return null.
     */
    String getData();
}
