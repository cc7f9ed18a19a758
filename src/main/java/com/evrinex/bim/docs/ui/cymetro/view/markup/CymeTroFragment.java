/*
 * Runs the markup canvas. It binds a DrawableImageView and forwards the base markup screen's tool,
 * icon, line-width and undo/redo choices to that view, while save, cancel and back-press decisions
 * go to a presenter. onCreateView must inflate the image stub, bind, inject and attach the
 * presenter in that order, and onDestroyView detaches it. The presenter pushes the loaded image
 * back through showBitmap.
 */
package com.evrinex.bim.docs.ui.cymetro.view.markup;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;
import com.evrinex.bim360.docs.R;

import errors.ErrorInfo;
import logging.Logger;
import app.util.ErrorHandler;
import v5.ViewUtils2;
import app.assignee2.ViewUtils;

public class CymeTroFragment extends BaseMarkupFragment implements CymeTroView {

    @BindView(R.id.markup_fragment_progress_bar)
    View mProgressbar;
    @BindView(R.id.markup_image)
    DrawableImageView mImageView;

    CymeTroPresenter presenter;

    /**
     * Returning false leaves the touch unconsumed, so the image view still handles it itself.
     * After each finger lift the undo/redo buttons are refreshed, since the view's history may
     * have changed.
     */
    private boolean onCanvasTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                updateUndoRedo();
                break;

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Nothing to do
        }
        return false;
    }

    /**
     * Both flags are read from the view on every call, so the buttons follow whatever the view
     * currently reports.
     */
    private void updateUndoRedo() {
        setUndoRedoEnabled(mImageView.canUndo(), mImageView.canRedo());
    }

    @Override
    protected void setMarkupIcon(int iconRes) {
        mImageView.setIconDrawable(ViewUtils.getDrawable(getActivity(), iconRes));
    }

    @Override
    protected void setLineWidth(int lineWidth) {
        mImageView.setLineWidth(lineWidth);
    }

    @Override
    protected void onEditCancelled() {
        presenter.onEditCancelled();
    }

    @Override
    protected void onHistoryAction(HistoryAction action) {
        // Button states are re-read after each step because one step can flip either side; for
        // example, undoing the only stroke turns canUndo false and canRedo true.
        switch (action) {
            case UNDO:
                mImageView.undo();
                updateUndoRedo();
                break;

            case REDO:
                mImageView.redo();
                updateUndoRedo();
                break;

            default:
                // Nothing to do
        }
    }

    @Override
    protected void onToolSelected(MarkupTool tool) {
        // Maps each markup tool one-to-one onto the view's draw tool; a value with no case here
        // leaves the current draw tool unchanged.
        switch (tool) {
            case Freehand:
                mImageView.setDrawTool(DrawableImageView.DrawTool.Freehand);
                break;
            case Text:
                mImageView.setDrawTool(DrawableImageView.DrawTool.Text);
                break;
            case Arrow:
                mImageView.setDrawTool(DrawableImageView.DrawTool.Arrow);
                break;
            case Rectangle:
                mImageView.setDrawTool(DrawableImageView.DrawTool.Rectangle);
                break;
        }
    }

    /**
     * The presenter receives whatever bitmap the image view returns at the moment of the call.
     */
    @Override
    public void saveBitmap() {
        Bitmap bitmap = mImageView.getBitmap();
        presenter.saveBitmap(bitmap);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        Logger.d("loadBitmap: %s", bitmap);
        mImageView.setImageBitmap(bitmap);
        // Hiding the progress bar here ties the end of loading to the arrival of a bitmap.
        ViewUtils2.hide(mProgressbar);
    }

    @Override
    public boolean handleBackPressed(boolean showMenu) {
        return presenter.handleBackPressed(showMenu);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorForFragment(this, errorInfo);
    }

    @Override
    public void onClose() {
        close();
    }

    @Override
    public boolean canNavigateBack() {
        return super.canNavigateBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_markup, container, false);
        // The stub is inflated before binding so that its content joins v's hierarchy, where bind
        // can find views inside it; markupLayout is that inflated content.
        View markupLayout = ((ViewStub) v.findViewById(R.id.fragment_markup_image_stub)).inflate();

        ButterKnife.bind(this, v);

        mImageView.setLayout((FrameLayout) markupLayout.findViewById(R.id.markup_fragment_main_layout));
        mImageView.setOnTouchListener(this::onCanvasTouch);

        // Injection comes before attachView because presenter is dereferenced right after it.
        getComponent().inject(this);
        presenter.attachView(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the superclass call stops the presenter from reaching this view while
        // the base class handles view destruction.
        presenter.detachView();
        super.onDestroyView();
    }
}
