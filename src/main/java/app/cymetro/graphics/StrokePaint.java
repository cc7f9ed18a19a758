package app.cymetro.graphics;

import android.graphics.Paint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A {@link Paint} that can be kept in a saved-state bundle together with the shapes that use it.
 * Its drawing settings are written out and restored; Paint itself is not serializable.
 */
public class StrokePaint extends Paint implements Serializable {

    private static final long serialVersionUID = 1L;

    public StrokePaint() {
        super();
    }

    /**
     * Copies every setting of the given paint.
     */
    public StrokePaint(Paint paint) {
        super(paint);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(getFlags());
        out.writeInt(getColor());
        out.writeFloat(getStrokeWidth());
        out.writeFloat(getTextSize());
        out.writeInt(getStyle().ordinal());
        out.writeInt(getStrokeJoin().ordinal());
        out.writeInt(getStrokeCap().ordinal());
        out.writeInt(getTextAlign().ordinal());
    }

    private void readObject(ObjectInputStream in) throws IOException {
        setFlags(in.readInt());
        setColor(in.readInt());
        setStrokeWidth(in.readFloat());
        setTextSize(in.readFloat());
        setStyle(Style.values()[in.readInt()]);
        setStrokeJoin(Join.values()[in.readInt()]);
        setStrokeCap(Cap.values()[in.readInt()]);
        setTextAlign(Align.values()[in.readInt()]);
    }
}
