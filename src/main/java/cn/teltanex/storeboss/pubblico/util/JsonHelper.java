/*
 * Reads values out of server response JSON with org.json and Gson. Every method first parses the
 * text and checks its code field. When the code is "999", the whole input is replaced by
 * ResponseDecoder.decode of the response field, and reading continues on that result; any other
 * code keeps the input as it is. JSONExceptions are logged and turned into a null, "-1" or false
 * return instead of being thrown.
 */
package cn.teltanex.storeboss.pubblico.util;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    /**
     * These keys are public and non-final and shared by every method, so reassigning one changes
     * how all responses are read.
     */
    public static String CODE_KEY = "code";
    public static String MSG_KEY = "msg";
    public static String DATA_KEY = "data";

    public static String RESPONSE_KEY = "response";

    /**
     * Returns the object under fieldKey mapped to classOfT, or null when the code is missing, the
     * field is absent or not an object, or Gson fails. For example, {"code":"0","data":{...}} with
     * fieldKey "data" maps the inner object.
     */
    public static <T> T fromJsonField(String json, Class<T> classOfT, String fieldKey) {
        T value = null;
        try {
            JSONObject root1 = new JSONObject(json);
            String code = root1.getString(JsonHelper.CODE_KEY);
            // org.json's getString also returns a numeric code as text, so both 999 and "999"
            // match. A response with no code throws here and yields null.
            if (code.equals("999")) {
                String result = root1.getString(JsonHelper.RESPONSE_KEY);
                result = ResponseDecoder.decode(result);
                json = result;
            }
            // Guards against a null result from ResponseDecoder.decode, in which case the value
            // stays null.
            if (json != null) {
                JSONObject root = new JSONObject(json);
                // Re-serializing the nested object lets Gson map just that subtree.
                String fieldData = root.getJSONObject(fieldKey).toString();
                value = new Gson().fromJson(fieldData, classOfT);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static <T> T fromJson(String json, Class<T> type) {
        T t = null;
        try {
            JSONObject root1 = new JSONObject(json);
            String code = root1.getString(JsonHelper.CODE_KEY);
            if (code.equals("999")) {
                String result = root1.getString(JsonHelper.RESPONSE_KEY);
                result = ResponseDecoder.decode(result);
                json = result;
            }
            if (json != null) {
                JSONObject root = new JSONObject(json);
                String fieldData = root.toString();
                // Maps the whole effective object to type. The JSONObject round trip checks that
                // the text is an object before Gson reads it.
                t = new Gson().fromJson(fieldData, type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Same unwrapping rule, but it starts from an already parsed object and returns the nested
     * JSONObject, or null on any failure.
     */
    public static JSONObject getJsonObjectField(JSONObject jsonObject, String fieldKey) {
        try {
            String code = jsonObject.getString(JsonHelper.CODE_KEY);
            JSONObject result;
            if (code.equals("999")) {
                String response = jsonObject.getString(JsonHelper.RESPONSE_KEY);
                response = ResponseDecoder.decode(response);
                JSONObject rootObject = new JSONObject(response);
                Gson gson = new Gson();
                result = rootObject.getJSONObject(fieldKey);
            } else result = jsonObject.getJSONObject(fieldKey);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same as getJsonObjectField with DATA_KEY as the field.
     */
    public static JSONObject getDataObject(JSONObject jsonObject) {
        try {
            String code = jsonObject.getString(JsonHelper.CODE_KEY);
            JSONObject result;
            if (code.equals("999")) {
                String response = jsonObject.getString(JsonHelper.RESPONSE_KEY);
                response = ResponseDecoder.decode(response);
                JSONObject rootObject = new JSONObject(response);
                Gson gson = new Gson();
                result = rootObject.getJSONObject(JsonHelper.DATA_KEY);
            } else result = jsonObject.getJSONObject(JsonHelper.DATA_KEY);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the field as a string, since org.json converts numbers and booleans to text. A
     * JSONException gives null. Unlike the Gson readers, this method catches only JSONException,
     * so other exceptions reach the caller.
     */
    public static String getFieldString(String json, String fieldKey) {
        String value = null;
        try {
            JSONObject root1 = new JSONObject(json);
            String code = root1.getString(JsonHelper.CODE_KEY);
            if (code.equals("999")) {
                String result = root1.getString(JsonHelper.RESPONSE_KEY);
                result = ResponseDecoder.decode(result);
                json = result;
            }
            if (json != null) {
                JSONObject root = new JSONObject(json);
                value = root.getString(fieldKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        }
        return value;
    }

    /**
     * Reads msg from the effective body, so a "999" wrapper reports the message inside the decoded
     * text rather than its own.
     */
    public static String getMsg(String json) {
        String msg = null;
        try {
            JSONObject root1 = new JSONObject(json);
            String code = root1.getString(JsonHelper.CODE_KEY);
            if (code.equals("999")) {
                String result = root1.getString(JsonHelper.RESPONSE_KEY);
                result = ResponseDecoder.decode(result);
                json = result;
            }
            if (json != null) {
                JSONObject root = new JSONObject(json);
                msg = root.getString(JsonHelper.MSG_KEY);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        }
        return msg;
    }

    public static String getCode(String json) {
        // Starts at "-1", so unparsable input or a missing code reports "-1". A 999 wrapper around
        // {"code":"0"} reports "0", the inner code.
        String code = "-1";
        try {
            JSONObject root1 = new JSONObject(json);
            String code1 = root1.getString(JsonHelper.CODE_KEY);
            if (code1.equals("999")) {
                String result = root1.getString(JsonHelper.RESPONSE_KEY);
                result = ResponseDecoder.decode(result);
                json = result;
            }
            if (json != null) {
                JSONObject root = new JSONObject(json);
                code = root.getString(JsonHelper.CODE_KEY);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        }
        return code;
    }

    public static boolean isSuccess(String json) {
        boolean isSuccess = false;
        try {
            JSONObject root1 = new JSONObject(json);
            String code = root1.getString(JsonHelper.CODE_KEY);
            if (code.equals("999")) {
                String result = root1.getString(JsonHelper.RESPONSE_KEY);
                result = ResponseDecoder.decode(result);
                json = result;
            }
            if (json != null) {
                JSONObject root = new JSONObject(json);
                code = root.getString(JsonHelper.CODE_KEY);
                // True only when the effective code is exactly "0". Values such as "00", "1" or a
                // parse failure give false.
                if (code.equals("0")) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("Json parse error!");
        }
        return isSuccess;
    }
}
