/*
 * Sends a form-encoded POST whose single field, request, carries the DesCipher-encrypted payload,
 * and turns a 200 reply into an HttpResponse2. The reply body is URL-decoded as UTF-8 and parsed
 * as JSON with a required code and msg and an optional data. Any other status, or any exception,
 * yields null, so callers must check for null.
 */
package cn.teltanex.bisdk.util;

import android.annotation.SuppressLint;

import com.bugtags.library.agent.instrumentation.HttpInstrumentation;

import java.net.URLDecoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import cn.teltanex.bisdk.model.HttpResponse2;

@SuppressLint("DefaultLocale")
public class HttpRequest {
	public static long maxLength = 256;
	public static String charset = " HTTP.UTF_8";

	/**
	 * 
	 * 描述 ：以post方式发起请求，加密后的字符串作为参数
	 */
	public static HttpResponse2 post(String url, String data) {
		Logger.debug(url);
		HttpClient client = new DefaultHttpClient();
		HttpPost request = new HttpPost(url);
		HttpResponse2 hr2 = null;
		try {
			if (data != null) {
				// The encrypted value is hex (0-9, A-F), so it needs no URL escaping after
				// "request=".
				StringEntity entity = new StringEntity("request=" + DesCipher.encrypt(data), HTTP.UTF_8);
				Logger.debug("request=" + data);
				entity.setContentType("application/x-www-form-urlencoded");
				request.setEntity(entity);
			}
			// 得到应答的字符串，这也是一个 JSON 格式保存的数据
			HttpResponse response = !(client instanceof HttpClient) ? client.execute(request) : HttpInstrumentation
					.execute((HttpClient) client, request);// 获取http连接数据
			int statusCode = response.getStatusLine().getStatusCode();// 获取请求的状态码
			// The body is read and decoded before the status check, so a non-200 reply is still
			// logged.
			String respone = URLDecoder.decode(EntityUtils.toString(response.getEntity()), HTTP.UTF_8); // 从响应对象中得到消息实体对象
			Logger.debug("response=" + respone);
			if (statusCode == HttpStatus.SC_OK) {
				// 如果状态码返回是正确的，则意味着结果是正常的，接下来的操作就是解析返回的数据
				JSONObject jb = new JSONObject(respone); // 转换返回值到 JSONObject 中
				hr2 = new HttpResponse2();
				hr2.setCode(jb.getInt("code"));
				hr2.setMsg(jb.getString("msg"));
				// optJSONObject gives null when data is missing or is not an object, while a
				// missing code or msg throws and makes the method return null.
				hr2.setData(jb.optJSONObject("data"));
			}
		} catch (Exception e) {
			Logger.error("请求错误", e);
		}
		return hr2;
	}

}
