/*
 * Converts a raw xUtils string response into T, then calls exactly one of the abstract onSuccess
 * or onFailure. getDataType decides the parse. A BaseObject subtype is parsed from the whole body.
 * Any other type is parsed from "data" and wrapped in a NetResponse whose code and msg are copied
 * by hand. Network errors and parse errors both reach onFailure with STATUS_ERROR.
 */
package cn.teltanex.storeboss.pubblico.http;

import android.content.Context;

import cn.teltanex.storeboss.pubblico.entity.BaseObject;
import cn.teltanex.storeboss.pubblico.entity.NetResponse;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 把接口返回解析成 T 再回调: code 为 "0" 时 onSuccess, 否则 onFailure(code, msg)。
 * T 为 BaseObject 时解析整个返回; T 为 NetResponse 时 "data" 按 getDataType() 解析,
 * "data" 是数组时得到该类型的 List。
 */
public abstract class ApiCallback<T> extends RequestCallBack<String> {

	/** 网络失败或返回无法解析时 onFailure 收到的状态 */
	public static final int STATUS_ERROR = -1;

	private final Context context;

	public ApiCallback(Context context) {
		this.context = context;
	}

	protected abstract void onSuccess(T data);

	protected abstract void onFailure(int status, String msg);

	/** T 本身(BaseObject), 或 NetResponse 中 data(或 data 列表元素)的类型 */
	protected abstract Class<?> getDataType();

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Gson gson = new Gson();
		Object result;
		BaseObject base;
		try {
			// A body that is not a JSON object, or bad JSON, throws a RuntimeException that the
			// catch turns into a parse failure.
			JsonObject root = JsonParser.parseString(responseInfo.result).getAsJsonObject();
			Class<?> type = getDataType();
			// If T were a BaseObject subtype but getDataType returned the data class, the result
			// would be built as a NetResponse and the later cast would fail.
			if (BaseObject.class.isAssignableFrom(type)) {
				base = (BaseObject) gson.fromJson(root, type);
				result = base;
			} else {
				NetResponse<Object> response = new NetResponse<Object>();
				// A missing "code" leaves it null, which later parses as an error code.
				response.code = root.has("code") ? root.get("code").getAsString() : null;
				response.msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : null;
				JsonElement data = root.get("data");
				// Each element of an array "data" is parsed on its own into the same type. An
				// absent or JSON-null "data" leaves data null, and the call can still succeed.
				if (data != null && data.isJsonArray()) {
					List<Object> list = new ArrayList<Object>();
					for (JsonElement item : (JsonArray) data) {
						list.add(gson.fromJson(item, type));
					}
					response.data = list;
				} else if (data != null && !data.isJsonNull()) {
					response.data = gson.fromJson(data, type);
				}
				base = response;
				result = response;
			}
		} catch (RuntimeException e) {
			onFailure(STATUS_ERROR, "数据解析出错");
			return;
		}
		// A non-zero code is passed on as a number where possible. For example, "1002" gives
		// status 1002, while null or "E1" cannot be parsed and gives STATUS_ERROR.
		if ("0".equals(base.code)) {
			deliver(result);
		} else {
			int status;
			try {
				status = Integer.parseInt(base.code);
			} catch (RuntimeException e) {
				status = STATUS_ERROR;
			}
			onFailure(status, base.msg);
		}
	}

	@SuppressWarnings("unchecked")
	private void deliver(Object result) {
		// The cast is unchecked at runtime, so a mismatch between T and getDataType shows up only
		// when the subclass uses the value.
		onSuccess((T) result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The xUtils message is replaced with a fixed network-error text.
		onFailure(STATUS_ERROR, "网络连接出错，请检查网络");
	}
}
