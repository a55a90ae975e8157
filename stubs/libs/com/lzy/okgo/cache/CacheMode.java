// Stands in for OkGo 3.x (com.lzy.okgo.cache.CacheMode). Only the mode the app sets: responses are not cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Every request goes to the network and nothing is cached. */
    NO_CACHE
}
