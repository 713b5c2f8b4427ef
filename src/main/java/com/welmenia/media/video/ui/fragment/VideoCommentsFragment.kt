/*
 * Shows one video's detail screen: it plays the video, lists its comments, and fills a bottom bar
 * with like, comment and collect state. Everything depends on mVideoDetailModel being set before
 * lazyInit; if it is null, only the comment-success observer and the bold header are set up.
 * mCommentManager is lateinit, so init must create it before lazyInit or onDestroy touch it. The
 * refresh listeners, the comment-success event and the bottom bar's callback all funnel into
 * mCommentManager.refresh(). onPause pauses playback and onDestroy releases all players and the
 * comment manager.
 */
package com.welmenia.media.video.ui.fragment

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.InteractionStatistics
import com.welmenia.media.style.model.InteractionStatus
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.utils.VideoMuteHolder
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoFragmentVideoDetailCommentsBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 描述	      :视频评论Fragment.
 */
class VideoCommentsFragment : BaseLazyFragment(R.layout.video_fragment_video_detail_comments) {

    private val binding by viewBinding(VideoFragmentVideoDetailCommentsBinding::bind)
    /**
     * Created in init. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mCommentManager: CommentManager
    var isExpandComment = false //是否展开评论

    /**
     * Built in initVideoPlayer with setEnable(false), so it is driven only by the fullscreen
     * button and the quit-fullscreen callback.
     */
    private var mOrientationUtils: OrientationUtils? = null

    /**
     * Must be assigned by the host before lazyInit runs, otherwise the player, comment list and
     * bottom bar are never initialised.
     */
    var mVideoDetailModel: VideoDetailModel? = null

    override fun init() {
        mCommentManager = CommentManager(requireActivity())
    }

    override fun lazyInit() {
        mVideoDetailModel?.let { model ->
            binding.titleView.text = model.title
            val disclaimer = Configuration.instance.disclaimer
            // The disclaimer row is shown only when the configuration has a disclaimer and the
            // video belongs to a media group; otherwise its visibility stays as the layout defines
            // it.
            if (disclaimer != null && model.isMediaGroup) {
                // 媒体集团显示免责声明
                binding.tvResponsibility.visibility = View.VISIBLE
                binding.tvResponsibility.throttleClick {
                    AlertDialog.Builder(requireContext())
                        .setMessage(disclaimer)
                        .show()
                }
            }
            initVideoPlayer(model)
            initCommentList(model)
            initCommentView(model)
        }

        //评论成功
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }

        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
    }

    private fun initVideoPlayer(model: VideoDetailModel) {
        val player = binding.videoPlayer
        // The same content type 2 is also passed to bindView and BottomToolViewHelper.setContent
        // below.
        player.setContentType(2)
        player.setActivity(requireActivity())
        player.setContentId(model.id)
        player.setShareModel(
            ShareModel(
                model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription
            )
        )
        mOrientationUtils = OrientationUtils(requireActivity(), player).apply {
            setEnable(false)
        }

        val gsyVideoOption =
                GSYVideo.initGSYVideoOption(
                    requireContext(),
                    model.url,
                    model.horizontalCoverImage,
                    model.title,
                    model.id
                )

        GSYVideo.hideTitleBar(player)
        gsyVideoOption.build(player)

        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String, vararg objects: Any) {
                super.onPrepared(url, *objects)
                // Applies the shared mute flag on every prepare, so each new playback follows the
                // current global mute setting.
                GSYVideoManager.instance().isNeedMute = VideoMuteHolder.getInstance().isMute

            }

            override fun onEnterFullscreen(url: String, vararg objects: Any) {
                super.onEnterFullscreen(url, *objects)
            }

            override fun onQuitFullscreen(url: String, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)

                // Leaving fullscreen returns the screen to portrait through the same
                // OrientationUtils that entered it.
                mOrientationUtils?.backToProtVideo()
            }
        })

        GSYVideo.fullscreen(player) {
            mOrientationUtils?.resolveByClick()
        }

        // Posted to the view's queue so playback starts only after the option built above has been
        // applied and the current setup pass has finished.
        player.post {
            player.startPlayLogic()
        }
    }


    private fun initCommentList(model: VideoDetailModel) {
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            mCommentManager.loadMore()
        }

        // Attaches the comment list to binding.comment for this video id; whether commenting and
        // liking are allowed comes from the model.
        mCommentManager.bindView(
            binding.comment,
            model.id,
            null,
            model.isComment,
            2,
            1,
            isCanLike = model.isCanLike
        )


        // Maps CommentManager states onto the state layout and the refresh layout. The finish
        // callback ends both refresh and load-more because one callback serves both gestures.
        mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            override fun onCommentFinishRefresh() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }

            override fun onCommentLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })

        // 进行一次刷新
        mCommentManager.refresh()
    }

    private fun initCommentView(model: VideoDetailModel) {
        val shareModel = ShareModel(
            model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription
        )
        val bottomHelper = BottomToolViewHelper(requireActivity())
        bottomHelper.setContent(
            model.id,
            model.title ?: "",
            2,
            model.isComment,
            model.isCanLike,
            shareModel
        )

        // Runs in lifecycleScope, so collection stops with the fragment's lifecycle. On any error,
        // catch emits default-constructed statistics and status, so the bar is still shown with
        // default values instead of staying empty.
        lifecycleScope.launch {
            DefaultApi.getInteractionStatus(model.id)
                .catch { emit(InteractionStatistics() to InteractionStatus()) }
                .collectLatest {
                    val (statistics, status) = it
                    // Helper binding, status and click events are reapplied on every emission; the
                    // click callback refreshes the comment list.
                    binding.bottomView.setBottomToolViewHelper(bottomHelper)
                    binding.bottomView.setViewStatus(
                        status.isLike,
                        statistics.likeCount,
                        model.isCanLike,
                        statistics.commentCount,
                        model.isComment,
                        status.isCollect
                    )

                    binding.bottomView.initClickEvent({
                        mCommentManager.refresh()
                    })
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the globally managed player so video does not keep playing while the fragment is
        // paused.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all players before the comment manager is released.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
    }

}
