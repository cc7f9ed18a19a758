/*
 * An image view that lets the user annotate a picture by touch with freehand strokes, rectangles,
 * arrows, labelled segments and multi-line text. Each touch gesture goes through beginStroke,
 * continueStroke and endStroke according to the current DrawMode, and the resulting shapes are
 * kept in drawingActions, which draw() paints over the image. Text and segment labels are typed
 * into an EditText that is added to the FrameLayout given to setLayout, so setLayout has to be
 * called before those modes are used; commitPendingEdit closes that editor. Undo and redo move
 * shapes between two lists, which are saved and restored through a Bundle. getBitmap paints
 * everything into an off-screen bitmap that setImageBitmap creates once a container is set.
 */
package com.evrinex.bim.docs.ui.cymetro.view;

import app.cymetro.graphics.DrawPath;
import app.cymetro.graphics.StrokePaint;

import app.cymetro.shape.ArrowShape;
import app.cymetro.shape.FreehandShape;
import app.cymetro.shape.RectangleShape;
import app.cymetro.shape.SegmentShape;
import app.cymetro.shape.Shape;
import app.cymetro.shape.TextShape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

public class DrawableImageView extends AppCompatImageView {

    /**
     * Minimum movement in pixels, on either axis, before a freehand move adds a curve segment;
     * smaller jitter is ignored.
     */
    private static final float TOUCH_TOLERANCE = 4;

    protected final String tag = getClass().getSimpleName();
    protected final String dateFormat = "yyyyMMdd_HHmmss";

    /**
     * scaledDensity converts between sp and pixels; it is used for text sizes and for the
     * horizontal nudge of text shapes.
     */
    private final float density = getContext().getResources().getDisplayMetrics().scaledDensity;

    private StrokePaint paint;
    private StrokePaint overlayPaint;
    private Bitmap bitmap;
    private Canvas canvas;
    private DrawPath path;
    /**
     * The shape of the gesture or edit in progress; handlers cast it to the type that matches
     * drawMode.
     */
    private Shape currentAction;

    private int actionCount = 0;
    private FrameLayout container;
    private float lastX;
    private float lastY;
    /**
     * Set when the ACTION_DOWN of a gesture only closed an open editor; the move and up events of
     * that gesture are then ignored, so the tap doesn't also draw a shape.
     */
    private boolean committing = false;

    /**
     * Shapes are painted in list order, newest last; undo moves the last one here and redo moves
     * it back.
     */
    private ArrayList<Shape> undoneActions = new ArrayList<>();
    private ArrayList<Shape> drawingActions = new ArrayList<>();

    //Input -> used to add text to the drawing
    private EditText textInput;
    /**
     * Non-null only while a segment label is being typed.
     */
    private EditText segmentInput;

    //Drawing options
    private int strokeColor = Color.RED;
    private int strokeWidth = 15;
    private DrawMode drawMode = DrawMode.Freehand;

    public enum DrawMode {
        Freehand, Text, Arrow, Segment, Rectangle
    }

    public DrawableImageView(final Context context) {
        super(context);
        initPaints();
        setAdjustViewBounds(true);
    }

