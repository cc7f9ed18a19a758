/*
 * Drawer operations DrawerPresenter uses: reading and setting the open state, enabling the drawer,
 * and registering its listener.
 */
package app.viewer.sidebar;

import R.MvpView;

import androidx.drawerlayout.widget.DrawerLayout;

public interface DrawerView extends MvpView {
    boolean isDrawerOpened();

    void addDrawerListener(DrawerLayout.DrawerListener listener);

    void setDrawerEnabled(boolean enabled);

    void setDrawerOpened();

    void setDrawerClosed();
}
