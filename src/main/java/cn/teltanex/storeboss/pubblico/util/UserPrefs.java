/*
 * Reads and clears the current user's profile values kept in PrefsHelper under fixed keys.
 */
package cn.teltanex.storeboss.pubblico.util;

public class UserPrefs {
	/**
	 * Removes 13 keys. pref_user_isagent, which getIsAgent reads, is not among them, so that value
	 * stays after clear.
	 */
	public static void clear() {
		PrefsHelper.remove("pref_user_uid");
		PrefsHelper.remove("pref_user_usertype");
		PrefsHelper.remove("pref_user_avatar");
		PrefsHelper.remove("pref_user_username");
		PrefsHelper.remove("pref_user_realname");
		PrefsHelper.remove("pref_user_gender");
		PrefsHelper.remove("pref_user_realavatar");
		PrefsHelper.remove("pref_user_birthday");
		PrefsHelper.remove("pref_user_city");
        PrefsHelper.remove("pref_user_storeid");
        PrefsHelper.remove("pref_user_storename");
        PrefsHelper.remove("pref_user_position");
        PrefsHelper.remove("pref_user_admin");
	}

    public static String getRealAvatar() {
        return PrefsHelper.getString("pref_user_realavatar");
    }

    public static String getRealName() {
        return PrefsHelper.getString("pref_user_realname");
    }

    public static String getStoreId() {
        return PrefsHelper.getString("pref_user_storeid");
    }

    public static String getStoreName() {
        return PrefsHelper.getString("pref_user_storename");
    }

    public static String getUid() {
        return PrefsHelper.getString("pref_user_uid");
    }

    public static String getUserType() {
        // BlackListCallback compares this key with "2" to choose its message.
        return PrefsHelper.getString("pref_user_usertype");
    }

    public static String getPosition() {
        return PrefsHelper.getString("pref_user_position");
    }

    public static String getAdmin() {
        return PrefsHelper.getString("pref_user_admin");
    }

    public static String getIsAgent() {
        return PrefsHelper.getString("pref_user_isagent");
    }
}
