/*
 * Records finger strokes twice over: as one growing Path that onDraw paints, and as per-stroke
 * point lists that getSignatureSvg turns into SVG. onTouchEvent is the only writer of both: DOWN
 * opens a stroke, MOVE extends it, UP or CANCEL closes it and tells the listener. clear() resets
 * both records together so they never disagree.
 */
package com.evrinex.views.signaturepad.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A pad the user signs on with a finger. Each stroke is drawn as it is made and kept, so the
 * signature can be read back as SVG.
 */
public class SignaturePad extends View {

    /**
     * Told when a stroke starts, when a stroke ends, when the first stroke after a clear ends (the
     * pad then holds a signature) and when the pad is cleared.
     */
    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onSignatureComplete();

        void onClear();
    }

    /**
     * getSignatureSvg reads the stroke width back from this paint, so the screen and the export
     * keep the same line width.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * One list of [x, y] pairs in view pixels per stroke; its size drives isEmpty and the
     * first-stroke test.
     */
    private final List<List<float[]>> strokes = new ArrayList<>();
    /**
     * Null between strokes, so a MOVE or UP without a preceding DOWN changes nothing.
     */
    @Nullable
    private List<float[]> currentStroke;
    @Nullable
    private OnSignedListener onSignedListener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Scales with screen density: at density 2.0 the line is 6 px wide.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(@Nullable OnSignedListener listener) {
        this.onSignedListener = listener;
    }

    /**
     * Removes every stroke.
     */
    public void clear() {
        strokes.clear();
        currentStroke = null;
        path.reset();
        invalidate();
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    /**
     * The strokes as an SVG document cropped to their bounds (with half a stroke's width around
     * them), one path per stroke, so that the signature fills the picture drawn from it.
     */
    public String getSignatureSvg() {
        // Round caps reach half a width past each point: with a 6 px line, a lone point at (10,
        // 20) gives bounds 7..13 by 17..23, a 6 by 6 picture.
        final float half = paint.getStrokeWidth() / 2;
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (List<float[]> stroke : strokes) {
            for (float[] point : stroke) {
                left = Math.min(left, point[0] - half);
                top = Math.min(top, point[1] - half);
                right = Math.max(right, point[0] + half);
                bottom = Math.max(bottom, point[1] + half);
            }
        }
        // Without strokes the sentinels stay at plus and minus MAX_VALUE; zeroing them yields a 0
        // by 0 document with no paths.
        if (strokes.isEmpty()) {
            left = top = right = bottom = 0;
        }
        final int width = (int) Math.ceil(right - left);
        final int height = (int) Math.ceil(bottom - top);
        final StringBuilder svg = new StringBuilder();
        // Locale.US keeps a dot as the decimal separator; some locales would print a comma inside
        // the viewBox and path data.
        svg.append(String.format(Locale.US,
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" viewBox=\"%.1f %.1f %d %d\">",
                width, height, left, top, width, height));
        for (List<float[]> stroke : strokes) {
            svg.append("<path fill=\"none\" stroke=\"black\" stroke-width=\"")
                    .append(String.format(Locale.US, "%.1f", paint.getStrokeWidth()))
                    .append("\" stroke-linecap=\"round\" stroke-linejoin=\"round\" d=\"");
            // Points keep their view coordinates and the viewBox origin does the cropping; the
            // first point becomes M, each later one L.
            for (int i = 0; i < stroke.size(); i++) {
                final float[] point = stroke.get(i);
                svg.append(i == 0 ? "M" : " L")
                        .append(String.format(Locale.US, "%.1f %.1f", point[0], point[1]));
            }
            svg.append("\"/>");
        }
        svg.append("</svg>");
        return svg.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture mid-signature.
                getParent().requestDisallowInterceptTouchEvent(true);
                currentStroke = new ArrayList<>();
                currentStroke.add(new float[]{x, y});
                strokes.add(currentStroke);
                path.moveTo(x, y);
                if (onSignedListener != null) {
                    onSignedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.add(new float[]{x, y});
                    path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke != null) {
                    currentStroke.add(new float[]{x, y});
                    path.lineTo(x, y);
                    currentStroke = null;
                    if (onSignedListener != null) {
                        onSignedListener.onSigned();
                        // A size of 1 means this is the first stroke since clear or construction,
                        // so onSignatureComplete fires once per signature and onSigned once per
                        // stroke.
                        if (strokes.size() == 1) {
                            onSignedListener.onSignatureComplete();
                        }
                    }
                }
                break;
            default:
                // Other actions, such as a second finger's pointer events, are not consumed and
                // trigger no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
