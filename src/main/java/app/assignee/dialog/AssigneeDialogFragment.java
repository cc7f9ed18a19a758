/*
 * Picker fragment for assignees that gets its presenter by injection in onCreate and forwards back
 * presses to it.
 */
package app.assignee.dialog;

import R.BackPressHandler;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.picker.PickerFragment;

public class AssigneeDialogFragment extends PickerFragment implements BackPressHandler {

    public AssigneeDialogPresenter presenter4;

    public static PickerFragment newInstance(PickerFragment.PickerMode pickerMode, boolean singleSelect) {
        // The arguments are passed through setArguments so that they survive when the framework
        // recreates the fragment.
        Bundle b = PickerFragment.createArguments(pickerMode, singleSelect);

        final PickerFragment d = new AssigneeDialogFragment();
        d.setArguments(b);

        return d;
    }
    @Override public boolean handleBackPress(boolean longPress) {
        // presenter4 is null until onCreate has run the injection.
        return presenter4.handleBackPress(longPress);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

}
