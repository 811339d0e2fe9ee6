/*
 * Public fields with no getters or checks, read and written directly.
 */
package cn.teltanex.bisdk.model;

/**
 * 定位结果, 无定位时为空字符串
 */
public class LocationInfo {
	public String latitude;
	public String longitude;
}
