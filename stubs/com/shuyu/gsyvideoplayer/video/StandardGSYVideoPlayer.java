// Stand-in for GSYVideoPlayer (no registry here has it): a plain player that plays nothing but
// keeps its state and calls the callback as a player would, so the app's code runs.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 1,
            CURRENT_STATE_PAUSE = 2, CURRENT_STATE_AUTO_COMPLETE = 3;
    private final TextView title;
    private final ImageView back, full;
    private View thumb;
    private String url, titleText;
    private boolean looping, fullscreen;
    private Map<String, String> headers;
    private GSYSampleCallBack cb = new GSYSampleCallBack();
    private int state;

    public StandardGSYVideoPlayer(Context context) { this(context, null); }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int bar = (int) (40 * getResources().getDisplayMetrics().density);
        back = icon(bar, Gravity.TOP | Gravity.START);
        full = icon(bar, Gravity.BOTTOM | Gravity.END);
        back.setOnClickListener(v -> clearFullscreen());
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(-1, bar, Gravity.TOP);
        lp.leftMargin = bar;
        addView(title, lp);
    }

    private ImageView icon(int size, int gravity) {
        ImageView v = new ImageView(getContext());
        v.setBackgroundColor(0x66FFFFFF);
        addView(v, new LayoutParams(size, size, gravity));
        return v;
    }

    public TextView getTitleTextView() { return title; }
    public ImageView getBackButton() { return back; }
    public ImageView getFullscreenButton() { return full; }

    // The cover (a new view) goes behind the controls.
    public void setThumbImageView(View view) {
        removeView(thumb);
        addView(thumb = view, 0, new LayoutParams(-1, -1));
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(titleText = title);
    }

    public String getUrl() { return url; }
    public String getTitle() { return titleText; }
    public boolean isLooping() { return looping; }
    public void setLooping(boolean looping) { this.looping = looping; }
    public Map<String, String> getMapHeadData() { return headers; }
    public void setMapHeadData(Map<String, String> map) { headers = map; }
    public void setVideoAllCallBack(GSYSampleCallBack c) { cb = c != null ? c : new GSYSampleCallBack(); }
    public int getCurrentState() { return state; }
    public boolean isPlaying() { return state == CURRENT_STATE_PLAYING; }
    public boolean isInPlayingState() { return isPlaying() || state == CURRENT_STATE_PAUSE; }
    public boolean isIfCurrentIsFullscreen() { return fullscreen; }

    // Becomes the manager's current player; the one that played before pauses.
    private void play() {
        StandardGSYVideoPlayer old = GSYVideoManager.instance().getPlayer();
        if (old != null && old != this) old.onVideoPause();
        GSYVideoManager.instance().setPlayer(this);
        state = CURRENT_STATE_PLAYING;
    }

    public void startPlayLogic() {
        play();
        cb.onPrepared(url, titleText, this);
    }

    public void onVideoPause() {
        if (isPlaying()) state = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (state != CURRENT_STATE_PAUSE) return;
        play();
        cb.onClickResume(url, titleText, this);
    }

    public void release() {
        state = CURRENT_STATE_NORMAL;
        GSYVideoManager m = GSYVideoManager.instance();
        if (m.getPlayer() == this) m.setPlayer(null);
    }

    public void startWindowFullscreen() {
        if (fullscreen) return;
        fullscreen = true;
        cb.onEnterFullscreen(url, titleText, this);
    }

    public void clearFullscreen() {
        if (!fullscreen) return;
        fullscreen = false;
        cb.onQuitFullscreen(url, titleText, this);
    }
}
