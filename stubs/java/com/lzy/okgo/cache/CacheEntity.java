// Stand-in for OkGo 3's com.lzy.okgo.cache.CacheEntity (not served): one cached answer, kept in memory.
package com.lzy.okgo.cache;

import java.io.Serializable;

public class CacheEntity<T> implements Serializable {
    /** Cache time that never expires. */
    public static final long CACHE_NEVER_EXPIRE = -1;

    private String key;
    private long localExpire;
    private T data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** True when the entry is older than cacheTime milliseconds (cacheTime -1 never expires). */
    public boolean checkExpire(CacheMode cacheMode, long cacheTime, long baseTime) {
        if (cacheTime == CACHE_NEVER_EXPIRE) return false;
        return localExpire + cacheTime < baseTime;
    }
}
