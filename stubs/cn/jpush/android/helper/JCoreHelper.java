// Stand-in for the JPush SDK (no registry here has it): the manifest meta-data JPUSH_APPKEY.
package cn.jpush.android.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class JCoreHelper {
    public static String getAppKey(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("JPUSH_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
