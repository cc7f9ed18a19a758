/*
 * Serves as a decoder whose input is already a Bitmap. handles accepts every source, and decode
 * wraps the given bitmap in a private Resource that hands back that same object and reports its
 * byte size.
 */
package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * A {@link ResourceDecoder} that wraps a {@link android.graphics.Bitmap} unchanged.
 */
public final class BitmapPassthroughDecoder implements ResourceDecoder<Bitmap, Bitmap> {
  @Override
  public boolean handles(@NonNull Bitmap source, @NonNull Options options) {
    return true;
  }

  @Override
  public Resource<Bitmap> decode(@NonNull Bitmap source, int width, int height,
      @NonNull Options options) {
    // No copy or scaling is made; the requested width, height and options are ignored.
    return new BitmapResource(source);
  }

  private static final class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;

    BitmapResource(@NonNull Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public Bitmap get() {
      return bitmap;
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
      return Bitmap.class;
    }

    @Override
    public int getSize() {
      // Size is the bitmap's byte size as reported by Util.
      return Util.getBitmapByteSize(bitmap);
    }

    /**
     * Releasing this resource leaves the bitmap as it is: it is neither recycled nor put into a
     * pool, so it stays usable by whoever supplied it.
     */
    @Override
    public void recycle() {
      // Do nothing.
    }
  }
}
