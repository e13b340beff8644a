// Stand-in for the analytics SDK (no network): logs each event with Log.i under the tag "Analytics".
package com.a.a.a;

import android.util.Log;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 c() {
        return instance;
    }

    public void a(k event) {
        Log.i("Analytics", event.name + " " + event.attributes);
    }
}
