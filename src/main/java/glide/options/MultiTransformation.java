/*
 * Chains several Transformation instances into one. transform runs them in list order, and each
 * step receives the previous step's output. updateDiskCacheKey feeds every member into the same
 * digest in that same order. Equality and hashing delegate to the list, so two chains match only
 * when they hold equal transformations in the same order.
 */
package glide.options;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

import com.bumptech.glide.load.engine.Resource;

/**
 * 将Transformation对象连接到一个Multi-Transformation对象中。
 * @param <T>
 */
public class MultiTransformation <T> implements Transformation<T>{

    /**
     * 依次执行的所有Transformation
     */
    public final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        // An empty chain is rejected, so transform always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                "MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public Resource<T> transform(
        @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;

        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed =
                transformation.transform(context, previous, outWidth, outHeight);
            // An intermediate result is recycled once the next step replaces it. The caller's
            // input is kept, and so is any result that a step returned unchanged. With steps A
            // then B, A's output is recycled after B returns a new resource.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        return previous;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
