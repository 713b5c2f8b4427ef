// Stand-in for GSYVideoPlayer (no registry here has it): portrait/landscape for fullscreen.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity a, StandardGSYVideoPlayer player) { activity = a; }

    public boolean isEnable() { return enable; }
    /**
     * The flag changes nothing in this stub, whereas the real class uses it to turn sensor-driven
     * rotation on or off.
     */
    public void setEnable(boolean enable) { this.enable = enable; }

    public void resolveByClick() {
        activity.setRequestedOrientation(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToProtVideo() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
