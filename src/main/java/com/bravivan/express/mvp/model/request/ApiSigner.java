/*
 * Builds request signatures and OkHttp request parts for the API models that extend it. signParams
 * and signJson sort the keys alphabetically, join them as key=value pairs with &, append &key= and
 * SIGN_KEY, then uppercase the Md5.hash of that string. md5WithKeyPrefix instead puts SIGN_KEY in
 * front of the data, with no separator.
 */
package com.bravivan.express.mvp.model.request;

import com.bravivan.express.common.utils.codec.Md5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApiSigner {

    protected static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Returns the signature without changing params, so callers add it under "sign" themselves.
     * For {token=t, courierId=7} the hashed text is courierId=7&token=t&key= followed by SIGN_KEY.
     * An empty map hashes &key= plus SIGN_KEY.
     */
    protected static String signParams(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(sb.length() == 0 ? "" : "&");
            sb.append(key).append("=").append(params.get(key));
        }
        sb.append("&key=").append(SIGN_KEY);

        return Md5.hash(sb.toString()).toUpperCase();
    }

    protected static MultipartBody.Part createFilePart(String field, File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        final MultipartBody.Part body = MultipartBody.Part.createFormData(field, file.getName(), requestFile);
        return body;
    }

    /**
     * Adds the signature to params under "sign" and returns that same object. If reading a value
     * throws, the stack trace is printed and params come back without a "sign" entry.
     */
    protected static JSONObject signJson(JSONObject params) {
        Iterator<String> iterator = params.keys();
        List<String> keyList = new ArrayList<String>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            keyList.add(key);
        }
        Collections.sort(keyList);

        try {
            StringBuilder sb = new StringBuilder();
            for (String key : keyList) {
                sb.append(sb.length() == 0 ? (key + "=" + params.getString(key)) : ("&" + key + "=" + params.getString(key)));
            }
            sb.append("&key=").append(SIGN_KEY);

            params.put("sign", Md5.hash(sb.toString()).toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public static RequestBody createTextBody(String text) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), text);
        return body;
    }

    public static String md5WithKeyPrefix(String data) {
        return Md5.hash(SIGN_KEY + data).toUpperCase();
    }

}
