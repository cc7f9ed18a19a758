/*
 * Marks the view type of the LBS browse screen. It adds nothing to BrowseView.
 */
package app.lbs.browse;

import app.browse.BrowseView;

public interface LbsBrowseView extends BrowseView {
}
