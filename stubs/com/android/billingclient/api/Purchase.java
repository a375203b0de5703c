// Stand-in for Google Play Billing, not served here: a store that holds no purchase.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    // The purchase JSON as the store signed it, its signature, and the parsed JSON.
    public final String a;
    public final String b;
    public final JSONObject c;

    public Purchase(String json, String signature) throws JSONException {
        a = json;
        b = signature;
        c = new JSONObject(json);
    }

    // The product ids of this purchase.
    public List<String> a() {
        List<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.optString(i));
        }
        return ids;
    }

    // The purchase state: 0 unknown, 1 purchased, 2 pending.
    public int b() {
        return c.optInt("purchaseState", 0);
    }
}
