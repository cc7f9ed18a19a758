/*
 * Drawing screen for marking up a photo: toolbar choices from the base class (tool, stroke width,
 * color, undo, redo) go to a DrawableImageView, while save, discard and back are handed to
 * MarkupPresenter. onCreateView inflates and binds the view, then injects the presenter and
 * attaches itself, so the presenter can push the image back through showBitmap; detachView runs in
 * onDestroyView. Undo and redo availability is read from the image view after each undo, redo and
 * touch release and fed into the toolbar's button state.
 */
package app.markup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;

import errors.ErrorInfo;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

public class MarkupFragment extends MarkupToolbarFragment implements MarkupView {


    MarkupPresenter presenter;

    private DrawableImageView imageView;
    private View loadingView;

    /**
     * Widens the base class's protected isDirty to public so the fragment satisfies MarkupView,
     * which the presenter queries on back press.
     */
    @Override
    public boolean isDirty() {
        return super.isDirty();
    }

    @Override
    protected void setStrokeWidth(int width) {
        // Toolbar widths are in dip; they are converted to pixels for the current display before
        // reaching the image view.
        imageView.setStrokeWidth(ViewHelpers.dipToPixels(getActivity(), width));
    }

    @Override
    protected void setColor(int color) { imageView.setStrokeColor(color); }

    @Override
    protected void onDiscard() { presenter.onDiscardRequested(); }

    @Override
    protected void onUndoRedo(UndoRedoAction action) {
        // After each step the toolbar is refreshed, so the undo and redo buttons and the dirty
        // flag match the image view's history.
        switch (action) {
            case UNDO:
                imageView.undo();
                updateToolbarState();
                break;
            case REDO:
                imageView.redo();
                updateToolbarState();
                break;
        }
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        timber.log.Timber.d("loadBitmap: %s", bitmap );
        imageView.setImageBitmap(bitmap);
        // The loading indicator is hidden only once a bitmap arrives, so it stays visible until
        // the presenter calls here.
        AppUtils2.setGone(loadingView);
    }


    @Override
    protected void onToolSelected(DrawingTool tool) {
        switch (tool) {
            case Freehand:
                imageView.setDrawMode(DrawableImageView.DrawMode.Freehand);
                break;

            case Text:
                imageView.setDrawMode(DrawableImageView.DrawMode.Text);
                break;
            case Arrow:
                imageView.setDrawMode(DrawableImageView.DrawMode.Arrow);
                break;
            case Rectangle:
                imageView.setDrawMode(DrawableImageView.DrawMode.Rectangle);
                break;
        }
    }

    @Override
    public void onSave() {
        Bitmap bitmap = imageView.getBitmap();

        presenter.saveMarkup(bitmap);

    }

    @Override
    public boolean handleBackPress(boolean finishRequested) {
        return presenter.handleBackPress(finishRequested);
    }


    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(LayoutIds.markupLayout, container, false);
        ViewStub viewStub = (ViewStub)view.findViewById(ResourceIds.content_viewstub);
        View contentView = viewStub.inflate();

        // Binding must come before setLayout and the touch listener, which use imageView;
        // injection must come before attachView, since presenter is null until then.
        bindViews(view);

        imageView.setLayout((FrameLayout) contentView.findViewById(ResourceIds.image_layout));
        imageView.setOnTouchListener(this::onImageTouch);

        getActivityComponent().injectMarkupFragment(this);
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    private boolean onImageTouch(View v, MotionEvent event) {

        // The listener returns false so the image view still handles the touch itself; the toolbar
        // is refreshed once per gesture, when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP)
            updateToolbarState();

        return false;
    }

    private void updateToolbarState() {
        updateButtonStates(imageView.canUndo(), imageView.canRedo());
    }

    @Override
    public void showDiscardDialog() {
        showDiscardDialog2();
    }

    @Override
    public void showError(ErrorInfo error) {
        ErrorHandler.showErrorForFragment(this, error);
    }


    private void bindViews(View v) {
        imageView = v.findViewById(ResourceIds.image);
        loadingView = v.findViewById(ResourceIds.loading_indicator);
    }

}
