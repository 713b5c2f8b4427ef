package com.welmenia.media.style.widget.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;

/** The player for a news item's top audio: the same player, a separate type for the layout. */
public class SampleAudioVideo extends SampleCoverVideo {
    public SampleAudioVideo(Context context) {
        super(context);
    }

    public SampleAudioVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
