/*
 * Holds a user's profile and store details as public strings, along with string key constants
 * whose names match many of those fields. The shown code declares the key constants but never
 * reads or writes with them. Most fields start as empty strings, but drugstoreStatus,
 * chemistStatus, isBussiness and isAgent start as null, so callers must check those for null as
 * well as for emptiness.
 */
package cn.teltanex.storeboss.user.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets whole instances go through Java serialization, and every instance
 * field is a String, so no nested type needs to be serializable too.
 */
public class UserInfo implements Serializable {

	/** 用户ID */
	public static final String PREF_USER_USERID = "pref_user_uid";
	/** 临时用户ID */
	public static final String PREF_TEMP_USER_USERID = "pref_temp_user_uid";
	/** 用户类型 */
	public static final String PREF_USER_USERTYPE = "pref_user_usertype";
	/** 临时用户类型 */
	public static final String PREF_TEMP_USER_USERTYPE = "pref_temp_user_usertype";
	/** 用户头像 */
	public static final String PREF_USER_AVATAR = "pref_user_avatar";
	/** 用户昵称 */
	public static final String PREF_USER_USERNAME = "pref_user_username";
	/** 用户性别 */
	public static final String PREF_USER_GENDER = "pref_user_gender";
	/** 用户姓名 */
	public static final String PREF_USER_REALNAME = "pref_user_realname";
	/** 用户认证头像 */
	public static final String PREF_USER_REALAVATAR = "pref_user_realavatar";
	/** 用户生日 */
	public static final String PREF_USER_BIRTHDAY = "pref_user_birthday";
	/** 用户所在城市 */
	public static final String PREF_USER_CITY = "pref_user_city";
	/** 用户职务 */
	public static final String PREF_USER_POSITION = "pref_user_position";
	/** 手机号码 */
	public static final String PREF_USER_PHONE = "pref_user_phone";

	public static final String PREF_USER_ISPW = "pref_user_ispw";
	/** 营业认证 */
	public static final String PREF_USER_ISBUSINESS = "pref_user_isbusiness";

	/** 是否是管理员 */
	public static final String PREF_USER_ADMIN = "pref_user_admin";
	/** 是否是代理 */
	public static final String PREF_USER_ISAGENT = "pref_user_isagent";
	public static final String PREF_USER_ISBD = "pref_user_isbd";

	/** 门店所在城市 */
	public static final String PREF_USER_STORECITY = "pref_user_storecity";
	/** 门店ID */
	public static final String PREF_USER_STOREID = "pref_user_storeid";
	/** 门店名称 */
	public static final String PREF_USER_STORENAME = "pref_user_storename";
	/** 门店类型 */
	public static final String PREF_USER_STORETYPE = "pref_user_storetype";

	public static final String PREF_B_ISCLEAR = "pref_b_isclear";
	public static final String PREF_YB_ISCLEAR = "pref_yb_isclear";

	/**
	 * uid and userType start empty, so an unset value reads as "" rather than null.
	 */
	public String uid = "";
	public String userType = "";

	public String avatar = "";
	public String userName = "";
	public String gender = "";
	public String realname = "";
	public String realAvatar = "";

	public String birthday = "";
	public String city = "";
	public String storeCity = "";
	public String storeId = "";
	public String storeName = "";
	public String storeType = "";
	public String position = "";

	public String isPrescriptions = "";
	/** 药店是否认证 */
	public String drugstoreStatus;
	/** 药师是否认证 */
	public String chemistStatus;
	/** 判断是否认证的标识 */
	public String isBussiness;

	/**
	 * isAdmin defaults to "" while isAgent defaults to null, so the two flags need different unset
	 * checks.
	 */
	public String isAdmin = "";
	public String isAgent;
}
