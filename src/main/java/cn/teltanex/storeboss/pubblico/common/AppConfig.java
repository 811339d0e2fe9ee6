/*
 * Mutable static directory names, each a path segment with a leading slash; dbDir, imageDir,
 * pictureDir and downloadDir have no trailing slash, unlike tempDir.
 */
package cn.teltanex.storeboss.pubblico.common;

/**
 * 本地缓存目录名 (StorageUtils 拼在存储根目录后面)
 */
public class AppConfig {

	/** 缓存根目录, 以分隔符开头 */
	public static String cacheRoot = "/storeboss";

	public static String dbDir = "/db";

	public static String imageDir = "/image";

	public static String pictureDir = "/picture";

	/** 调用方直接在后面拼文件名, 所以以分隔符结尾 */
	public static String tempDir = "/temp/";

	public static String downloadDir = "/download";
}
