/*
 * Stand-in for the OkGo HTTP library's request parameters: ordered keys, each with one or more
 * values. Written for this app's callers.
 */
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    /** Key to its values, in the order the keys were first put. */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** Sets the key to this one value, replacing earlier values. A null value is dropped. */
    public void put(String key, String value, boolean... isReplace) {
        if (value == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value));
    }
}
