// Stand-in for GSYVideoPlayer (no registry here has it): the last started player, mute choice.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer player;
    private boolean needMute;

    public static GSYVideoManager instance() { return INSTANCE; }

    public static void onPause() {
        if (INSTANCE.player != null) INSTANCE.player.onVideoPause();
    }

    public static void releaseAllVideos() {
        onPause();
        INSTANCE.player = null;
    }

    public StandardGSYVideoPlayer getPlayer() { return player; }
    public void setPlayer(StandardGSYVideoPlayer player) { this.player = player; }
    public boolean isNeedMute() { return needMute; }
    /**
     * The flag is only stored in this stub, whereas the real manager mutes the playing video's
     * sound with it.
     */
    public void setNeedMute(boolean needMute) { this.needMute = needMute; }
}
