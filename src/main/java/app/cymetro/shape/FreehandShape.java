/*
 * Draws a freehand stroke: the path given to the constructor is stored and drawn unchanged with
 * the shape's own copy of the paint.
 */
package app.cymetro.shape;

import android.graphics.Canvas;

import app.cymetro.graphics.DrawPath;
import app.cymetro.graphics.StrokePaint;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;

public class FreehandShape extends Shape {
    private DrawPath path;

    public FreehandShape(StrokePaint strokePaint, DrawPath path) {
        super(DrawableImageView.DrawMode.Freehand, strokePaint);
        this.path = path;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
