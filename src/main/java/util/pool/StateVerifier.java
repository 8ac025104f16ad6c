package util.pool;

/**
 * Records whether a pooled object is currently back in its pool. Pools.FactoryPool marks it on
 * acquire and release. (Glide's own StateVerifier keeps setRecycled package-private, so the pool
 * here carries its own.)
 */
public class StateVerifier {
    private volatile boolean isRecycled;

    public void setRecycled(boolean isRecycled) {
        this.isRecycled = isRecycled;
    }
}
