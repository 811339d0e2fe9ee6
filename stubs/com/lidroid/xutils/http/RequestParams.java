// Stand-in for xUtils 2.x (not served), written for this project: the body of a request.
package com.lidroid.xutils.http;

import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.StringBody;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A body entity set with setBodyEntity is sent as it is. Otherwise string parameters go as
 * application/x-www-form-urlencoded, or as multipart/form-data once a file is added.
 */
public class RequestParams {

    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
    private final List<Object[]> fileParams = new ArrayList<Object[]>();
    private HttpEntity bodyEntity;

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        fileParams.add(new Object[]{name, file});
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    /** The entity to send, or null when there is no body. */
    public HttpEntity getEntity() {
        if (bodyEntity != null) {
            return bodyEntity;
        }
        if (!fileParams.isEmpty()) {
            MultipartEntity multipart = new MultipartEntity();
            for (NameValuePair pair : bodyParams) {
                multipart.addPart(pair.getName(), StringBody.create(pair.getValue(), "text/plain", StandardCharsets.UTF_8));
            }
            for (Object[] file : fileParams) {
                multipart.addPart((String) file[0], (File) file[1]);
            }
            return multipart;
        }
        if (!bodyParams.isEmpty()) {
            try {
                return new UrlEncodedFormEntity(bodyParams, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
