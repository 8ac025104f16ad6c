/*
 * Builds object pools on top of androidx Pools.Pool that create an instance through a Factory when
 * the wrapped pool is empty and run a Resetter when an instance is released. FactoryPool is the
 * wrapper: acquire takes from the inner pool or creates, then marks Poolable objects as not
 * recycled. release marks them recycled, resets them and returns the inner pool's answer.
 * createListPool supplies pools of ArrayLists that are cleared on release, holding 20 by default.
 */
package util.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Pools {
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // do nothing
        }
    };

    /**
     * This wraps a new SynchronizedPool of the given size with the factory and a resetter that does nothing.
     */
    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // SynchronizedPool lets acquire and release be called from several threads. size caps how
        // many released objects are kept, not how many can be created.
        return createPool(new androidx.core.util.Pools.SynchronizedPool<T>(size), factory);
    }

    public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(androidx.core.util.Pools.Pool<T> pool,
                                                             Factory<T> factory) {
        return createPool(pool, factory, Pools.<T>getNoOpResetter());
    }

    public static <T> androidx.core.util.Pools.Pool<T> createPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory,
                                                Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> getNoOpResetter() {
        // A single shared resetter serves every type. Its reset ignores the argument, so the
        // unchecked cast fits any T.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    public static  <T> androidx.core.util.Pools.Pool<List<T>> createListPool(){
        return createListPool(20);
    }

    public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int maxSize){
        return  createPool(new androidx.core.util.Pools.SynchronizedPool<List<T>>(maxSize), new Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        }, new Resetter<List<T>>() {
            @Override
            public void reset(List<T> object) {
                // Clearing on release means a list acquired from the pool starts empty, whether it
                // is new or reused.
                object.clear();
            }
        });
    }

    public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final androidx.core.util.Pools.Pool<T> pool;

        public FactoryPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory,
                    Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // A null from the inner pool means it holds nothing, so a new object is created. As a
            // result, acquire returns null only if the factory does.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
            }
            // Reset runs even when the inner pool is full and drops the instance. The returned
            // boolean tells whether it was kept.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    /**
     * Allows clients to reset an object before it goes back to the pool.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * Interface for managing the creation of new poolable resources.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * Interface for objects that require state verification.
     */
    public interface Poolable {

        StateVerifier getStateVerifier();
    }
}
