/*
 * Wraps a GifDrawable as a Glide resource whose size, preparation and release all delegate to the
 * drawable.
 */
package app.gif;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends DrawableResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        // Prepares the first frame's bitmap for drawing early, before the drawable is first shown.
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void recycle() {
        // Stops the animation before releasing the frames so that no frame is drawn after
        // recycling.
        drawable.stop();
        drawable.recycle();
    }
}
