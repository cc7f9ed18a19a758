/*
 * Decodes a bitmap for android.resource URIs. handles accepts only that scheme. decode asks the
 * ResourceDrawableDecoder for a Drawable at the requested size, then passes it to
 * FilterSource.convert together with the bitmap pool and the same width and height, and returns
 * that result directly.
 */
package app.bitmap;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

/**
 * Decodes a {@link android.graphics.Bitmap} from a {@link android.net.Uri}.
 */
public class UriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {

  private final ResourceDrawableDecoder resourceDrawableDecoder;
  private final BitmapPool bitmapPool;

  public UriBitmapDecoder(ResourceDrawableDecoder resourceDrawableDecoder, BitmapPool bitmapPool) {
    this.resourceDrawableDecoder = resourceDrawableDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  @Nullable
  public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    Resource<Drawable> drawableResource =
        resourceDrawableDecoder.decode(uri, width, height, options);
    // A null resource means the drawable decoder produced nothing, so null is returned and convert
    // is never called.
    if (drawableResource == null) {
      return null;
    }
    Drawable drawable = drawableResource.get();
    return FilterSource.convert(bitmapPool, drawable, width, height);
  }

  @Override
  public boolean handles(@NonNull Uri uri, @NonNull Options options) {
    // Calling equals on the constant means that a URI with no scheme, where getScheme returns
    // null, gives false instead of throwing.
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme());
  }
}
