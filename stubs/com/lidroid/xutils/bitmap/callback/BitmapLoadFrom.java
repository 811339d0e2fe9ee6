// Stand-in for xUtils 2.x (not served), written for this project: where a bitmap came from.
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, DISK_CACHE, URI
}
