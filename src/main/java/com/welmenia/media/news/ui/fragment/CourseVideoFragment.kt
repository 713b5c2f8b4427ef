/*
 * Shows a paged list of course videos under a single player. The view model's uiState flow drives
 * both the list and the player: page 1 replaces the rows and loads a row into the player without
 * playing it, while later pages only append rows. Tapping a row loads that row into the same
 * player and starts it. playIndex is shared by the click handler and the page-1 branch, so the
 * last tapped row stays marked and loaded after a pull-to-refresh if the new list is long enough.
 * Playback is paused in onPause and released in onDestroy.
 */
package com.welmenia.media.news.ui.fragment

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.base.viewBinding
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCourseBinding
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.viewmodels.CourseViewModel
import com.welmenia.media.network.UiState
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.utils.VideoMuteHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageTypeWhitelist
@ColumnWhitelist
class CourseVideoFragment : BaseLazyFragment(R.layout.news_fragment_course) {
    /**
     * init and lazyInit both read this value, so it must be set before they run. When it is null,
     * the column ad dialog is not shown.
     */
    var jumpId: String? = null
    val binding: NewsFragmentCourseBinding by viewBinding()
    private val viewModel: CourseViewModel by viewModels()

    lateinit var adapter: CourseAdapter

    private var mOrientationUtils: OrientationUtils? = null
    /**
     * Holds the index of the last tapped row. It starts at 0, so the first page marks and loads
     * row 0 until the user taps another row.
     */
    var playIndex = 0
    override fun init() {
        // When ashNodeId is null, the safe call yields null and the comparison with true fails, so
        // the gray layer is skipped.
        if (Configuration.instance.ashNodeId?.contains(jumpId)==true){
            GrayManager.setLayerGrayType(binding.root)
        }
    }

    override fun lazyInit() {
        viewModel.setJumpId(jumpId)
        jumpId?.let {
            ColumnAdDialog.show(this, it)
        }
        // Both the state layout block and pull-to-refresh call refresh. Either path leads to page
        // 1 and to the reload branch below.
        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // The adapter is lateinit. It must be created here, before the collector and the click
        // listener use it.
        adapter = CourseAdapter()
        binding.videoPlayer.isVisible=true
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                when (it) {
                    is UiState.Complete -> {
                        // Both indicators are finished because Complete does not say whether a
                        // refresh or a load-more produced it.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    is UiState.Empty -> {
                        binding.stateLayout.showEmpty()
                    }
                    is UiState.Error -> {
                        binding.stateLayout.showError()
                        toast(it.toString())
                    }
                    is UiState.NoMoreData ->
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    is UiState.Success -> {
                        binding.stateLayout.showContent()
                        // Only page 1 resets the list and the player. For example, page 2 appends
                        // its rows and leaves the current video untouched.
                        when (it.model.page) {
                            1 -> {
                                adapter.setList(it.model.data)
                                // After a refresh, the remembered row is re-marked only if it still
                                // exists.
                                if (playIndex<it.model.data.size)
                                    it.model.data[playIndex].choose = true
                                // The remembered row, or the first if it is gone, goes into the
                                // player. Not auto-played, so opening the page shows only the cover
                                // until the user starts it.
                                chooseVideo(it.model.data.getOrNull(playIndex) ?: it.model.data.first(), false)
                                adapter.notifyDataSetChanged()
                            }
                            else -> adapter.addData(it.model.data)
                        }
                    }
                }
            }
        }
        // The row starts playing at once, and its index is remembered for later refreshes.
        // Clearing choose on every other row keeps exactly one row marked. For example, tapping
        // position 3 leaves choose true only at index 3.
        adapter.setOnItemClickListener { _, _, position ->
            chooseVideo(adapter.getItem(position), true)
            playIndex = position
            adapter.data.forEachIndexed { index, dataListModel ->
                dataListModel.choose = position == index
            }
            adapter.notifyDataSetChanged()

        }

    }

    /**
     * The same player view is reconfigured on each call. A new OrientationUtils replaces the
     * previous one, and the callbacks below use whichever instance is current.
     */
    fun chooseVideo(data: DataListModel, autoPlay: Boolean) {
        val gsyBaseVideoPlayer: SampleCoverVideo = binding.videoPlayer
        gsyBaseVideoPlayer.setContentType(2)
        gsyBaseVideoPlayer.activity = requireActivity()
        gsyBaseVideoPlayer.setContentId(data.jumpId)
        gsyBaseVideoPlayer.shareModel = ShareModel(
            data.shareUrl,
            data.shareTitle,
            data.shareImageUrl,
            data.shareDescription
        )
        //外部辅助的旋转，帮助全屏
        mOrientationUtils = OrientationUtils(requireActivity(), gsyBaseVideoPlayer)
        //初始化不打开外部的旋转
        mOrientationUtils?.isEnable = false
        val builder: GSYVideoOptionBuilder = GSYVideo.initGSYVideoOption(
            context, data.mediaUrl,data.minImageUrl,data.title,data.jumpId,null,false,false)
        gsyBaseVideoPlayer.backButton.visibility = View.GONE
        builder.build(gsyBaseVideoPlayer)
        gsyBaseVideoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any) {
                super.onPrepared(url, *objects)
                // The mute state comes from VideoMuteHolder each time a video is prepared, so
                // every video follows the shared mute setting.
                GSYVideoManager.instance().isNeedMute = VideoMuteHolder.getInstance().isMute
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                super.onEnterFullscreen(url, *objects)

            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)
                //退出全屏，恢复竖屏
                mOrientationUtils?.backToProtVideo()

            }
        })
        // Tapping fullscreen rotates the screen through the orientation helper. When fullscreen is
        // left, the helper returns the screen to portrait.
        GSYVideo.fullscreen(gsyBaseVideoPlayer, click= {
            mOrientationUtils?.resolveByClick()
        })
        if (autoPlay){
            gsyBaseVideoPlayer.startPlayLogic()
        }

        // The read count is sent on every call, including the page-1 reload that does not start
        // playback. A null jumpId is sent as an empty string.
        DefaultApiRepository.instance
            .addReadCount(data.jumpId?:"",2)
    }

    override fun onPause() {
        super.onPause()
        // Playback is held by the GSYVideoManager singleton, so it is paused there rather than on
        // the view.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release goes through the manager as well, which frees every video it holds.
        GSYVideoManager.releaseAllVideos()
    }
}
