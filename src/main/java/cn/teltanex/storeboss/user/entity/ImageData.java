/*
 * Holds a single image URL string, which UserInfoData exposes as data.
 */
package cn.teltanex.storeboss.user.entity;

public class ImageData {
	public String imgUrl;
}
