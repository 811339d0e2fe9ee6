/*
 * Every call returns null, whatever string is passed.
 */
package cn.teltanex.storeboss.pubblico.util;

/**
 * 加密返回(code 为 "999")的解码。密钥不在本工程中, 这里不解码: 返回 null,
 * JsonHelper 因此把这种返回当作没有数据。
 */
class ResponseDecoder {

	static String decode(String response) {
		return null;
	}
}
