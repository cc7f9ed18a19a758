/*
 * Decodes a bitmap from an InputStream through a Downsampler, after wrapping the stream so it can
 * be buffered, marked and reset, and so read errors can be picked up after decoding. decode chains
 * a buffered stream, an exception-capturing stream and a mark-enforcing stream, and passes the
 * outermost one to the downsampler. It also passes DecodeCallbacks that share the two inner
 * streams. Once the bounds are read, the callbacks fix the buffer's mark limit. After decoding,
 * they rethrow any captured read exception. The wrappers created here are released in a finally
 * block.
 */
package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  private final Downsampler downsampler;
  private final ArrayPool byteArrayPool;

  public StreamBitmapDecoder(Downsampler downsampler, ArrayPool byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options options) {
    return downsampler.handles(source);
  }

  @Override
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
      @NonNull Options options) throws IOException {
    final RecyclableBufferedInputStream bufferedStream;
    final boolean ownsBufferedStream;
    // A RecyclableBufferedInputStream from the caller is reused and stays the caller's to release. Only a
    // stream created here is released below.
    if (source instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) source;
      ownsBufferedStream = false;
    } else {
      bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
      ownsBufferedStream = true;
    }

    // Use to retrieve exceptions thrown while reading.
    final ExceptionPassthroughInputStream exceptionCatcher = ExceptionPassthroughInputStream.obtain(bufferedStream);
    // Use to read data.
    final MarkEnforcingInputStream is = new MarkEnforcingInputStream(exceptionCatcher);

    // The callbacks hold the same buffered stream and exception catcher that the read chain wraps,
    // so they act on exactly the state the downsampler's reads change.
    DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionCatcher);
    try {
      return downsampler.decode(is, width, height, options, callbacks);
    } finally {
      // The catcher is released whether decode returns or throws. The buffered stream is released
      // only when ownsBufferedStream is true, because a stream supplied by the caller may still be
      // in use after this call.
      exceptionCatcher.release();
      if (ownsBufferedStream) {
        bufferedStream.release();
      }
    }
  }

  static class DecodeCallbacks implements Downsampler.DecodeCallbacks {

    private final RecyclableBufferedInputStream bufferedStream;
    private final ExceptionPassthroughInputStream exceptionCatcher;

    DecodeCallbacks(RecyclableBufferedInputStream bufferedStream,
        ExceptionPassthroughInputStream exceptionCatcher) {
      this.bufferedStream = bufferedStream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void onObtainBounds() {
      // Invoked by the downsampler through the onObtainBounds callback.
      bufferedStream.fixMarkLimit();
    }

    @Override
    public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException {
      // If a read failed during decoding, the catcher holds that exception. Throwing it here makes
      // the whole decode fail even when the downsampler produced a bitmap from partial data.
      IOException streamException = exceptionCatcher.getException();
      if (streamException != null) {
        if (downsampled != null) {
          // The bitmap from the failed read goes back to the pool before the throw, so its memory
          // can be reused rather than dropped with the failed result.
          bitmapPool.put(downsampled);
        }
        throw streamException;
      }
    }
  }
}
