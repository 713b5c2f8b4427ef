// Stand-in for the JPush SDK (no registry here has it): the manifest meta-data JPUSH_APPKEY.
package cn.jpush.android.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class JCoreHelper {
    public static String getAppKey(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("JPUSH_APPKEY");
    }
}
