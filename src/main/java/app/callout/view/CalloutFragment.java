/*
 * Shows one callout (sheet, file or link) in a bottom sheet and passes taps to CalloutPresenter,
 * which decides whether to open it. onCreate reads the arguments set by newInstance, hands the
 * callout to the presenter and only then attaches. bindView fills the title and starts the
 * thumbnail load through ImageLoader. The presenter calls setProgressVisible to swap the open
 * button and the card, and onDestroy detaches it.
 */
package app.callout.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.bim.docs.data.model.callout.CalloutType;
import com.evrinex.bim.docs.data.model.callout.CalloutWrapperEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.ui.base.listbottomlist.BaseBottomSheetFragment;

import app.util.AppUtils2;
import app.util.ImageLoader;
import app.util.ErrorHandler;

import errors.ErrorInfo;
import tracing.TraceSection;
import app.res.LayoutIds;
import app.res.ResourceIds;

import app.ui.binding.ItemCardBinding;

import logging.Logger;

public class CalloutFragment extends BaseBottomSheetFragment implements CalloutView {

    CalloutPresenter presenter;

    ImageLoader navigator;

    /** Buttons */
    private View openButton;
    private View cancelButton;
    private View closeButton;

    /** Text views */
    private TextView titleText;

    /** Image views */
    private ImageView thumbnailView;
    private ImageView iconView;

    private CalloutWrapperEntity calloutWrapper;

    private FileEntity currentFile;

    /** Callout binding */
    private ItemCardBinding binding;

    /** bind the views to view instances */
    private void bindViews() {
        titleText = binding.titleText;
        openButton = binding.getRoot().findViewById(ResourceIds.action_button);
        cancelButton = binding.card;
        closeButton = binding.contentLayout;

        thumbnailView = binding.rightIcon;
        iconView = binding.leftIcon;
    }

    /**
     * The keys must match the ones read back in onCreate; both entities travel as Parcelables in
     * the fragment arguments, so they come back when the fragment is recreated.
     */
    public static CalloutFragment newInstance(CalloutWrapperEntity calloutWrapper, FileEntity fileEntity) {
        Bundle args = new Bundle();
        args.putParcelable("CALLOUT_WRAPPER_ENTITY", calloutWrapper);
        args.putParcelable("CURRENT_FILE_ENTITY", fileEntity);
        CalloutFragment fragment = new CalloutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // region BaseBottomSheetFragment implementation
    @Override
    public void bindView(View bundleView) {
        binding = ItemCardBinding.bind(bundleView);
        bindViews();
        openButton.setOnClickListener(view -> handleClick(this, view));
        // A tap on the content layout takes the same path as the open button, so both ask the
        // presenter to open the callout.
        closeButton.setOnClickListener(view -> handleClick(this, view));

        CalloutType calloutType = calloutWrapper.calloutType();
        // The type's empty-state image is set first, so the thumbnail has a placeholder until the
        // loader replaces it.
        thumbnailView.setImageResource(calloutType.getEmptyStateResId());

        switch (calloutType) {
            case CALLOUT_TYPE_SHEET:
                SheetEntity entity = calloutWrapper.calloutSheetEntity();
                // A missing entity leaves the title blank instead of failing, but the null entity
                // is still posted to the loader.
                titleText.setText(entity != null ? entity.title() : "");
                // Posting defers the image load to a later turn of the UI message queue, after
                // binding has returned.
                iconView.post(() -> openSheet(entity));
                break;
            case CALLOUT_TYPE_FILE:
                FileEntity file = calloutWrapper.calloutEntity();
                titleText.setText(file != null ? file.title() : "");
                iconView.post(() -> openFile(file));
                break;
            case CALLOUT_TYPE_LINK:
                String callout = calloutWrapper.getCalloutLinkNoPrefix();
                titleText.setText(callout);
                break;
            default:
                Logger.e("Error in callout click %s", calloutWrapper);
        }
    }

    /**
     * Brackets the click with trace enter and exit; the finally block closes the section even if
     * opening the callout throws.
     */
    private static void handleClick(CalloutFragment fragment, View view) {
        TraceSection.onClickEnter(view);
        try {
            fragment.onOpenClicked(view);
        } finally {
            TraceSection.onClickExit();
        }
    }

    /**
     * Called by the presenter: true hides the open button and shows the card, and false does the
     * reverse, so the two always take opposite states.
     */
    @Override
    public void setProgressVisible(boolean isProgressVisible) {
        // show/hide open button
        AppUtils2.setVisibleOrGone(!isProgressVisible, openButton);

        AppUtils2.setVisibleOrGone(isProgressVisible, cancelButton);
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.fragment_callout;
    }
    // endregion

    // region Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calloutWrapper = getArguments().getParcelable("CALLOUT_WRAPPER_ENTITY");
        currentFile = getArguments().getParcelable("CURRENT_FILE_ENTITY");
        AppUtils2.getActivityComponent(getActivity()).inject(this);
        // setCallout must come before attachView, because attachView subscribes according to the
        // callout's type and would have no callout to read.
        presenter.setCallout(calloutWrapper);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detaching first makes the presenter's late results skip the view whose binding is about
        // to be cleared.
        presenter.detachView();
        binding = null;
        super.onDestroy();
    }
    // endregion

    // region Event Handlers

    private void onOpenClicked(View view) {
        presenter.openCallout();
    }
    // endregion

    // region Helper methods

    /** Display a shot of the selected Sheet */
    private void openSheet(SheetEntity sheet) {
        navigator.loadSheetImage(null, currentFile, sheet, iconView, thumbnailView);
    }

    private void openFile(FileEntity fileEntity) {
        navigator.loadFile(null, fileEntity, iconView, thumbnailView);
    }
    // endregion

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
