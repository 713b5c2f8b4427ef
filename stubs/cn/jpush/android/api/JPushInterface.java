// Stand-in for the JPush SDK (no registry here has it). Push is not rebuilt: no registration.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) { return null; }
}
