/*
 * Decodes a bitmap from a ParcelFileDescriptor by passing both the support check and the decode to
 * the Downsampler given at construction. The Options are forwarded on decode but play no part in
 * handles. The class keeps no state beyond that downsampler and adds no buffering of its own, and
 * it is marked as needing API level 21 or later.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/**
 * A bitmap decoder for file descriptors that delegates to the given {@link Downsampler}.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class BitmapFromFileDescriptorDecoder
    implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
  private final Downsampler downsampler;

  public BitmapFromFileDescriptorDecoder(Downsampler downsampler) {
    this.downsampler = downsampler;
  }

  @Override
  public boolean handles(@NonNull ParcelFileDescriptor source, @NonNull Options options) {
    return downsampler.handles(source);
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(
      @NonNull ParcelFileDescriptor source, int width, int height, @NonNull Options options)
      throws IOException {
    // Returns whatever the downsampler returns, null included, and lets any IOException from
    // reading the descriptor propagate to the caller.
    return downsampler.decode(source, width, height, options);
  }
}
