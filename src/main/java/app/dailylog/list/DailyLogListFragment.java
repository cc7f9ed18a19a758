package app.dailylog.list;

import app.dailylog.DailyLogFragment;

import android.os.Bundle;

/**
 * The daily log list, opened as the second pane of the daily log modal. Like the other modal
 * panes, it keeps the flag under "isActionButtonShowBack" in its arguments.
 */
public class DailyLogListFragment extends DailyLogFragment {

    public static DailyLogListFragment newInstance(boolean isActionButtonShowBack) {
        DailyLogListFragment fragment = new DailyLogListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isActionButtonShowBack", isActionButtonShowBack);
        fragment.setArguments(args);
        return fragment;
    }
}
