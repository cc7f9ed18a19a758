package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes an InputStream into a Bitmap through ImageDecoder.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class StreamBitmapDecoder2 implements X3.j_2<InputStream, Bitmap> {

    private final BitmapDecoder decoder = new BitmapDecoder();

    @Override
    public boolean b(@NonNull InputStream source, @NonNull X3.h_2 options) throws IOException {
        // Accepts every stream; neither the stream nor the options are inspected.
        return true;
    }

    @Nullable
    @Override
    public Z3.v_2<Bitmap> a(@NonNull InputStream stream, int width, int height, @NonNull X3.h_2 options) throws IOException {

        // ImageDecoder has no InputStream source, so the stream is first turned into a ByteBuffer
        // that createSource can read.
        ByteBuffer bb = t4.a_2.b(stream);
        ImageDecoder.Source source = ImageDecoder.createSource(bb);
        return decoder.decode(source, width, height, options);
    }
}
