/*
 * Holds the shared lock object and the name prefix used for the cache path.
 */
package cn.teltanex.bisdk.util;

public class BiConstants {

	public static Object lock = new Object();
	
	public static String cachePrefix = "lk_bi_cached_";
	
}
