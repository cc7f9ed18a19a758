/*
 * Base for drawable annotation shapes, holding each shape's draw mode, its own copy of the
 * caller's stroke paint, and a dirty flag that subclass draw methods consult.
 */
package app.cymetro.shape;

import android.graphics.Canvas;

import app.cymetro.graphics.StrokePaint;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;

import java.io.Serializable;

public abstract class Shape implements Serializable {
    public DrawableImageView.DrawMode type;
    public StrokePaint paint;
    protected final String typeName = this.getClass().getSimpleName();
    /**
     * Starts false; markDirty sets it, and nothing here clears it.
     */
    private boolean dirty = false;

    public Shape(DrawableImageView.DrawMode type, StrokePaint strokePaint) {
        this.type = type;
        paint = new StrokePaint(strokePaint);
    }

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public abstract void draw(Canvas canvas);
}
