// Stand-in for GSYVideoPlayer (no registry here has it): a plain player that plays nothing but
// keeps its state and calls the callback as a player would, so the app's code runs.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView title;
    private final TextView back, full;
    private View thumb;
    private String url;
    private boolean playing, fullscreen;
    private GSYSampleCallBack cb = new GSYSampleCallBack();

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(-1, -2));
        back = button("返回", Gravity.TOP | Gravity.START);
        back.setOnClickListener(v -> clearFullscreen());
        full = button("全屏", Gravity.BOTTOM | Gravity.END);
    }

    private TextView button(String word, int gravity) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        TextView v = new TextView(getContext());
        v.setText(word);
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setBackgroundColor(0x66FFFFFF);
        addView(v, new LayoutParams(size, size, gravity));
        return v;
    }

    public TextView getTitleTextView() { return title; }
    public TextView getBackButton() { return back; }
    public TextView getFullscreenButton() { return full; }

    // The cover goes behind the controls.
    public void setThumbImageView(View view) {
        removeView(thumb);
        addView(thumb = view, 0, new LayoutParams(-1, -1));
    }

    /**
     * cacheWithPlay is ignored in this stub, whereas the real player caches the stream while it
     * plays.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
    }

    public String getUrl() { return url; }
    public boolean isPlaying() { return playing; }
    public void setVideoAllCallBack(GSYSampleCallBack c) { cb = c; }

    // Becomes the manager's current player; the one that played before pauses.
    public void startPlayLogic() {
        // Nothing is loaded in this stub: playing turns true and onPrepared fires at once, whereas
        // the real player prepares the URL first and reports it later.
        StandardGSYVideoPlayer old = GSYVideoManager.instance().getPlayer();
        if (old != null) old.onVideoPause();
        GSYVideoManager.instance().setPlayer(this);
        playing = true;
        cb.onPrepared(url, title.getText(), this);
    }

    public void onVideoPause() { playing = false; }

    public void startWindowFullscreen() {
        if (fullscreen) return;
        fullscreen = true;
        cb.onEnterFullscreen(url, title.getText(), this);
    }

    public void clearFullscreen() {
        if (!fullscreen) return;
        fullscreen = false;
        cb.onQuitFullscreen(url, title.getText(), this);
    }
}
