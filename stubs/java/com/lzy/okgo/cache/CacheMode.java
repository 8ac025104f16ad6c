// Stand-in for OkGo 3's com.lzy.okgo.cache.CacheMode (not served).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only (OkGo's HTTP-cache mode; this stand-in keeps no HTTP cache). */
    DEFAULT,
    /** Network only. */
    NO_CACHE,
    /** Network, and the cache when the network fails. */
    REQUEST_FAILED_READ_CACHE,
    /** The cache if there is one, else the network. */
    IF_NONE_CACHE_REQUEST,
    /** The cache first, then the network. */
    FIRST_CACHE_THEN_REQUEST
}
