// Stand-in for the image-loading library's disk-cache strategy (not served by any registry here).
package com.bumptech.glide.load.engine;

/**
 * A disk-cache strategy. Nothing is cached here, so the value only marks the caller's choice.
 */
public class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
