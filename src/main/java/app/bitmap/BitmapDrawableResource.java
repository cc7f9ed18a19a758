package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  /**
   * Private, so instances come only from obtain. Null arguments fail in checkNotNull.
   */
  private BitmapDrawableResource(@NonNull Resources resources,
      @NonNull Resource<Bitmap> bitmapResource) {
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  /**
   * Returns a new {@link Resource} of {@link BitmapDrawable} that wraps the given
   * {@link Resource} of {@link Bitmap}, or null if the given resource is null.
   *
   * @param resources The resources used to create the drawable.
   * @param toConvert A resource of {@link Bitmap}s.
   * @return A new resource wrapping the {@link BitmapDrawable}.
   */
  @Nullable
  public static Resource<BitmapDrawable> obtain(
      @NonNull Resources resources,
      @Nullable Resource<Bitmap> toConvert) {
    // A null input gives a null result rather than an exception.
    if (toConvert == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, toConvert);
  }

  @Override
  public void initialize() {
    Resource<Bitmap> underlyingResource = bitmapResource;

    // Forwards initialize only when the wrapped resource supports it; otherwise this does nothing.
    if (underlyingResource instanceof Initializable) {
      ((Initializable) underlyingResource).initialize();
    }
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // Each call builds a new BitmapDrawable over the same Bitmap, so every drawable returned
    // shares one bitmap.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    // Reports the bitmap's size; the drawable wrapper adds nothing to it.
    return bitmapResource.getSize();
  }

  @Override
  public void recycle() {
    // Delegates to the bitmap resource, so drawables already returned by get() share the recycled
    // bitmap.
    bitmapResource.recycle();
  }
}
