// Stand-in for BaseOkHttp's global settings (com.kongzue.baseokhttp): request logging and time-out.
package com.kongzue.baseokhttp.util;

public class BaseOkHttp {
    /** Logs each request and response when true. */
    public static boolean DEBUGMODE = false;
    /** Connect, read and write time-out in seconds. */
    public static int TIME_OUT_DURATION = 10;
}