    public DrawableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        setAdjustViewBounds(true);
    }

    /**
     * Horizontal offset in scaled pixels, e.g. 20 px at density 2.
     */
    private float getEstimatedXShift() {
        return 10 * density;
    }

    /**
     * If a text editor is open, copies its text into the pending TextShape one line at a time,
     * following the editor's own line wrapping, so the drawn text breaks where the shown text did;
     * empty input adds no shape. In both cases the editor is closed and true is returned; false
     * means no editor was open.
     */
    private boolean finishTextEdit() {
        if (textInput != null) {
            if (!textInput.getText().toString().isEmpty()) {

                final float startX = textInput.getLeft() + textInput.getPaddingLeft();
                final float startY = textInput.getTop() + textInput.getPaddingTop();
                final TextShape textShape = ((TextShape) currentAction);
                // Uses the editor's line height so the drawn lines are spaced as they appeared on
                // screen.
                textShape.setLineSpacing(textInput.getLineHeight());
                drawingActions.add(textShape);
                for (int i = 0; i < textInput.getLineCount(); i++) {
                    final int lineStart = textInput.getLayout().getLineStart(i);
                    final int lineEnd = textInput.getLayout().getLineEnd(i);
                    final CharSequence lineChars = textInput.getText().subSequence(lineStart, lineEnd);
                    textShape.addLine(lineChars.toString());
                }

            }
            hideKeyboard(textInput);
            container.removeView(textInput);
            textInput = null;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * The label was already set on the SegmentShape while typing, so closing only marks the shape
     * dirty and removes the editor.
     */
    private boolean finishSegmentEdit() {
        if (segmentInput != null) {
            currentAction.markDirty();
            hideKeyboard(segmentInput);
            container.removeView(segmentInput);
            segmentInput = null;
            invalidate();
            return true;
        }
        return false;
    }

    /**
     * Accepts null because either editor may already be closed; focus is cleared before the input
     * method service is asked to hide the keyboard.
     */
    private void hideKeyboard(@Nullable final EditText input) {
        if (input != null) {
            input.clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    /**
     * Builds new paint objects instead of changing the old ones, so shapes that kept the earlier
     * paint are not restyled by later color, width or mode changes.
     */
    private void initPaints() {
        paint = new StrokePaint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(strokeColor);
        // Text size follows stroke width: width 15 at density 2 gives (15 + 4) * 2 = 38 px.
        paint.setTextSize((strokeWidth + 4) * density);
        // Text is filled, while every other mode strokes outlines; only freehand and rectangle get
        // round joins and caps.
        if (drawMode == DrawMode.Text) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        if (drawMode == DrawMode.Freehand || drawMode == DrawMode.Rectangle) {
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        paint.setStrokeWidth(strokeWidth);

        overlayPaint = new StrokePaint();
        overlayPaint.setColor(strokeColor);
    }

    /**
     * Skipped when this gesture only committed an edit. Freehand adds a quadratic curve whose
     * control point is the previous sample and whose end is the midpoint, which smooths the line:
     * from (0,0) to (10,4), dx 10 >= 4, so the curve ends at (5,2) and (10,4) becomes the last
     * point. Other modes pass the finger position to the current shape; text has no move handling.
     */
    private void continueStroke(final float x, final float y) {
        if (committing) {
            return;
        }

        switch (drawMode) {
            case Freehand:
                final float dx = Math.abs(x - lastX);
                final float dy = Math.abs(y - lastY);
                if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case Rectangle:
                ((RectangleShape) currentAction).setCorners(x, y);
                break;
            case Segment:
                ((SegmentShape) currentAction).setStart(x, y);
                break;
            case Arrow:
                ((ArrowShape) currentAction).setEndPoint(x, y);
                break;
        }
    }

    /**
     * Records the touch point, then closes any open editor; if one was open, the tap does nothing
     * more. Otherwise it creates the shape for the mode and adds it to drawingActions at once, so
     * it shows while being dragged. Text is the exception: its shape is only added later by
     * finishTextEdit.
     */
    private void beginStroke(float x, float y) {
        lastX = x;
        lastY = y;
        committing = commitPendingEdit();
        if (committing) {
            return;
        }

        switch (drawMode) {
            case Freehand:
                path = new DrawPath();
                currentAction = new FreehandShape(paint, path);
                drawingActions.add(currentAction);
                path.moveTo(x, y);
                break;

            case Text:
                // Tap (100,200) with text size 38 at density 2 places the text at (120, 219).
                currentAction = new TextShape(paint, lastX + getEstimatedXShift(), lastY + paint.getTextSize() / 2);
                textInput = new EditText(getContext());
                // setTextSize takes sp, so the paint's pixel size is divided back: 38 / 2 = 19 sp.
                textInput.setTextSize(paint.getTextSize() / density);
                textInput.setTextColor(paint.getColor());
                final RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                // Places the editor one text height above the tap, so the typed line sits near the
                // touch point.
                params.topMargin = (int) (lastY - paint.getTextSize());
                params.leftMargin = (int) (lastX);
                container.addView(textInput, params);
                textInput.requestFocus();
                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                break;

            case Rectangle:
                currentAction = new RectangleShape(paint, lastX, lastY);
                drawingActions.add(currentAction);
                break;

            case Segment:
                currentAction = new SegmentShape(paint, lastX, lastY);
                drawingActions.add(currentAction);
                break;

            case Arrow:
                currentAction = new ArrowShape(paint, lastX, lastY);
                drawingActions.add(currentAction);
                break;
        }
    }

    /**
     * Skipped when this gesture only committed an edit. Rectangles and arrows are marked dirty on
     * release; a segment gets a label editor near its midpoint.
     */
    private void endStroke() {
        if (committing) {
            return;
        }

        switch (drawMode) {
            case Freehand:
                break;
            case Text:
                break;
            case Rectangle:
            case Arrow:
                currentAction.markDirty();
                break;
            case Segment:
                // The vertical position is (y1 + y2 - textSize) / 2 - textSize: endpoints at y 100
                // and 300 with size 38 give (400 - 38) / 2 - 38 = 143.
                final float centerX = (((SegmentShape) currentAction).getX2() + ((SegmentShape) currentAction).getX1()) / 2 - getEstimatedXShift();
                final float centerY = (((SegmentShape) currentAction).getY2() + ((SegmentShape) currentAction).getY1() - paint.getTextSize()) / 2 - paint.getTextSize();

                segmentInput = new EditText(getContext());
                segmentInput.setGravity(Gravity.CENTER_HORIZONTAL);
                segmentInput.setTextSize(paint.getTextSize() / density);
                segmentInput.setTextColor(paint.getColor());
                segmentInput.setSingleLine();
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = (int) (centerY);
                params.leftMargin = (int) (centerX);
                container.addView(segmentInput, params);
                // Each change sets the label on the shape. The left margin is recomputed from the
                // fixed centerX minus the length that setLabel returns, so shifts do not add up.
                // The same params object is reused.
                segmentInput.addTextChangedListener(new TextWatcher() {
                                                        @Override
                                                        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                                                            //no op
                                                        }

                                                        @Override
                                                        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                                                            final int length = ((SegmentShape) currentAction).setLabel(s.toString());
                                                            params.leftMargin = (int) centerX - length;
                                                            segmentInput.setLayoutParams(params);
                                                            invalidate();
                                                        }

                                                        @Override
                                                        public void afterTextChanged(final Editable s) {
                                                            //no op
                                                        }
                                                    }
                );
                // The Done key closes the editor; returning false leaves the event to the default
                // handling as well.
                segmentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(final TextView textView, final int action, final KeyEvent event) {
                        if (action == EditorInfo.IME_ACTION_DONE) {
                            finishSegmentEdit();
                        }
                        return false;
                    }
                });
                segmentInput.requestFocus();
                final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(segmentInput, InputMethodManager.SHOW_IMPLICIT);

                break;
        }
    }

    /**
     * Fits the image into the container's current size while keeping its aspect ratio. It gives
     * the container and this view that size and creates the off-screen bitmap and canvas that
     * getBitmap draws into. Nothing changes when there is no container, the container has no
     * params, or the image is empty.
     */
    private void setLayoutAndImageLayoutParams(final Bitmap bitmap) {
        if (container != null) {
            final ViewGroup.LayoutParams old = container.getLayoutParams();
            if (old != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                final double imageWidth = bitmap.getWidth();
                final double imageHeight = bitmap.getHeight();

                final double width = container.getWidth();
                final double height = container.getHeight();
                final double widthRatio = width / imageWidth;
                final double heightRatio = height / imageHeight;
                // Container 1000x800 with image 2000x1000: ratios 0.5 and 0.8, so the result is
                // 1000x500. Image 500x1000: ratios 2 and 0.8, so the result is 400x800.
                final boolean resizeToHeight = heightRatio > widthRatio;

                // minimum of container and image
                final int newWidth = (int) (resizeToHeight ? width : heightRatio * imageWidth);
                final int newHeight = (int) (resizeToHeight ? widthRatio * imageHeight : height);

                old.width = newWidth;
                old.height = newHeight;
                container.setLayoutParams(old);

                ViewGroup.LayoutParams imageContainer = getLayoutParams();
                imageContainer.width = newWidth;
                imageContainer.height = newHeight;
                setLayoutParams(imageContainer);
                this.bitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(this.bitmap);
                canvas.save();
            }
        }
    }

    /**
     * An open editor is committed first so its text keeps the old paint; only shapes started
     * afterwards use the new width.
     */
    public void setStrokeWidth(int strokeWidth) {
        commitPendingEdit();
        this.strokeWidth = strokeWidth;
        this.initPaints();
    }

    /**
     * The image is drawn first, then each shape in list order, so newer shapes cover older ones;
     * getBitmap calls this with its off-screen canvas.
     */
    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);
        for (final Shape action : drawingActions) {
            action.draw(canvas);
        }
    }

    /**
     * The editor is committed before the paint is rebuilt, as in setStrokeWidth.
     */
    public void setStrokeColor(int strokeColor) {
        commitPendingEdit();
        this.strokeColor = strokeColor;
        this.initPaints();
    }

    /**
     * Committing first keeps currentAction's type in line with the mode its editor needs.
     */
    public void setDrawMode(final DrawMode newMode) {
        commitPendingEdit();
        drawMode = newMode;
        this.initPaints();
    }

    /**
     * Returns true when an editor was closed; the segment editor is only checked when no text
     * editor was open.
     */
    public boolean commitPendingEdit() {
        return finishTextEdit() ? true : finishSegmentEdit();
    }

    /**
     * Repaints the image and shapes into the off-screen canvas on each call and returns that
     * bitmap, which stays null if setImageBitmap never created it.
     */
    public Bitmap getBitmap() {
        draw(canvas);
        return bitmap;
    }

    /**
     * True when undo has left shapes to bring back.
     */
    public boolean canRedo() {
        return !undoneActions.isEmpty();
    }

    /**
     * True when drawingActions holds any shape.
     */
    public boolean canUndo() {
        return !drawingActions.isEmpty();
    }

    /**
     * An open editor is committed first, so its shape is in drawingActions before the lists
     * change.
     */
    public void redo() {
        commitPendingEdit();
        if (undoneActions.size() > 0) {
            drawingActions.add(undoneActions.remove(undoneActions.size() - 1));
            invalidate();
        }
    }

    /**
     * Hides the keyboard for any editor still open when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        hideKeyboard(segmentInput);
        hideKeyboard(textInput);
        super.onDetachedFromWindow();
    }

    /**
     * Only a Bundle made by onSaveInstanceState is unpacked, with keys matching those it wrote;
     * the shape lists come back through Java serialization, and any other state goes to the
     * superclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable("INSTANCE_STATE");
            super.onRestoreInstanceState(superState);
            drawingActions = (ArrayList<Shape>) bundle.getSerializable("DRAWING_ACTIONS_LIST");
            undoneActions = (ArrayList<Shape>) bundle.getSerializable("STORED_DRAWING_ACTIONS_LIST");
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INSTANCE_STATE", super.onSaveInstanceState());
        bundle.putSerializable("STORED_DRAWING_ACTIONS_LIST", undoneActions);
        bundle.putSerializable("DRAWING_ACTIONS_LIST", drawingActions);
        return bundle;
    }

    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (container != null) {
            ViewGroup.LayoutParams old = container.getLayoutParams();
            old.height = height;
            old.width = width;
            container.setLayoutParams(old);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beginStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                continueStroke(x, y);
                break;
            case MotionEvent.ACTION_UP:
                endStroke();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Commits first, so a text being typed becomes a shape and is the one this call removes.
     */
    public void undo() {
        commitPendingEdit();
        if (drawingActions.size() > 0) {
            undoneActions.add(drawingActions.remove(drawingActions.size() - 1));
            invalidate();
        }
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        setLayoutAndImageLayoutParams(bitmap);
    }

    /**
     * The container that receives the editors and is resized; it must be set before text or
     * segment mode is used, and before setImageBitmap for getBitmap to have a canvas.
     */
    public void setLayout(final FrameLayout lm) {
        this.container = lm;
    }

}
