/*
 * Draws an axis-aligned rectangle between a fixed start corner and a movable end corner.
 * computeRect turns the two corners into left, top, right and bottom; draw runs it on every frame
 * until the shape is dirty, and markDirty runs it once.
 */
package app.cymetro.shape;

import android.graphics.Canvas;

import app.cymetro.graphics.StrokePaint;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;

/**
 * Draw a rectangle from two points
 */
public class RectangleShape extends Shape {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float left;
    private float top;
    private float right;
    private float bottom;

    public RectangleShape(StrokePaint strokePaint, float x1, float y1) {
        super(DrawableImageView.DrawMode.Rectangle, strokePaint);
        endX = x1;
        startX = x1;
        endY = y1;
        startY = y1;
    }

    private void computeRect() {
        // Min and max let the end corner sit on any side of the start: start (50,80) and end
        // (10,20) give left 10, top 20, right 50 and bottom 80.
        left = Math.min(startX, endX);
        top = Math.min(endY, startY);
        right = Math.max(startX, endX);
        bottom = Math.max(endY, startY);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isDirty()) {
            computeRect();
        }
        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void markDirty() {
        super.markDirty();
        computeRect();
    }

    /**
     * Set the end corner of the rectangle
     * The start corner is already fixed
     */
    public void setCorners(float x, float y) {
        endX = x;
        endY = y;
    }
}
