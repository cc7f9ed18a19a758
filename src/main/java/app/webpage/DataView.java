/*
 * Web fragment view that also supplies the URL or raw content to load.
 */
package app.webpage;

import com.evrinex.bim.docs.ui.web.base.WebFragmentView;

public interface DataView extends WebFragmentView {
    String getData();
}
