/*
 * Makes an android.graphics.Path survive Java serialization. Each overridden drawing call stores
 * an op code and its coordinates before passing through to Path. writeObject saves the fill type's
 * ordinal and a copy of that list, and readObject replays the list through the same overrides to
 * rebuild the native path. Only moveTo, lineTo, quadTo, close and setFillType are recorded this
 * way.
 */
package app.cymetro.graphics;

import android.graphics.Path;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Path} that can be kept in a saved-state bundle. It records the drawing calls made on
 * it and replays them when it is read back; Path itself is not serializable.
 */
public class DrawPath extends Path implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Op codes are stored as the first float of each entry, and readObject casts that float back
     * to int to choose the call.
     */
    private static final int MOVE_TO = 0;
    private static final int LINE_TO = 1;
    private static final int QUAD_TO = 2;
    private static final int CLOSE = 3;

    /**
     * Each entry is an operation followed by its coordinates.
     */
    private List<float[]> operations = new ArrayList<>();
    private FillType recordedFillType = FillType.WINDING;

    public DrawPath() {
        super();
    }

    @Override
    public void moveTo(float x, float y) {
        operations.add(new float[] {MOVE_TO, x, y});
        super.moveTo(x, y);
    }

    @Override
    public void lineTo(float x, float y) {
        operations.add(new float[] {LINE_TO, x, y});
        super.lineTo(x, y);
    }

    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        operations.add(new float[] {QUAD_TO, x1, y1, x2, y2});
        super.quadTo(x1, y1, x2, y2);
    }

    @Override
    public void close() {
        operations.add(new float[] {CLOSE});
        super.close();
    }

    @Override
    public void setFillType(FillType fillType) {
        recordedFillType = fillType;
        super.setFillType(fillType);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(recordedFillType.ordinal());
        out.writeObject(new ArrayList<>(operations));
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        FillType fillType = FillType.values()[in.readInt()];
        List<float[]> recorded = (List<float[]>) in.readObject();
        // Field initializers don't run during deserialization, so operations would be null here.
        // The list also starts empty so that the replayed calls below record each entry exactly
        // once.
        operations = new ArrayList<>();
        setFillType(fillType);
        for (float[] op : recorded) {
            // For example, entries {0,10,20} and {1,30,40} replay as moveTo(10,20) and then
            // lineTo(30,40); any code other than 0 to 2 falls to close().
            switch ((int) op[0]) {
                case MOVE_TO:
                    moveTo(op[1], op[2]);
                    break;
                case LINE_TO:
                    lineTo(op[1], op[2]);
                    break;
                case QUAD_TO:
                    quadTo(op[1], op[2], op[3], op[4]);
                    break;
                default:
                    close();
                    break;
            }
        }
    }
}
