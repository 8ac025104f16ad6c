/*
 * Applies a bitmap Transformation to an animated GIF for Glide. It runs the wrapped transformation
 * once on the GIF's first frame, then registers the transformation and its result with the
 * GifDrawable so that the drawable uses them for its frames. Equality and hashing delegate to the
 * wrapped transformation, so two wrappers around equal transformations count as the same
 * transformation.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import glide.options.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class GifBitmapTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> bitmapTransformation;

    public GifBitmapTransformation(Transformation<Bitmap> transformation) {
        // A null transformation fails here at construction rather than later, during transform.
        bitmapTransformation = Preconditions.checkNotNull(transformation);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Delegating means the disk cache key matches that of the wrapped bitmap transformation.
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifDrawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap firstFrameBitmap = gifDrawable.getFirstFrame();
        // Wraps the first frame with the shared BitmapPool, so recycling this wrapper hands the
        // bitmap back to the pool.
        Resource<Bitmap> bitmapResource = new BitmapResource(firstFrameBitmap, bitmapPool);
        Resource<Bitmap> transformedResource = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // Recycles the wrapper only when the transformation produced a new resource; if it
        // returned the input, recycling it would release the bitmap that is about to be used.
        if (!bitmapResource.equals(transformedResource)) {
            bitmapResource.recycle();
        }
        Bitmap transformedBitmap = transformedResource.get();
        gifDrawable.setFrameTransformation(bitmapTransformation, transformedBitmap);
        // Returns the same resource because the drawable was changed in place.
        return resource;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GifBitmapTransformation) {
            GifBitmapTransformation other = (GifBitmapTransformation) obj;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}
