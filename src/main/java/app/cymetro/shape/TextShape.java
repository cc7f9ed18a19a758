/*
 * Draws a block of text lines from one anchor, each baseline lineSpacing below the one before.
 * With y 100 and spacing 30 the baselines are 100, 130 and 160; spacing is 0 until set, so lines
 * overlap.
 */
package app.cymetro.shape;

import android.graphics.Canvas;

import app.cymetro.graphics.StrokePaint;

import com.evrinex.bim.docs.ui.cymetro.view.DrawableImageView;

import java.util.ArrayList;

public class TextShape extends Shape {
    private float x;
    private float y;
    private ArrayList<String> lines = new ArrayList<String>();
    private float lineSpacing;

    public TextShape(StrokePaint strokePaint, float x, float y) {
        super(DrawableImageView.DrawMode.Text, strokePaint);
        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(Canvas canvas) {
        for (int i = 0; i < lines.size(); i++) {
            canvas.drawText(lines.get(i), x, y + i * lineSpacing, paint);
        }
    }

    public void addLine(String line) {
        lines.add(line);
    }

    public void setLineSpacing(float spacing) {
        lineSpacing = spacing;
    }
}
