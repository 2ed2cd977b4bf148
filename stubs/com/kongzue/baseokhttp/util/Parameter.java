// Stand-in for BaseOkHttp's Parameter (com.kongzue.baseokhttp): ordered request parameters, sent as a query or as JSON.
package com.kongzue.baseokhttp.util;

import org.json.JSONObject;

import java.util.LinkedHashMap;

public class Parameter extends LinkedHashMap<String, Object> {

    public Parameter add(String key, Object value) {
        put(key, value);
        return this;
    }

    public JSONObject toParameterJson() {
        return new JSONObject(this);
    }
}
