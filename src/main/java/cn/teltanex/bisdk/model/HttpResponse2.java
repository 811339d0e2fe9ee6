/*
 * Subclass of HttpResult that adds public setters, so code outside this package can fill in code,
 * msg and data.
 */
package cn.teltanex.bisdk.model;

import org.json.JSONObject;

public class HttpResponse2 extends HttpResult {

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}
}
