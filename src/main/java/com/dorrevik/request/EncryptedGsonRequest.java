/*
 * A Volley request that sends its parameters as one encrypted "data" value and parses the
 * decrypted response body into responseType with Gson. The constructor fixes the encryption flag
 * and, on API 11 and up, copies the URL's own query into the inherited params map. It then builds
 * once the encrypted body map that getParams returns. getUrl rebuilds the URL on every call. For
 * GET it appends params and replaces the whole query with one encrypted "data" parameter; for
 * other methods it drops the query so values travel only in the body.
 */
package com.dorrevik.request;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.dorrevik.db.DatabaseUtil;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * T is the type Gson builds from the response, so responseType must describe T.
 */
public final class EncryptedGsonRequest<T> extends BaseRequest<T> {

	private Response.Listener<T> listener;
	private Type responseType;
	private Map<String,String> encryptedParams;//已加密的参数
	private boolean encrypted;//是否加密

	public EncryptedGsonRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener, Type responseType) {
		super(url, errorListener);
		this.responseType = responseType;
		this.listener = listener;
		// The flag is set once here and read by getUrl, getParams and parseNetworkResponse, so the
		// request side and the response side always agree.
		encrypted = isEncryptionSupported();
		if(encrypted){
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){//如果是3.0以上的系统版本对临时参数进行额外解析
				Uri uri = Uri.parse(url);
				if (!TextUtils.isEmpty(uri.getQuery())){
					// params may still be null when the base class was given none, so it is
					// created before query values are copied in; for a repeated key,
					// getQueryParameter gives only its first value.
					if (params == null){
						params = new HashMap<>();
					}
					for (String key :
							uri.getQueryParameterNames()) {
						params.put(key, uri.getQueryParameter(key));
					}
				}
			}
			// Built once, after the query merge, so later changes to params do not reach the body
			// that getParams returns.
			encryptedParams = encodeParams();
		}
	}

	private Map<String,String> encodeParams(){
		// Null rather than an empty map is returned when there is nothing to send, and getParams
		// passes that null on.
		if(params == null || params.isEmpty()) return null;
		StringBuilder builder = new StringBuilder();
		String paramsEncoding = "UTF-8";
		try {
			for (Map.Entry<String, String> entry :
					params.entrySet()) {
				builder.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
				builder.append('=');
				String value = entry.getValue();
				// Null or empty values are sent as empty, and every pair gets a trailing '&', the
				// last one included; for example {a=1, b=null} gives "a=1&b=&". Pair order follows
				// the map's iteration order.
				builder.append(URLEncoder.encode(TextUtils.isEmpty(value) ?"" : value, paramsEncoding));
				builder.append('&');
			}
		} catch (UnsupportedEncodingException uee) {
			throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
		}

		String body = builder.toString();
		String encryptedBody = DatabaseUtil.encryptBody(body);
		Map<String,String> encryptedParams = new HashMap<String, String>();
		encryptedParams.put("data", encryptedBody);
		return encryptedParams;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		String jsonString;
		try {
			// The charset comes from the Content-Type header; if it is unsupported, the platform
			// default is used instead.
			jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			jsonString = new String(response.data);
		}
		String data;
		if (encrypted){
			// The raw text is decrypted before parsing, so an encrypted request expects an
			// encrypted response body.
			data = DatabaseUtil.decryptBody(jsonString);
		} else {
			data = jsonString;
		}

		try {
			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.serializeNulls();
			Gson gson = gsonBuilder.create();
			// Cache metadata is taken from the response headers; a JsonSyntaxException below
			// reaches the error listener as a ParseError.
			return Response.success(gson.fromJson(data, responseType), HttpHeaderParser.parseCacheHeaders(response));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		if(null != listener){
			listener.onResponse(response);
		}
	}

	@Override
	public String getUrl(){
		String url = super.getUrl();
		// For GET, params are appended to the URL on every call; where the constructor folded the
		// URL's own query into params, that query is cleared first so no key appears twice.
		if (getMethod() == Method.GET){
			Uri.Builder urlBuilder = Uri.parse(url).buildUpon();
			if (encrypted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				urlBuilder.clearQuery();
			}
			if (params != null && !params.isEmpty()){
				Set<String> ks = params.keySet();
				for (String k :
						ks) {
					urlBuilder.appendQueryParameter(k, params.get(k));
				}
			}
			url = urlBuilder.toString();
			if (encrypted) {
				//get url 的加密
				Uri uri = Uri.parse(url);
				String query = uri.getQuery();
				if (TextUtils.isEmpty(query)){
					return url;
				}
				String encryptedQuery= DatabaseUtil.encryptBody(query);
				Uri.Builder builder = uri.buildUpon();
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					builder = builder.clearQuery();
				} else {
					builder = builder.query(null);
				}
				return builder.appendQueryParameter("data", encryptedQuery).toString();
			}
		} else {
			if (encrypted){
				//非GET请求去掉url中的查询参数
				Uri uri = Uri.parse(url);
				String query = uri.getQuery();
				if (TextUtils.isEmpty(query)){
					return url;
				}
				Uri.Builder builder = uri.buildUpon();
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					builder = builder.clearQuery();
				} else {
					builder = builder.query(null);
				}
				return builder.toString();
			}
		}
		return url;
	}

	@Override
	public String getOriginUrl(){
		// For POST the plain params are appended to whatever getUrl returns, which gives a
		// readable URL with the values in view; every other method returns getUrl's result
		// unchanged.
		if (getMethod() != Method.POST){
			return getUrl();
		} else {
			if (params != null && !params.isEmpty()){
				Uri.Builder uriBuilder = Uri.parse(getUrl()).buildUpon();
				Set<String> ks = params.keySet();
				for (String k :
						ks) {
					uriBuilder.appendQueryParameter(k, params.get(k));
				}
				return uriBuilder.toString();
			} else {
				return getUrl();
			}
		}
	}


	@Override
	public Map<String, String> getParams() {
		if (encrypted){
			// Encrypted requests send only the single "data" map built in the constructor, not the
			// live params.
			return encryptedParams;
		}
		return params;
	}

	@Override
	public Map<String, String> getHeaders() {
		// A new map on each call that holds only this header; nothing else is added here.
		Map<String,String> headers = new HashMap<>();
		headers.put("SDK_VERSION", "492");
		return headers;
	}

	private static boolean isEncryptionSupported(){
		return true;
	}
}
