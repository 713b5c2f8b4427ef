// Stand-in for GSYVideoPlayer (no registry here has it): player options.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.util.Map;

public class GSYVideoOptionBuilder {
    private String url, title;
    private View thumb;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setThumbImageView(View v) { thumb = v; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }
    // No effect on a player that plays nothing:
    public GSYVideoOptionBuilder setPlayTag(String tag) { return this; }
    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> map) { return this; }
    public GSYVideoOptionBuilder setLooping(boolean b) { return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { return this; }

    public void build(StandardGSYVideoPlayer player) {
        // The cache flag is always false here, and looping and headers never reach the player; the
        // library's builder passes them on.
        player.setUp(url, false, title);
        if (thumb != null) player.setThumbImageView(thumb);
    }
}
