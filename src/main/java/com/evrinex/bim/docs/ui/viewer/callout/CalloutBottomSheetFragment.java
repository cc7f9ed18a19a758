/*
 * Bottom sheet that previews a callout with a title, a thumbnail, and either a view button or a
 * not-available label. newInstance stores the callout and the current file in the arguments.
 * onCreate reads them back, injects dependencies and hands the callout to the presenter before
 * binding this view. setupViews then binds the views, sends taps on the button and thumbnail to
 * the presenter, and fills the title and thumbnail according to the callout type. The presenter
 * later calls updateAvailability to switch between the button and the label, and onDestroy
 * detaches it.
 */
package com.evrinex.bim.docs.ui.viewer.callout;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.callout.CalloutType;
import com.evrinex.bim.docs.data.model.callout.CalloutData;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.ViewerDocument;
import com.evrinex.bim.docs.ui.base.listbottomlist.ListBottomSheetFragment;
import com.evrinex.bim360.docs.R;

import timber.log.Timber;

import util.ImageLoader;
import v5.ViewUtils2;
import utils.MessageUtils;

import errors.ErrorInfo;
public class CalloutBottomSheetFragment extends ListBottomSheetFragment implements CalloutView {

    @BindView(R.id.callout_title)
    TextView calloutTitle;

    @BindView(R.id.callout_view_button)
    View viewButton;

    @BindView(R.id.callout_not_available_title)
    View calloutNotAvailableTitle;

    @BindView(R.id.thumbnail_holder)
    View thumbnailHolder;

    @BindView(R.id.thumbnail_placeholder)
    ImageView thumbnailPlaceholder;

    @BindView(R.id.thumbnail)
    ImageView thumbnail;

    CalloutPresenter presenter;

    ImageLoader thumbnailLoader;

    private CalloutData callout;
    private FileEntity currentFile;

    private void onViewButtonClick(View view) {
        presenter.onViewClicked();
    }

    private void loadModelThumbnail(ViewerDocument modelData) {
        // Sheet thumbnails pass both the file that was open when the sheet was created and the
        // sheet's document. File thumbnails need only the callout's file.
        thumbnailLoader.loadDocumentThumbnail(null, currentFile, modelData, thumbnail, thumbnailPlaceholder);
    }

    private void loadFileThumbnail(FileEntity file) {
        thumbnailLoader.loadFileThumbnail(null, file, thumbnail, thumbnailPlaceholder);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.callout_bottomsheet;
    }

    public static CalloutBottomSheetFragment newInstance(final CalloutData calloutData, final FileEntity file) {
        final Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; a mismatch leaves callout null, and
        // setupViews would then fail on getType.
        args.putParcelable("CALLOUT_WRAPPER_ENTITY", calloutData);
        args.putParcelable("CURRENT_FILE_ENTITY", file);

        final CalloutBottomSheetFragment fragment = new CalloutBottomSheetFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setupViews(View v) {
        // Bind views
        ButterKnife.bind(this, v);

        // Set listeners
        final View.OnClickListener viewButtonListener = this::onViewButtonClick;
        viewButton.setOnClickListener(viewButtonListener);
        // Tapping the thumbnail does the same as tapping the view button.
        thumbnailHolder.setOnClickListener(viewButtonListener);

        // Update view
        final CalloutType type = callout.getType();

        // The placeholder is set for every type, so link callouts, which load no thumbnail, still
        // show their type's image.
        thumbnailPlaceholder.setImageResource(type.getPlaceholderRes());

        switch (type) {
            case CALLOUT_TYPE_SHEET: {
                final ViewerDocument document = callout.getDocument();
                // A missing document or file gives an empty title instead of null.
                final String title = (document != null ? document.getDisplayName() : "");
                calloutTitle.setText(title);
                // Posting runs the load later on the view's message queue, after setupViews
                // returns.
                thumbnail.post(() -> loadModelThumbnail(document));
                break;
            }
            case CALLOUT_TYPE_FILE: {
                final FileEntity file = callout.getFile();
                final String title = (file != null ? file.getDisplayName() : "");
                calloutTitle.setText(title);
                thumbnail.post(() -> loadFileThumbnail(file));
                break;
            }
            case CALLOUT_TYPE_LINK: {
                final String title = callout.getLinkTitle();
                calloutTitle.setText(title);
                break;
            }
            default:
                // Any other type is only logged and its title stays unset.
                Timber.e("Error in callout click %s", callout);
                break;
        }
    }

    @Override
    public void updateAvailability(boolean isAvailable) {
        ViewUtils2.setVisible(isAvailable, viewButton);
        ViewUtils2.setVisible(!isAvailable, calloutNotAvailableTitle);
    }

    @Override
    public void showMessage(ErrorInfo error) {
        MessageUtils.showMessage(getContext(), error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callout = getArguments().getParcelable("CALLOUT_WRAPPER_ENTITY");
        currentFile = getArguments().getParcelable("CURRENT_FILE_ENTITY");

        ViewUtils2.getActivityComponent(getActivity()).inject(this);
        // The callout is set before bindView, keeping that order of presenter calls.
        presenter.setCallout(callout);
        presenter.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Detaches in onDestroy rather than onDestroyView, matching bindView in onCreate.
        presenter.detachView();
        super.onDestroy();
    }
}
