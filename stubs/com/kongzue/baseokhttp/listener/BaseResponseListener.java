// Stand-in for BaseOkHttp's BaseResponseListener (com.kongzue.baseokhttp): gets a response body or the error, on the main thread.
package com.kongzue.baseokhttp.listener;

public interface BaseResponseListener {
    /** body is the response text when error is null. */
    void response(Object body, Exception error);
}
