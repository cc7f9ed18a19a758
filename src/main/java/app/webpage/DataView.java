package app.webpage;

import mvp.MvpView;

public interface DataView extends MvpView {
    /**
     * Returns either a URL or raw page content; may return null.
     */
    String getData();
}
