/*
 * Holds a server reply. Only data has a getter; code and msg are reached directly by subclasses
 * and this package.
 */
package cn.teltanex.bisdk.model;

import org.json.JSONObject;

/**
 * BI服务器应答: code, msg 及 data 对象
 */
public class HttpResult {
	protected int code;
	protected String msg;
	protected JSONObject data;

	public JSONObject getJson() {
		return data;
	}
}
