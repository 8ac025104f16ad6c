// Stand-in for OkGo 3's com.lzy.okgo.utils.OkLogger (not served): the members this project calls.
package com.lzy.okgo.utils;

public class OkLogger {
    public static void printStackTrace(Throwable t) {
        if (t != null) t.printStackTrace();
    }
}
