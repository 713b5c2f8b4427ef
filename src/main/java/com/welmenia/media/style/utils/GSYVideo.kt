/*
 * Helpers for GSYVideoPlayer: hide a player's title bar, build a player option set, and hook the
 * fullscreen button.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

object GSYVideo {
    fun hideTitleBar(player: StandardGSYVideoPlayer) {
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE
    }

    fun initGSYVideoOption(
        context: Context?, url: String?, cover: String?, title: String?, id: String?,
        mapHeadData: Map<String, String>? = null, isLooping: Boolean = false, cacheWithPlay: Boolean = false
    ): GSYVideoOptionBuilder {
        val builder = GSYVideoOptionBuilder().setUrl(url).setVideoTitle(title).setPlayTag(id)
            .setMapHeadData(mapHeadData).setLooping(isLooping).setCacheWithPlay(cacheWithPlay)
        // A thumbnail is added only when there is a context: a fresh ImageView into which Glide
        // loads cover. With a null context the builder gets no thumb.
        context?.let { builder.setThumbImageView(ImageView(it).also { v -> Glide.with(it).load(cover).into(v) }) }
        return builder
    }

    fun fullscreen(player: StandardGSYVideoPlayer, click: () -> Unit) {
        // Replaces any existing listener on the fullscreen button; click runs before the player
        // enters window fullscreen.
        player.fullscreenButton.setOnClickListener {
            click()
            player.startWindowFullscreen()
        }
    }
}
