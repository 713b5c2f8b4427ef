/*
 * A StandardGSYVideoPlayer with a share button laid over its top end, plus fields that callers set
 * for the item it plays. The button shares shareModel when one is set, from the activity if set
 * and otherwise from the constructor's context. contentId and contentType are only stored and
 * returned here.
 */
package com.welmenia.media.style.widget.gsyvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welmenia.media.style.R;
import com.welmenia.media.style.share.ShareKt;
import com.welmenia.media.style.share.ShareModel;

/** The app's player: the stand-in player plus the content it shows and a share button. */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private Activity activity;
    private String contentId;
    private int contentType;
    private ShareModel shareModel;
    private final TextView shareButton;

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40dp in pixels, the button's height: at density 3 this is 120 px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        shareButton = new TextView(context);
        shareButton.setText(R.string.style_share);
        shareButton.setTextColor(Color.WHITE);
        shareButton.setGravity(Gravity.CENTER_VERTICAL);
        shareButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.style_ic_share, 0, 0, 0);
        shareButton.setOnClickListener(v -> {
            // Passing an Activity starts the share sheet in its task; the Context fallback makes
            // share add FLAG_ACTIVITY_NEW_TASK, which starting from a non-Activity context needs.
            if (shareModel != null) ShareKt.share(activity != null ? activity : context, shareModel);
        });
        // -2 is wrap-content width, and TOP|END pins the button to the top right in left-to-right
        // layouts.
        addView(shareButton, new LayoutParams(-2, size, Gravity.TOP | Gravity.END));
    }

    public TextView getShareButton() { return shareButton; }
    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public int getContentType() { return contentType; }
    public void setContentType(int contentType) { this.contentType = contentType; }
    public ShareModel getShareModel() { return shareModel; }
    public void setShareModel(ShareModel shareModel) { this.shareModel = shareModel; }
}
