/*
 * Wraps a response carrying an ImageData, a UserInfo and an avatar URL.
 */
package cn.teltanex.storeboss.user.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoData implements Serializable {
	public ImageData data;
	public UserInfo userInfo;
	/**
	 * Gson fills avatarUrl from the JSON key imgUrl, not from the field's own name.
	 */
	@SerializedName("imgUrl")
	public String avatarUrl;

}
