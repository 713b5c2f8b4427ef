package com.welmenia.media.style.widget.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;

/** The player of a news item's top audio: the same player, its own type for the layout. */
public class SampleAudioVideo extends SampleCoverVideo {
    public SampleAudioVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
