// Stand-in for GSYVideoPlayer (no registry here has it): player events; objects = (title, player).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {}
    public void onEnterFullscreen(String url, Object... objects) {}
    public void onQuitFullscreen(String url, Object... objects) {}
    public void onClickResume(String url, Object... objects) {}
}
