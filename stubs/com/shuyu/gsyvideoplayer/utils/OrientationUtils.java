// Stand-in for GSYVideoPlayer (no registry here has it): portrait/landscape for fullscreen.
package com.shuyu.gsyvideoplayer.utils;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.app.Activity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity a, StandardGSYVideoPlayer player) { activity = a; }

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }

    public void resolveByClick() {
        boolean land = activity.getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(land ? SCREEN_ORIENTATION_PORTRAIT
                : SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToProtVideo() {
        activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
    }
}
