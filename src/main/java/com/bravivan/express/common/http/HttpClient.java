/*
 * Sends GET and POST requests through one Volley request queue owned by a lazily created
 * singleton, and hands each result to a ResponseCallback as either the raw body string or an error
 * message. Every request is tagged with the caller's Context, so cancelRequests with that same
 * object drops its queued work. The shorter get and post overloads pass null headers, which falls
 * back to Volley's default headers.
 */
package com.bravivan.express.common.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bravivan.express.common.utils.StringUtils;
import com.bravivan.express.common.utils.Logger;

import java.util.Map;

/**
 * http封装类 --单例
 * 
 */
public class HttpClient {

	/**
	 * Volley invokes these on the main thread; onError receives either the VolleyError message or,
	 * for an empty GET body, a fixed text.
	 */
	public interface ResponseCallback {
		void onSuccess(String body);

		void onError(String errMsg);
	}

	private RequestQueue requestQueue;
	private static HttpClient instance;

	private HttpClient(Context context) {
		// Using the application context keeps the long-lived queue from referencing whichever
		// Activity first asked for the instance.
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static HttpClient getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClient(context);
		}
		return instance;
	}

	public void get(final Context context, String url,
			final ResponseCallback callback) {
		get(context, url, null, callback);
	}

	public void get(final Context context, String url,
			final Map<String, String> headers, final ResponseCallback callback) {
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Logger.log("http", "response:" + response);
						// An empty body is treated as failure here, so onSuccess from get only
						// ever sees non-empty text; post has no such check.
						if (StringUtils.isEmpty(response)) {
							callback.onError("请求失败");
							return;
						}
						callback.onSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						Logger.log("http", "error:" + volleyError.getMessage());
						callback.onError(volleyError.getMessage());
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return headers == null ? super.getHeaders() : headers;
			}
		};
		// A 20 000 ms timeout with one retry means a GET can be sent twice; with the default
		// multiplier of 1 the retry waits up to 20 000 + 20 000 * 1 = 40 000 ms.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				20 * 1000,
				1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		stringRequest.setTag(context);
		requestQueue.add(stringRequest);
	}

	public void post(final Context context, String url,
			final Map<String, String> headers, final Map<String, String> params,
			final ResponseCallback callback) {
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						callback.onSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						callback.onError(volleyError.getMessage());
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return headers == null ? super.getHeaders() : headers;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley form-encodes this map into the request body.
				return params;
			}
		};
		// A 10 000 ms timeout and zero retries, so the queue sends a POST at most once.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(
				10 * 1000, 
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		stringRequest.setTag(context);
		requestQueue.add(stringRequest);
	}

	public void cancelRequests(Context context) {
		requestQueue.cancelAll(context);
	}

	public void post(final Context context, String url,
			final Map<String, String> params, final ResponseCallback callback) {
		post(context, url, null, params, callback);
	}
}
