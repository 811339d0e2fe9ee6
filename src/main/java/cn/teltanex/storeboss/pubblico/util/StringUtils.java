/*
 * String checks, MD5/SHA-1 hex digests, email and phone-number patterns, and a table that maps one
 * set of bracketed emoji tags to another.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	/**
	 * 判断字符串不为空
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isNotEmpty(String value) {
		return isNotEmptyOrNull(value, false);
	}

	/**
	 * 判断字符串不为空
	 * 
	 * @param value
	 * @param checkNull
	 *            是否判断字符串是否为"null"
	 * 
	 * @return
	 */
	public static boolean isNotEmptyOrNull(String value, boolean checkNull) {
		// Input that is only whitespace counts as empty. The "null" check ignores case but does
		// not trim, so " null" still passes.
		if (value != null && !"".equals(value.trim())) {
			if (checkNull) {
				if ("null".equalsIgnoreCase(value)) {
					return false;
				}
				return true;
			}
			return true;
		}
		return false;
	}

	/**
	 * 使用MD5方式，采用UTF-8编码</br>
	 */
	public static String md5(String text) {
		return digest(text, "UTF-8", "MD5");
	}

	/**
	 * 摘要签名算法，UTF-8转换，16进制输出</br>
	 * Digest encryption algorithm</br>
	 * 
	 * @param data
	 * @param charset
	 * @param algorithm
	 * @return
	 */
	public static String digest(String data, String charset, String algorithm) {
		MessageDigest alga = null;
		// Only "MD5" and "SHA-1" are accepted, with exact case; anything else throws
		// IllegalArgumentException.
		if ("MD5".equals(algorithm)) {
			alga = null;
			try {
				alga = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
			}
		} else if ("SHA-1".equals(algorithm)) {
			alga = null;
			try {
				alga = MessageDigest.getInstance("SHA-1");
			} catch (NoSuchAlgorithmException e) {
			}
		} else {
			throw new IllegalArgumentException("Only MD5 or SHA-1 supported.");
		}
		// An empty or null charset falls back to UTF-8. A charset name the JVM does not know
		// throws IllegalArgumentException.
		if (!isNotEmpty(charset)) {
			charset = "UTF-8";
		}
		byte[] srcBytes = null;
		try {
			srcBytes = data.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException("UnsupportedEncoding:" + charset);
		}
		alga.update(srcBytes);
		byte[] b = alga.digest();
		return toHexString(b);
	}

	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF turns a signed byte into 0 to 255. Example: -1 becomes "ff" and 10
			// is padded to "0a". Every byte gives two characters, so an MD5 result is 32
			// characters.
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				sb.append("0").append(hex);
			} else {
				sb.append(hex);
			}
		}
		return sb.toString().toLowerCase();
	}
	public static boolean isEmail(String email) {

		// The local part is runs of letters or digits, each optionally followed by one "-", "|" or
		// "." character. The domain is labels ending in a dot, followed by a top-level part of two
		// or more letters.
		Pattern emailPattern = Pattern
				.compile("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
		Matcher matcher = emailPattern.matcher(email);
		return matcher.matches();

	}

	public static boolean isPhoneNumber(String phoneNum) {

		// Matches 11 digits starting 13x, 14x, 16x, 17x or 18x, or 15x except 154. Example:
		// "13812345678" matches and "15412345678" does not.
		Pattern phonePattern = Pattern
				.compile("^((14[0-9])|(16[0-9])|(17[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
		Matcher matcher = phonePattern.matcher(phoneNum);
		return matcher.matches();
	}
	public static String md5Hex(String s) {
		try {
			MessageDigest md = MessageDigest
					.getInstance("MD5");
			// getBytes() with no argument uses the platform default charset, unlike md5(), which
			// always encodes UTF-8.
			md.update(s.getBytes());
			byte digest[] = md.digest();
			StringBuffer ret = new StringBuffer("");

			for (int i = 0; i < digest.length; i++) {

				int aDigest = digest[i];
				// Adding 256 turns a negative byte into 0 to 255; values below 16 get a leading
				// zero.
				if (aDigest < 0)
					aDigest += 256;
				if (aDigest < 16)
					ret.append("0");
				ret.append(Integer.toHexString(aDigest));
			}
			return ret.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Filled once in the static block below; keys are the bracketed tags on the left.
	 */
	public static final HashMap<String, String> EMOJI_REPLACEMENTS = new HashMap<String, String>();

	static {
		EMOJI_REPLACEMENTS.put("(哭)", "(#大哭)");
		EMOJI_REPLACEMENTS.put("(可爱)", "(#小可爱)");
		EMOJI_REPLACEMENTS.put("(生气)", "(#愤怒)");
		EMOJI_REPLACEMENTS.put("(调笑)", "(#坏笑)");
		EMOJI_REPLACEMENTS.put("(住嘴)", "(#闭嘴)");
		EMOJI_REPLACEMENTS.put("(惊恐)", "(#骷髅)");
		EMOJI_REPLACEMENTS.put("(生病)", "(#可怜)");
	}
	public static boolean isEmptyString(String str){
		// "null" is matched only in lower case, and whitespace is not treated as empty.
		if(TextUtils.isEmpty(str) || "null".equals(str) || "".equals(str)){
			return true;
		}
		return false;
	}
	
	
    /**
     * <p>Checks if a CharSequence is null, empty ("") or the string "null".</p>
     *
     * <pre>
     * isNullOrEmpty(null)      = true
     * isNullOrEmpty("")        = true
     * isNullOrEmpty("null")    = true
     * isNullOrEmpty(" ")       = false
     * isNullOrEmpty("bob")     = false
     * </pre>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty or "null"
     */
    public static boolean isNullOrEmpty(CharSequence cs) {
        // String.equals only matches String instances, so an empty StringBuilder passed here
        // counts as not empty.
        return cs == null || "".equals(cs) || "null".equals(cs);
    }
}
