/*
 * Gson fills these public fields from the response body. The getters return the same values.
 */
package cn.teltanex.storeboss.pubblico.entity;

/**
 * 接口返回的公共部分: code 为 "0" 表示成功, msg 为提示
 */
public class BaseObject {
	public String code;
	public String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
