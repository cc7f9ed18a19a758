/*
 * Decodes an InputStream into a Bitmap by reading the whole stream into a ByteBuffer and wrapping
 * that buffer as an ImageDecoder.Source. It then hands the source, with the requested size and
 * options, to one BitmapImageDecoderResourceDecoder that this decoder reuses for every call.
 */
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
public final class InputStreamBitmapImageDecoderResourceDecoder implements com.bumptech.glide.load.ResourceDecoder<InputStream, Bitmap> {

    /**
     * One instance is created per decoder and reused for every decode call.
     */
    private final com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder decoder = new com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder();

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        // Accepts every stream without reading from it, so an unsupported format only shows up
        // when decode runs.
        return true;
    }

    @Nullable
    @Override
    public com.bumptech.glide.load.engine.Resource<Bitmap> decode(@NonNull InputStream stream, int width, int height, @NonNull com.bumptech.glide.load.Options options) throws IOException {

        // Reads the stream to its end and holds the whole encoded image in memory; the buffer, not
        // the stream, backs the ImageDecoder source.
        ByteBuffer bb = com.bumptech.glide.util.ByteBufferUtil.fromStream(stream);
        ImageDecoder.Source source = ImageDecoder.createSource(bb);
        return decoder.decode(source, width, height, options);
    }
}
