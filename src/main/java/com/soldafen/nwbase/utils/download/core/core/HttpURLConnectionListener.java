/*
 * Hook that is handed an HttpURLConnection so the caller can configure it.
 */
package com.soldafen.nwbase.utils.download.core.core;

import java.net.HttpURLConnection;

public interface HttpURLConnectionListener {
    void config(HttpURLConnection httpURLConnection);
}
