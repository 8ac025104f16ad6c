package app.gif;

import drawable.BaseResource;

public class GifDrawableResource extends BaseResource<GifDrawable> {
    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return data.getSize();
    }

    @Override
    public void initialize() {
        // Prepares the first frame for drawing ahead of its first display.
        data.getFirstFrame().prepareToDraw();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public void recycle() {
        // Playback is stopped before the drawable's resources are released.
        data.stop();
        data.release();
    }
}
