package com.dorrevik.request;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

/**
 * A POST request whose form parameters subclasses keep in params.
 */
public abstract class BaseRequest<T> extends Request<T> {

    /**
     * This class never sets it, so it stays null until a subclass assigns it.
     */
    protected Map<String, String> params;

    public BaseRequest(String url, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
    }
}
