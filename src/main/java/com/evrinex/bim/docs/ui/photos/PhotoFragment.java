/*
 * Shows one photo attachment in a full-size image view, with an error view and an optional panel
 * of dates and capturer. newInstance stores the attachment in the arguments under
 * "photoAttachment", and each later method reads it back from there instead of keeping a field.
 * onCreate fills a shared placeholder drawable. onCreateView inflates and binds the views, routes
 * photo clicks to presenter.c0, hands this view to presenter.V and fills the info panel. The
 * PhotoView methods (loadImage, setPhotoError, showMessage) act on those bound views.
 * onDestroyView calls presenter.R while the views are still bound, and only then unbinds them.
 */
package com.evrinex.bim.docs.ui.photos;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;

import rx.subjects.PublishSubject;
import app.util.ImageLoader;
import app.util.ErrorHandler;
import v5.ViewUtils2;
import errors.ErrorInfo;

public class PhotoFragment extends BaseFragment implements PhotoView {

	@SuppressWarnings("NullableProblems") PhotoPresenter presenter;
	@SuppressWarnings("NullableProblems") ImageLoader imageLoader;

	@BindView(R.id.photo) @SuppressWarnings("NullableProblems") ImageView mPhoto;
	@BindView(R.id.photo_err) @SuppressWarnings("NullableProblems") View mErrView;
	@BindView(R.id.photo_info) @SuppressWarnings("NullableProblems") View mPhotoInfo;
	@BindView(R.id.photo_captured_date) @SuppressWarnings("NullableProblems") TextView mPhotoCapturedDate;
	@BindView(R.id.photo_added_date) @SuppressWarnings("NullableProblems") TextView mPhotoAddedDate;
	@BindView(R.id.photo_captured_by) @SuppressWarnings("NullableProblems") TextView mPhotoCapturedBy;
	private Unbinder unbinder;
	/**
	 * Static, so all instances share one drawable, created by the first onCreate that finds it
	 * null. It fills both drawable slots of the loader call in loadImage.
	 */
	private static Drawable placeholderDrawable;

	private void onPhotoClicked(View view) {
		presenter.c0();
	}

	public static PhotoFragment newInstance(PhotoAttachment photoAttachment) {
		Bundle args = new Bundle();
		args.putParcelable("photoAttachment", photoAttachment);
		PhotoFragment f = new PhotoFragment();
		f.setArguments(args);
		return f;
	}

	private void updatePhotoInfo() {
		// Requires arguments set by newInstance; without them getArguments() returns null and this
		// line throws.
		final PhotoAttachment photoAttachment = getArguments().getParcelable("photoAttachment");
		// The panel shows only when presenter.Z() is true and the parent type is ChecklistItem. If
		// either test fails, the panel is hidden and its text views keep whatever text they had.
		if (!presenter.Z() || !photoAttachment.m().equals(PhotoAttachment.ParentType.ChecklistItem)) {
			mPhotoInfo.setVisibility(View.GONE);
			return;
		}
		mPhotoInfo.setVisibility(View.VISIBLE);

		// Each missing value has its own fallback: a null date picks a separate "empty" string
		// resource, while a null capturer puts an empty string into the same captured-by format.
		final String photoCreatedDate = photoAttachment.h() != null
				? getString(R.string.photo_created_on_date, presenter.X(photoAttachment.h()))
				: getString(R.string.empty_photo_created_on_date);
		final String photoCapturedDate = photoAttachment.a() != null
				? getString(R.string.photo_captured_on_date, presenter.Y(photoAttachment.a()))
				: getString(R.string.empty_photo_captured_on_date);
		final String assetId = photoAttachment.g() != null ? presenter.W(photoAttachment.g()) : "";
		mPhotoCapturedBy.setText(getString(R.string.photo_captured_by, assetId));
		mPhotoCapturedDate.setText(photoCapturedDate);

		mPhotoAddedDate.setText(photoCreatedDate);
	}

	@Override
	public void loadImage(PublishSubject<Boolean> loadCallback) {
		String photoUrl = ((PhotoAttachment) getArguments().getParcelable("photoAttachment")).o();
		// The same placeholder goes into both drawable slots, and loadCallback is handed to the
		// loader unchanged.
		imageLoader.Q0(photoUrl, mPhoto, placeholderDrawable, placeholderDrawable, loadCallback);
	}

	@Override
	public void setPhotoError(boolean isPhotoError) {
		// Opposite flags go to the photo and the error view, so they switch together.
		ViewUtils2.setVisible(!isPhotoError, mPhoto);
		ViewUtils2.setVisible(isPhotoError, mErrView);
	}

	@Override
	public void showMessage(final ErrorInfo message) {
		ErrorHandler.showErrorToast(this.getContext(), message);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Kg().v(this);
		if (placeholderDrawable == null) {
			placeholderDrawable = getResources().getDrawable(R.color.gray_darker, null);
		}
	}

	@SuppressWarnings("NullableProblems")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.photo_fragment, container, false);
		// Binding must come before the click listener, presenter.V and updatePhotoInfo, because
		// all of them use the bound fields. The Unbinder is kept for onDestroyView.
		unbinder = ButterKnife.bind(this, root);

		mPhoto.setOnClickListener(this::onPhotoClicked);

		presenter.V(this);

        updatePhotoInfo();

		return root;
	}

	@Override
	public void onDestroyView() {
		// The presenter is notified first, while the view fields are still set; unbinding
		// afterwards nulls every one of them.
		presenter.R();

		// The null check and the reset keep a second onDestroyView from calling unbind again,
		// which the unbinder would reject with an exception.
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}

		super.onDestroyView();
	}
}
