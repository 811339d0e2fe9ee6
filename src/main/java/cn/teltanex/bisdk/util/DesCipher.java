/*
 * Encrypts and decrypts strings with DES/CBC/PKCS5Padding, using a key built from keySeed and the
 * IV from getIv, and carries the ciphertext as upper-case hex. Both methods rebuild the same key
 * and IV on every call, so only decrypt with an unchanged keySeed can read what encrypt produced.
 * Both pass null through and return their input unchanged if any step throws.
 */
package cn.teltanex.bisdk.util;

import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
	// 密钥加偏移量
	public static String keySeed = "YOUR_DES_KEY_SEED_PLACEHOLDER";
	// 进行加密
	public static String encrypt(String src) {
		String des = src;
		if (src == null) {
			des = null;
			return des;
		}
		// 开始加密处理
		try {
			DESKeySpec keySpec = new DESKeySpec(getKey().getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

			// 初始化向量参数，AES为16bytes. DES为8bytes.
			IvParameterSpec iv = new IvParameterSpec(getIv().getBytes());

			// 用密钥和偏移量初始化此Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);

			// 正式执行加密还是解密操作,参数是要加密或解密的byte 数组。
			byte[] codedata = cipher.doFinal(src.getBytes());

			// Reached only when every step succeeded; on an exception des still holds src, so a
			// failure returns the plaintext.
			des = toHex(codedata);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return des;
	}

	public static String getIv() {
		// DES in CBC mode needs an IV of exactly 8 bytes, and this string gives 8.
		return "12345678";
	}

	private static String getKey() {
		// The two substrings give 9 + 15 = 24 characters, and DESKeySpec uses only the first 8
		// bytes; keySeed must be at least 20 characters or substring throws.
		return keySeed.substring(3, 12) + keySeed.substring(5, 20);
	}

	// 进行解密操作
	public static String decrypt(String src) {
		String des = src;
		if (src == null) {
			des = null;
			return des;
		}
		// 开始解密处理
		try {
			DESKeySpec keySpec = new DESKeySpec(getKey().getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			// Cipher对象实际完成解密操作
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

			// 初始化向量参数，AES为16bytes. DES为8bytes.
			IvParameterSpec iv = new IvParameterSpec(getIv().getBytes());

			// 用密钥和偏移量初始化此Cipher对象
			cipher.init(Cipher.DECRYPT_MODE, key, iv);

			// 正式执行加密还是解密操作,参数是要加密或解密的byte 数组。
			byte[] codedata = cipher.doFinal(fromHex(src.getBytes()));

			// Uses the default charset, matching the getBytes used when encrypting.
			des = new String(codedata);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return des;
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int index = 0; bytes != null && index < bytes.length; index++) {
			// Masking with 0xFF maps negative bytes to 0..255; for example 0x0A gives "a", which
			// is padded to "0a" and later upper-cased to "0A".
			String hex = Integer.toHexString(bytes[index] & 0xFF);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString().toUpperCase(Locale.CHINA);
	}

	private static byte[] fromHex(byte[] bytes) {
		byte[] buffer = null;
		// Hex always comes in pairs, so an odd length means the input is not encrypt output; the
		// exception ends up in decrypt's catch.
		if (bytes.length % 2 != 0) {
			throw new IllegalArgumentException();
		}
		buffer = new byte[bytes.length / 2];
		for (int index = 0; index < bytes.length; index += 2) {
			String item = new String(bytes, index, 2);
			// For example "FF" parses to 255, and the cast to byte gives -1.
			buffer[index / 2] = (byte) Integer.parseInt(item, 16);
		}
		return buffer;
	}
}
