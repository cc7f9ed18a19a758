/*
 * Builds and draws a filled arrow as one closed polygon from a fixed start point to a movable end
 * point, where the head sits. computeArrowPoints stores the geometry in fields and rebuilds the
 * path. draw calls it on every frame while the shape is not dirty, and markDirty calls it once.
 * The head size comes from the paint's text size.
 */
package app.cymetro.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.cymetro.graphics.DrawPath;
import app.cymetro.graphics.StrokePaint;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;

/**
 * An arrow drawn from a start point to an end point, with its head at the end point
 */
public class ArrowShape extends Shape {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float ratio;
    private DrawPath path;
    private float controlX1;
    private float controlX2;
    private float controlY1;
    private float controlY2;
    private float leftWingX;
    private float rightWingX;
    private float leftWingY;
    private float rightWingY;

    public ArrowShape(StrokePaint strokePaint, float x1, float y1) {
        super(DrawableImageView.DrawMode.Arrow, strokePaint);
        // Fill and stroke with a hairline width, so the polygon is painted solid and is not
        // outlined at the user's stroke width.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(1.0f);
        endX = x1;
        startX = x1;
        endY = y1;
        startY = y1;
    }

    private void computeArrowPoints() {
        float dx = endX - startX;
        float dy = endY - startY;
        float len = (float) Math.sqrt(dx * dx + dy * dy);
        // Head length as a fraction of the shaft. With start (0,0), end (100,0) and text size 10,
        // ratio is 0.1 and the wings land at (90,10) and (90,-10). If start equals end, len is
        // zero and the points are not finite.
        ratio = paint.getTextSize() / len;

        rightWingX = (1 - ratio) * dx + ratio * dy + startX;
        rightWingY = (1 - ratio) * dy - ratio * dx + startY;

        leftWingX = startX + ((1 - ratio) * dx - ratio * dy);
        leftWingY = startY + ((1 - ratio) * dy + ratio * dx);

        // weighted point between the wing tips and the end point, used to narrow the shaft
        float avgX = (rightWingX + leftWingX + endX * 1.2f) / (2 + 1.2f);
        float avgY = (rightWingY + leftWingY + endY * 1.2f) / (2 + 1.2f);

        // Each shaft edge meets the head one third of the way from its wing to the weighted point.
        // In the example above that point is (93.75,0), giving (92.5,±3.33).
        controlX1 = (leftWingX + 2 * avgX) / 3;
        controlY1 = (leftWingY + 2 * avgY) / 3;
        controlX2 = (rightWingX + 2 * avgX) / 3;
        controlY2 = (rightWingY + 2 * avgY) / 3;

        path = new DrawPath();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(startX, startY);
        path.lineTo(controlX1, controlY1);
        path.lineTo(leftWingX, leftWingY);
        path.lineTo(endX, endY);
        path.lineTo(rightWingX, rightWingY);
        path.lineTo(controlX2, controlY2);
        path.lineTo(startX, startY);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isDirty()) {
            computeArrowPoints();
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void markDirty() {
        super.markDirty();
        computeArrowPoints();
    }

    /**
     * Set the end point of the arrow
     * The start point is already fixed
     */
    public void setEndPoint(float x, float y) {
        endX = x;
        endY = y;
    }
}
