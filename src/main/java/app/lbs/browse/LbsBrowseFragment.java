/*
 * A browse screen for LBS entities, set up by two argument flags, modal and document, that decide
 * both the view mode and the picker fragment shown as its content. onCreate injects the presenter
 * and reads the flags. onCreateView attaches the view to the presenter, onDestroyView detaches it,
 * and back presses are handed to the presenter.
 */
package app.lbs.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.browse.BrowseFragment;
import app.browse.BrowsePresenter;
import app.data.repository.LbsLocationList;
import app.lbs.picker.LbsPickerFragment;
import R.BackPressHandler;
import app.res.StringIds;
import app.state.LbsSelectionHolder;
import app.state.ModeCache;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

public class LbsBrowseFragment extends BrowseFragment<LbsEntity, LbsBrowseView, LbsSelectionHolder,
        LbsLocationList> implements LbsBrowseView, BackPressHandler {

    /**
     * Package-private so LbsBrowseFragmentMembersInjector can set it. It is filled during
     * onCreate.
     */
    LbsBrowsePresenter presenter;

    /**
     * Both flags stay false until onCreate reads them from the arguments. Calls made earlier see
     * the REGULAR mode and a non-modal, non-document picker.
     */
    private boolean modal = false;
    private boolean document = false;

    public static LbsBrowseFragment newInstance(boolean modal) {
        return newInstance(modal, false);
    }

    public static LbsBrowseFragment newInstance(boolean modal, boolean document) {
        Bundle args = new Bundle();

        // These keys must match the ones read in onCreate.
        args.putBoolean("modal", modal);
        args.putBoolean("document", document);

        final LbsBrowseFragment fragment = new LbsBrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(StringIds.lbsBrowseTitle);
    }

    @Override
    public String getSubtitle() {
        return getString(StringIds.lbsBrowseSubtitle);
    }

    @Override
    public ModeCache.ViewMode getViewMode() {
        // Document takes precedence. With document=true and modal=true the mode is DOCUMENT. With
        // only modal=true it is MODAL, and with neither it is REGULAR.
        return document ?
                ModeCache.ViewMode.DOCUMENT :
                modal ? ModeCache.ViewMode.MODAL : ModeCache.ViewMode.REGULAR;
    }

    @Override
    public BrowsePresenter<LbsEntity, LbsBrowseView, LbsSelectionHolder, LbsLocationList> getLbsPresenter() {
        return presenter;
    }

    @Override
    public Fragment getContentFragment() {
        // A new picker fragment is built on each call, with the same flags this screen has.
        return LbsPickerFragment.newInstance(modal, document);
    }

    protected boolean isModal() {
        return modal;
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        getActivityComponent().inject(this);

        Bundle args = getArguments();
        // A fragment built without arguments keeps both flags false.
        if (args != null) {
            modal = args.getBoolean("modal", false);
            document = args.getBoolean("document", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        View view = super.onCreateView(inflater, container, savedState);
        // The presenter is attached only after the superclass has built the view. Its attachView
        // starts subscriptions that update this view.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the superclass tears down the view stops presenter updates from
        // reaching a view that is going away.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public boolean handleBackPress(boolean handled) {
        // Returns what the presenter decides. False means the back press is left to the caller.
        return presenter.handleBackPress(handled);
    }
}
