/*
 * Draws a dimension-style segment: a line between two endpoints with a perpendicular tick at each
 * end and an optional centred label that the line is broken around. layoutLabel orders the
 * endpoints, calls computeGeometry for the ticks, then places a gap along the line's vertical or
 * horizontal extent. draw uses the full line when there is no label and the two pieces beside the
 * gap otherwise. Tick, gap and padding sizes all derive from the paint's text size.
 */
package app.cymetro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.cymetro.graphics.StrokePaint;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;

/**
 * A segment is a line with a label, similar to a dimension
 */
public class SegmentShape extends Shape {
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;
    private float midX = 0.0f;
    private float midY = 0.0f;
    private float ratio;
    private float tick1X1;
    private float tick1X2;
    private float tick2X1;
    private float tick2X2;
    private float tick1Y1;
    private float tick1Y2;
    private float tick2Y1;
    private float tick2Y2;
    private StrokePaint tickPaint;
    private StrokePaint labelPaint;
    private String label = "";
    /**
     * Ends of the label gap; point 1 lies towards endpoint 1 and point 2 towards endpoint 2. All
     * four are -1 when no gap fits.
     */
    protected float gapX1;
    protected float gapX2;
    protected float gapY1;
    protected float gapY2;

    public SegmentShape(StrokePaint strokePaint, float x1, float y1) {
        super(DrawableImageView.DrawMode.Segment, strokePaint);
        this.x1 = x1;
        x2 = x1;
        this.y1 = y1;
        y2 = y1;
        paint.setStrokeWidth(strokePaint.getStrokeWidth() * 0.7f);
        tickPaint = new StrokePaint(strokePaint);
        tickPaint.setStrokeWidth(strokePaint.getStrokeWidth() * 0.5f);
        labelPaint = new StrokePaint(strokePaint);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void layoutLabel() {
        if (y1 < y2) {
            // we want endpoint 1 to be at the bottom to make geometry math easier
            float swap = x1;
            x1 = x2;
            x2 = swap;
            swap = y1;
            y1 = y2;
            y2 = swap;
        }
        computeGeometry();

        midX = (x1 + x2) / 2;
        midY = (y1 + y2) / 2;

        float labelWidth = paint.getTextSize();
        float textWidth = labelPaint.measureText(label);

        gapY1 = (y1 + y2 - labelWidth) / 2;
        gapX1 = x2 / y2 * gapY1;
        // Change in x per unit of y along the line. For a horizontal line this is infinite, so the
        // later divisions by it yield zero and the gap y values equal y1.
        float tiltRatio = (x1 - x2) / (y1 - y2);
        float labelPadding = paint.getTextSize() / 2;

        // Because midY minus y2 is half the vertical extent, this branch needs the line to be at
        // least three text sizes tall. The gap runs from one padding below the baseline at midY to
        // one text size plus padding above it.
        if (y2 <= midY - labelWidth - labelPadding) {
            // the line is tall enough to leave a vertical gap for the label
            gapY2 = midY - labelWidth - labelPadding;
            gapY1 = midY + labelPadding;

            gapX2 = x1 - (y1 - gapY2) * tiltRatio;
            gapX1 = x1 - (y1 - gapY1) * tiltRatio;
            // narrow the gap towards the label width where possible
            if (gapX2 > gapX1) {
                // Clip the upper gap end so the gap reaches only half the text width plus half a
                // text size past the midpoint, then find its y back on the line.
                float labelEdgeX = midX + (textWidth / 2 + labelWidth / 2);
                if (labelEdgeX < gapX2) {
                    gapX2 = labelEdgeX;
                    gapY2 = y1 - (x1 - gapX2) / tiltRatio;
                }
            } else {
                float labelEdgeX = midX - (textWidth / 2 + labelWidth / 2);
                if (labelEdgeX > gapX2) {
                    gapX2 = labelEdgeX;
                    gapY2 = y1 - (x1 - gapX2) / tiltRatio;
                }
            }
        } else {
            // otherwise leave a horizontal gap around the midpoint if the line is wide enough
            float labelHeight = textWidth / 2 + paint.getTextSize() / 2;
            // With text width 60 and text size 20 on a line from x 0 to 200, the half gap is 40,
            // so the gap runs from x 60 to 140.
            if (midX + labelHeight < Math.max(x1, x2)) {
                if (x2 < x1) {
                    gapX2 = midX - labelHeight;
                    gapX1 = midX + labelHeight;
                } else {
                    gapX2 = midX + labelHeight;
                    gapX1 = midX - labelHeight;
                }
                gapY2 = y1 - (x1 - gapX2) / tiltRatio;
                gapY1 = y1 - (x1 - gapX1) / tiltRatio;
            } else {
                // no room for a gap, -1 marks it as unset
                gapX1 = -1;
                gapY1 = -1;
                gapX2 = -1;
                gapY2 = -1;
            }
        }
    }

    private void computeGeometry() {
        float deltaY = y1 - y2;
        float deltaX = x1 - x2;

        float len = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        // Each tick extends one text size to either side of its endpoint along the perpendicular.
        // With endpoint 1 at (100,50), endpoint 2 at (0,50) and text size 10, tick 1 runs from
        // (100,60) to (100,40).
        ratio = paint.getTextSize() / len;

        float perpendicularX = ratio * deltaY;
        float perpendicularY = ratio * deltaX;

        tick1X1 = x1 + perpendicularX;
        tick1Y1 = y1 - perpendicularY;
        tick1X2 = x1 - perpendicularX;
        tick1Y2 = y1 + perpendicularY;
        tick2X1 = x2 + perpendicularX;
        tick2Y1 = y2 - perpendicularY;
        tick2X2 = x2 - perpendicularX;
        tick2Y2 = y2 + perpendicularY;
    }

    @Override
    public void draw(Canvas canvas) {
        if (label.isEmpty()) {
            if (!isDirty()) {
                computeGeometry();
            }
            canvas.drawLine(x2, y2, x1, y1, paint);
        } else {
            if (gapX2 != -1) {
                canvas.drawLine(gapX1, gapY1, x1, y1, paint);
                canvas.drawLine(x2, y2, gapX2, gapY2, paint);
            }
        }

        canvas.drawLine(tick1X2, tick1Y2, tick1X1, tick1Y1, tickPaint);
        canvas.drawLine(tick2X2, tick2Y2, tick2X1, tick2Y1, tickPaint);

        // midX stays 0 until layoutLabel has run, so no label is drawn before the first layout.
        if (isDirty() && midX != 0.0f) {
            canvas.drawText(label, midX, midY, labelPaint);
        }
    }

    @Override
    public void markDirty() {
        super.markDirty();
        layoutLabel();
    }

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public float getX2() {
        return x2;
    }

    public float getY2() {
        return y2;
    }

    /**
     * Moves endpoint 1 without a relayout; the ticks and gap follow only on the next layoutLabel,
     * or on the next draw when the label is empty and the shape is not dirty. layoutLabel may have
     * swapped the endpoints, so the getters return the lower one first.
     */
    public void setStart(float x, float y) {
        x1 = x;
        y1 = y;
    }

    /**
     * @return half of the label's measured width
     */
    public int setLabel(String text) {
        label = text;
        layoutLabel();
        return (int) (labelPaint.measureText(label) / 2);
    }
}
