/*
 * Shows one photo attachment full screen; the attachment is passed in through the fragment
 * arguments under the key photoAttachment. The injected PhotoEditPresenter is attached when the
 * view is created and detached when it is destroyed. The presenter drives the screen through the
 * IssueGalleryView methods: showAdminFlag starts the image load and setSelectionEnabled swaps the
 * image with its container. A confirmed single tap is forwarded to presenter.requestRefresh. For
 * checklist item photos that the presenter allows editing, the dates and the creator are shown
 * under the image.
 */
package app.photos;

import R.BaseHostFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import rx.subjects.PublishSubject;
import errors.ErrorInfo;
import app.res.R_color;
import app.res.ResourceIds2;
import app.ui.binding.ZoomableImageBinding;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ImageLoader;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;

public class PhotoDetailFragment extends BaseHostFragment implements IssueGalleryView
{
    /**
     * Used as both the placeholder and the error drawable in showAdminFlag.
     */
    private static Drawable placeholderDrawable;

    /**
     * Package-visible so the members injector in this package can assign it, together with
     * presenter.
     */
    ImageLoader imageLoader;

    PhotoEditPresenter presenter;

    private ZoomableImageBinding binding;
    private ImageView image;
    private View placeholder;

    private TextView createdByText;
    private TextView capturedDateText;
    private TextView createdOnText;
    private View checklistDatesContainer;

    /**
     * Must run after binding is inflated; the binding's generic view names map to this screen's
     * roles, for example counterView holds the captured date and titleView the creator.
     */
    private void bindViews()
    {
        image = binding.zoomImageView;
        placeholder = binding.imageContainer;

        checklistDatesContainer = binding.infoLayout;
        capturedDateText = binding.counterView;
        createdOnText = binding.captionView;
        createdByText = binding.titleView;
    }

    /**
     * The attachment is read back under the same key in showChecklistDates and showAdminFlag, so
     * all three places must use the same key string.
     */
    public static PhotoDetailFragment newInstance(PhotoAttachment photoAttachment)
    {
        Bundle bundle = new Bundle();
        bundle.putParcelable("photoAttachment", photoAttachment);
        PhotoDetailFragment detailFragment = new PhotoDetailFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    private void showChecklistDates()
    {
        PhotoAttachment photoAttachment = getArguments().getParcelable("photoAttachment");
        // Both conditions must hold: the presenter allows editing and the photo is a checklist
        // item; in every other case the whole date block is hidden.
        if (presenter.isEditAllowed() && photoAttachment.type().equals(PhotoAttachment.Type.ChecklistItem))
        {
            checklistDatesContainer.setVisibility(View.VISIBLE);

            // Each missing date falls back to its EMPTY string resource, while a missing creator
            // becomes an empty name inside the created-by text.
            final String createdOnDate = photoAttachment.createdOnDate() != null ?
                    getString(ResourceIds2.PHOTO_CREATED_ON, presenter.formatDateTimeString(photoAttachment.createdOnDate())) :
                    getString(ResourceIds2.PHOTO_CREATED_ON_EMPTY);

            final String capturedDate = photoAttachment.capturedDate() != null ?
                    getString(ResourceIds2.PHOTO_CAPTURED_ON, presenter.formatDateTime(photoAttachment.capturedDate())) :
                    getString(ResourceIds2.PHOTO_CAPTURED_ON_EMPTY);

            final String createdBy = photoAttachment.createdBy() != null ?
                    presenter.formatUserName(photoAttachment.createdBy()) :
                    "";

            createdByText.setText(getString(ResourceIds2.PHOTO_CREATED_BY, createdBy));
            capturedDateText.setText(capturedDate);
            createdOnText.setText(createdOnDate);
        }
        else
        {
            checklistDatesContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectionEnabled(boolean enabled)
    {
        // The two views always take opposite states: enabled shows only the container, disabled
        // shows only the image.
        AppUtils2.setVisibleOrGone(!enabled, image);
        AppUtils2.setVisibleOrGone(enabled, placeholder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must finish before onCreateView, which uses presenter.
        getActivityComponent().injectPhotoDetail(this);

        // lazy load the drawable once; it is shared by all instances
        if (placeholderDrawable == null)
        {
            placeholderDrawable = getResources().getDrawable(R_color.PHOTO_PLACEHOLDER, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        binding = ZoomableImageBinding.inflate(inflater, container, false);
        bindViews();
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e)
            {
                presenter.requestRefresh();
                return true;
            }
        });
        image.setOnTouchListener((v, event) ->
        {
            // forward touches to the tap detector without consuming them
            gestureDetector.onTouchEvent(event);
            return false;
        });
        // Attached before showChecklistDates, which asks the presenter isEditAllowed.
        presenter.attachView(this);
        showChecklistDates();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        presenter.detachView();
        // Dropping the binding releases the view tree from it; the image, placeholder and text
        // fields keep pointing at the old views until the next onCreateView.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showAdminFlag(PublishSubject<Boolean> adminTag)
    {
        PhotoAttachment attachment = getArguments().getParcelable("photoAttachment");
        // adminTag is passed to the loader unchanged.
        imageLoader.loadImageWithDrawables(attachment.url(), image,
                placeholderDrawable, placeholderDrawable, adminTag);
    }

    @Override
    public void showError(ErrorInfo error)
    {
        ErrorHandler.showErrorToast(getContext(), error);
    }
}
