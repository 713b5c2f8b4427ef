// Stand-in for GSYVideoPlayer (no registry here has it): player options.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.util.Map;

public class GSYVideoOptionBuilder {
    private String url, title;
    private View thumb;
    private Map<String, String> headers;
    private boolean looping, cache;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setThumbImageView(View v) { thumb = v; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.title = title; return this; }
    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> map) { headers = map; return this; }
    public GSYVideoOptionBuilder setLooping(boolean b) { looping = b; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cache = b; return this; }
    // No effect on a player that plays nothing:
    public GSYVideoOptionBuilder setPlayTag(String tag) { return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { return this; }
    public GSYVideoOptionBuilder setLockLand(boolean b) { return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { return this; }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, cache, title);
        player.setLooping(looping);
        player.setMapHeadData(headers);
        if (thumb != null) player.setThumbImageView(thumb);
    }
}
