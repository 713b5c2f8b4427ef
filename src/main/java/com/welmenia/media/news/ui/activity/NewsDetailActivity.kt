/*
 * Shows one news article and runs the screen around it. The header holds the title, the editor
 * credits and either a media group block with follow buttons or author and time tags. An optional
 * top video or audio player sits above the article page, which loads in a web view, followed by
 * related news and a paged comment list. NewsDetailViewModel drives the screen through LiveData:
 * initDetailLiveData renders the article and starts the players, page and comments once, while
 * detailLiveData only re-renders the header. Scrolling the ConsecutiveScrollerLayout triggers the
 * header animations in onScrollChange. The shared mSpeakStatus keeps text-to-speech and the
 * players from playing at once: starting speech pauses both players, and media events pause
 * speech.
 */
package com.welmenia.media.news.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getStatusBarAndTitleHeight
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailNewBinding
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.ui.adapter.RelatedRecommendAdapter
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.ChangeFontDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.NewsWebChromeClient
import com.welmenia.media.style.webview.client.NewsWebViewClient
import com.welmenia.media.style.webview.jsbridge.ViewerJsApi
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.SpeakUtils
import com.welmenia.media.utils.VideoMuteHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import kotlinx.coroutines.launch

/**
 * The activity is its own scroll listener; viewNewsDetail registers it on scrollerLayout.
 */
@PageWhitelist
@DetailsWhitelist
class NewsDetailActivity : BaseActivity(R.layout.news_activity_detail_new),
    ConsecutiveScrollerLayout.OnScrollChangeListener {

    private val binding by viewBinding<NewsActivityDetailNewBinding>()
    /**
     * Set from model.contentUrl() on every detail emission, but loadUrl reads it only on the first
     * one; a null value leaves the web view configured but empty.
     */
    private var mContentUrl: String? = null
    /**
     * Taken from the "id" intent extra in onCreate and passed on to the view model, the reading
     * reward, the bottom tool bar and the video player.
     */
    @JvmField
    var mContentId: String? = null
    /**
     * Keeps 1 when the intent has no "contentType" extra; used by the comment list, the bottom
     * tool bar and the video player.
     */
    @JvmField
    var mContentType: Int = 1

    private val viewModel: NewsDetailViewModel by viewModels()
    private val mRelevantNewsAdapter: RelatedRecommendAdapter by lazy { RelatedRecommendAdapter() }
    private val mResize by lazy { Resize() }
    /**
     * Only created when a top video URL exists, so the fullscreen and quit-fullscreen handlers
     * reach it through safe calls and do nothing for audio-only articles.
     */
    private var mPlayerOrientation: OrientationUtils? = null
    /**
     * Latest rendered model, which onScrollChange reads to pick between sliding the player and
     * fading the title; before the first load both URL checks see null and the fade branch runs.
     */
    private var mNewsDetailModel: NewsDetailModel? = null
    /**
     * Inflated from the ViewStub on the first comment error or empty result and then reused,
     * because a ViewStub can be inflated only once.
     */
    private var mCommentStateLayout: View? = null
    private var mWebViewClient: NewsWebViewClient? = null
    private var mWebChromeClient: NewsWebChromeClient? = null
    internal var isClickedToComment = false
    internal var scrollOffset = 0
    private var isScrolledPastTitle = false
    /**
     * Speech state: 0 idle or finished, 1 speaking, 2 paused. The listen button moves 0 to 1 (only
     * with non-empty text), 1 to 2 and 2 to 1; pauseSpeak moves 1 to 2, and the completion
     * callback returns to 0.
     */
    internal var mSpeakStatus = 0
    /**
     * Built at field initialisation with this activity and registered as a lifecycle observer at
     * the start of onCreate.
     */
    internal var mSpeakUtils: SpeakUtils = SpeakUtils(this)
    /**
     * Assigned in onCreate before any observer or listener that uses it is registered; onDestroy
     * also relies on it being set.
     */
    internal lateinit var mCommentManager: CommentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(mSpeakUtils)
        //设置Toolbar状态栏颜色为白色和字体为深色
        showTitleBarLightCompat(binding.titleBar)

        mCommentManager = CommentManager(this)
        binding.ivBack.throttleClick { finish() }
        binding.ivBackPlayer.throttleClick { finish() }

        binding.backRoot.setSystemPadding()
        mContentId = intent.getStringExtra("id")
        mContentType = intent.getIntExtra("contentType", mContentType)
        // The id from the intent reaches the view model before any observer is attached; a missing
        // extra passes null through unchanged.
        viewModel.setJumpId(mContentId)
        IntegralManager.addIntegralReadNews(this, mContentId)
        // The state layout starts in loading until a detail stream calls showContent or the error
        // or empty streams switch it; its retry calls viewModel.initialize again.
        binding.stateLayout.onRefresh { viewModel.initialize() }.showLoading()
        // Load more fetches the next comment page; onCommentLoadMoreEnable turns this on or off as
        // pages run out.
        binding.refreshLayout.setOnLoadMoreListener { mCommentManager.loadMore() }

        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        // Both finish calls run because either a refresh or a load more may be pending; this
        // stream fires after onCommentFinishRefresh calls viewModel.finishRefreshLoadmore.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // A comment posted elsewhere reloads the list from its first page; a false event is
        // ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) { success ->
            if (success) {
                mCommentManager.refresh()
            }
        }
        viewModel.initDetailLiveData.observe(this) { data ->
            binding.stateLayout.showContent()
            // Only this stream passes true, so the players, the web page and the comment list are
            // set up once.
            viewNewsDetail(data, true)
        }
        viewModel.detailLiveData.observe(this) { data ->
            binding.stateLayout.showContent()
            viewNewsDetail(data, false)
        }
        // The related news observer and click listener are registered once here rather than per
        // detail emission.
        viewRelatedNews()
        // The text list comes from viewModel.getContent in viewNewsDetail; each emission re-binds
        // the click so the button speaks the latest list.
        viewModel.contentLiveData.observe(this) { result ->
            if (SpeakUtils.isIFlytekEnable()) {
                binding.ivListen.visibility = View.VISIBLE
                binding.ivListen.throttleClick {
                    when (mSpeakStatus) {
                        0 -> {
                            // Speech and media must not overlap, so both players pause before
                            // speaking starts.
                            binding.videoPlayer.onVideoPause()
                            binding.audioPlayer.onVideoPause()
                            // The completion callback is set before speaking so that finishing
                            // resets the state to 0 and restores the idle icon.
                            mSpeakUtils.setOnComplete {
                                mSpeakStatus = 0
                                binding.ivListen.setImageResource(R.mipmap.icon_com_listen_news)
                            }
                            // With an empty list nothing is spoken and the state stays 0, so a
                            // later tap tries again.
                            if (result.isNotEmpty()) {
                                mSpeakUtils.speakList(result)
                                mSpeakStatus = 1
                                imageLoaderOf().loadImage(
                                    binding.ivListen,
                                    R.drawable.icon_tv_play_tag
                                )
                            }
                        }
                        1 -> {
                            // Pausing keeps the position, and state 2 makes the next tap resume
                            // instead of restarting from the top.
                            mSpeakUtils.pause()
                            mSpeakStatus = 2
                            binding.ivListen.setImageResource(R.mipmap.icon_com_listen_news)
                        }
                        // Resuming also pauses both players first, for the same reason as
                        // starting.
                        2 -> {
                            binding.videoPlayer.onVideoPause()
                            binding.audioPlayer.onVideoPause()
                            mSpeakUtils.resume()
                            mSpeakStatus = 1
                            imageLoaderOf().loadImage(
                                binding.ivListen,
                                R.drawable.icon_tv_play_tag
                            )
                        }
                    }
                }
            } else {
                binding.ivListen.visibility = View.GONE
            }
            // The listen button's word shows with the button.
            findViewById<View>(R.id.tv_listen).visibility = binding.ivListen.visibility
        }
    }

    private fun viewNewsDetail(model: NewsDetailModel, isInit: Boolean) {
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        mNewsDetailModel = model
        mContentUrl = model.contentUrl()
        // Asks for the speech text; the answer arrives later through contentLiveData.
        viewModel.getContent(model.title)
        binding.tvTitle.text = model.title
        setupMediaLayout(model)

        // Registering again on each emission only replaces the same listener.
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this)
        //添加参与编辑人员
        binding.llEditorContainer.removeAllViews()
        // Keeps jobs whose name and members are both non-blank; a null jobObject skips the loop
        // and leaves the container empty.
        val jobObject = model.jobObject?.filter { !it.jobName.isNullOrBlank() && !it.members.isNullOrBlank() }
        jobObject?.forEachIndexed { index, job ->
            val tv = TextView(this)
            tv.setTextColor(ContextCompat.getColor(this, R.color.app_main_text_color_40))
            // Every line but the last gets 8dp bottom padding; with three jobs, the first two are
            // padded.
            if (index != jobObject.size - 1) {
                tv.setPadding(0, 0, 0, dp2px(8f).toInt())
            }
            // A job named "X" with members "Y" shows as "X: Y".
            tv.text = job.jobName + ": " + job.members
            tv.textSize = 11f
            binding.llEditorContainer.addView(tv)
        }
        // Re-binds the more button on each emission; the dialog callback always uses the stored
        // font size.
        changeFont()
        // The share data and bottom tool bar are rebuilt from each emitted model.
        initInteractModule(model)
        // Only the first detail load starts the top players, the web page and the comment list.
        // Later emissions re-render the header without reloading any of them.
        if (isInit) {
            initVideoPlayer(model)
            initAudioPlayer(model)
            loadUrl()
            initCommentList(model)
        }
        val disclaimer = Configuration.instance.disclaimer //作者声明
        // The disclaimer shows only for media group articles with a non-null disclaimer; nothing
        // here hides it again on later emissions.
        if (disclaimer != null && model.isMediaGroup) {
            binding.tvResponsibility.text = disclaimer
            binding.tvResponsibility.visibility = View.VISIBLE
            binding.responsibilitySpace.visibility = View.VISIBLE
        }
    }

    // 相关新闻
    private fun viewRelatedNews() {
        binding.recyclerViewRelated.adapter = mRelevantNewsAdapter
        viewModel.relatedLiveData.observe(this) { news ->
            binding.tvRelatedTitle.setTypeface(binding.tvRelatedTitle.typeface, Typeface.BOLD)
            // A null list counts as empty, and the title, list and spacer are shown or hidden
            // together.
            val isMoreThanZero = news?.isNotEmpty() ?: false
            binding.tvRelatedTitle.visibility = if (isMoreThanZero) View.VISIBLE else View.GONE
            binding.recyclerViewRelated.visibility = if (isMoreThanZero) View.VISIBLE else View.GONE
            binding.relatedSpace.visibility = if (isMoreThanZero) View.VISIBLE else View.GONE
            mRelevantNewsAdapter.setList(news)
            // Asks the scroller to measure again after the related list changes size.
            binding.scrollerLayout.checkLayoutChange()
        }
        mRelevantNewsAdapter.setOnItemClickListener { _, _, position ->
            mRelevantNewsAdapter.getItemOrNull(position)?.let {
                startDetails(
                    "2",
                    "1",
                    it.id,
                    it.url,
                    it.title
                )
            }
        }
    }

    /**
     * 字体大小改变
     */
    private fun changeFont() {
        binding.ivMore.throttleClick {
            ChangeFontDialog.show(this@NewsDetailActivity) { fontSize ->
                if (MMKVHelper.instance.fontSize != fontSize) {
                    MMKVHelper.instance.fontSize = fontSize
                    changeWebSize()
                }
            }
        }
    }

    private fun setupMediaLayout(model: NewsDetailModel) {
        // Media group articles show the group header and top group bar and hide the tag row and
        // top title; other articles do the reverse.
        binding.mediaRoot.visibility = if (model.isMediaGroup) View.VISIBLE else View.GONE
        binding.mediaTopRoot.visibility = if (!model.isMediaGroup) View.GONE else View.VISIBLE
        binding.newsTagRoot.visibility = if (model.isMediaGroup) View.GONE else View.VISIBLE
        binding.tvTopTitle.visibility = if (model.isMediaGroup) View.GONE else View.VISIBLE
        if (model.isMediaGroup) {
            imageLoaderOf().loadCircleImage(
                binding.reFocus.ivHead,
                model.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            imageLoaderOf().loadCircleImage(
                binding.mediaAvatar,
                model.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            binding.reFocus.tvName.text = model.groupName
            binding.reFocus.tvName.setTypeface(binding.reFocus.tvName.typeface, Typeface.BOLD)
            binding.reFocus.tvTimeGroup.text = model.publishTime
            binding.mediaName.text = model.groupName

            follow(model)
            // All four group views share one click that opens the group's detail.
            arrayOf(
                binding.reFocus.ivHead, binding.reFocus.llName,
                binding.mediaAvatar, binding.mediaName
            ).throttleClick {
                startDetails(
                    "2",
                    "24",
                    model.groupId,
                    name = model.groupName
                )
            }
        } else {
            binding.tvTag.text = model.author
            binding.tvTime.text = model.publishTime
            binding.tvTopTitle.text = model.title
        }
    }

    private fun follow(model: NewsDetailModel) {
        // Nothing is wired when groupId is null. Each of the two follow buttons mirrors its new
        // state onto the other button and into model.groupIsFans, so both stay in sync.
        model.groupId?.let { id ->
            FollowHelper(binding.reFocus.tvFocus, model.groupIsFans)
                .withId(id)
                .observeStatusChange(this) { newStatus -> model.groupIsFans = newStatus }
                .build { status ->
                    binding.mediaFollow.setFollowState(status)
                    model.groupIsFans = status
                }

            FollowHelper(binding.mediaFollow, model.groupIsFans)
                .withId(id)
                .observeStatusChange(this) { newStatus -> model.groupIsFans = newStatus }
                .build { status ->
                    binding.reFocus.tvFocus.setFollowState(status)
                    model.groupIsFans = status
                }
        }
    }

    /**
     * isScrolledPastTitle makes each crossing of the threshold run its animation once, not on
     * every scroll event. The threshold is the status bar plus title height: with 200px, scrollY
     * 201 slides or fades in, and scrolling back to 200 or less reverses it. With a top video or
     * audio URL, the player slides up by that height and backRoot is shown. Otherwise the top
     * title and media header fade in.
     */
    override fun onScrollChange(v: View?, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        // The threshold is read again on every scroll event.
        val statusBarAndTitleHeight = getStatusBarAndTitleHeight(this)
        if (scrollY > statusBarAndTitleHeight) {
            if (!isScrolledPastTitle) {
                isScrolledPastTitle = true
                // Either a top video or a top audio URL counts; only when both are null or empty
                // does the title fade run instead.
                if (!mNewsDetailModel?.topVideoUrl.isNullOrEmpty()||!mNewsDetailModel?.topAudioUrl.isNullOrEmpty()){
                    // Always animates from 0, not from the current offset, over 400 ms up by the
                    // threshold height.
                    ObjectAnimator.ofFloat(
                        binding.playerRoot,
                        "translationY",
                        0f,
                        (-getStatusBarAndTitleHeight(this)).toFloat()
                    )
                        .setDuration(400)
                        .start()
                    // Once the player slides up, the separate back button row takes its place.
                    binding.backRoot.visibility = View.VISIBLE
                }else{
                    // ViewPropertyAnimator starts on its own, so no start() call is needed here.
                    binding.tvTopTitle.animate()
                        .alpha(1f)
                        .setDuration(400)
                    binding.mediaTopRoot.animate()
                        .alpha(1f)
                        .setDuration(400)
                }


            }
        } else {
            if (isScrolledPastTitle) {
                isScrolledPastTitle = false
                if (!mNewsDetailModel?.topVideoUrl.isNullOrEmpty()||!mNewsDetailModel?.topAudioUrl.isNullOrEmpty()){
                    // The reverse slide, from minus the threshold height back to 0.
                    ObjectAnimator.ofFloat(
                        binding.playerRoot,
                        "translationY",
                        -getStatusBarAndTitleHeight(this)
                            .toFloat(), 0f
                    )
                        .setDuration(400)
                        .start()
                    binding.backRoot.visibility = View.GONE
                }else{
                    binding.tvTopTitle.animate()
                        .alpha(0f)
                        .setDuration(400)
                    binding.mediaTopRoot.animate()
                        .alpha(0f)
                        .setDuration(400)
                }
            }
        }
    }

    private fun initCommentList(model: NewsDetailModel) {
        // Binds the comment list to this article's id, its comment and like permissions and the
        // intent's content type.
        mCommentManager.bindView(
            binding.commentRecyclerView,
            model.id,
            null,
            model.isComment,
            mContentType,
            1,
            isCanLike = model.isCanLike
        )
        mCommentManager.setOnBindCommentListener(object :
            CommentManager.OnSimpleBindCommentListener() {

            override fun onCommentContentView() {
                super.onCommentContentView()
                binding.commentRecyclerView.visibility = View.VISIBLE
                mCommentStateLayout?.visibility = View.GONE
            }

            // Errors and empty results share the one stub view and hide the list.
            override fun onCommentError(e: Throwable) {
                super.onCommentError(e)
                binding.commentRecyclerView.visibility = View.GONE
                if (mCommentStateLayout == null) {
                    mCommentStateLayout = binding.commentEmptyViewStub.inflate()
                }
                mCommentStateLayout?.visibility = View.VISIBLE
            }

            // Routes through the view model so finishRefreshLoadMoreLiveData ends the refresh
            // layout's spinners, then measures the scroller again.
            override fun onCommentFinishRefresh() {
                super.onCommentFinishRefresh()
                viewModel.finishRefreshLoadmore()
                //刷新数据主动调用计算底部内容高度
                binding.scrollerLayout.checkLayoutChange()
            }

            override fun onCommentEmpty() {
                binding.commentRecyclerView.visibility = View.GONE
                if (mCommentStateLayout == null) {
                    mCommentStateLayout = binding.commentEmptyViewStub.inflate()
                }
                mCommentStateLayout?.visibility = View.VISIBLE
            }

            override fun onCommentLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }

        })
        // Requests the first comment page once the listener is in place.
        mCommentManager.refresh()
    }

    private fun initInteractModule(model: NewsDetailModel) {
        val shareModel = ShareModel(
            id = model.shareUrl,
            title = model.shareTitle,
            pictureUrl = model.shareImageUrl,
            description = model.shareDescription
        )
        val bottomToolViewHelper = BottomToolViewHelper(this)
        bottomToolViewHelper.setContent(
            articleCode = mContentId,
            articleTopic = model.title,
            dataType = mContentType,
            isComment = model.isComment,
            isCanLike = model.isCanLike,
            shareModel = shareModel
        )
        // launchInteractModule receives the model, this activity and the configured helper, and
        // runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            launchInteractModule(model, this@NewsDetailActivity, bottomToolViewHelper)
        }
    }

    private fun pauseSpeak() {
        // Acts only while speaking; idle or already paused speech is left alone. Called from
        // onPause and from player events.
        if (mSpeakStatus == 1) {
            mSpeakUtils.pause()
            mSpeakStatus = 2
            binding.ivListen.setImageResource(R.mipmap.icon_com_listen_news)
        }
    }

    private fun loadUrl() {
        // The web view must be configured before the page loads.
        initWebView()
        mContentUrl?.let { binding.webView.loadUrl(it) }
    }

    internal fun changeWebSize() {
        val settings = binding.webView.settings
        TbsManager.applyFontSizeSettings(settings, MMKVHelper.instance.fontSize)
        // The layout check runs 30 ms later rather than at once, giving the web view time to lay
        // out again at the new size.
        binding.scrollerLayout.postDelayed({
            binding.scrollerLayout.checkLayoutChange()
        }, 30)
    }

    inner class Resize {
        @JavascriptInterface
        fun resize(height: Float) {

        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt", "AddJavascriptInterface")
    private fun initWebView() {
        val webViewLayoutParams = binding.webView.layoutParams as ViewGroup.MarginLayoutParams
        // The article page is inset 16dp on each side.
        webViewLayoutParams.leftMargin = dp2px(16f).toInt()
        webViewLayoutParams.rightMargin = dp2px(16f).toInt()
        binding.webView.layoutParams = webViewLayoutParams
        binding.webView.setLifecycleOwner(this)
        // The settings this returns receive the stored font size before the first load.
        val settings = TbsManager.applySettings(binding.webView)
        TbsManager.applyFontSizeSettings(settings, MMKVHelper.instance.fontSize)
        mWebViewClient = NewsWebViewClient(binding.webView)
        binding.webView.setBaseWebViewClient(mWebViewClient!!)
        mWebChromeClient = NewsWebChromeClient(this, binding.webView)

        // Each progress step measures the scroller again while the page grows.
        mWebChromeClient!!.setOnProgressChanged {
            binding.scrollerLayout.checkLayoutChange()
        }
        binding.webView.setBaseWebChromeClient(mWebChromeClient!!)
        binding.webView.addJsApi(
            ViewerJsApi(this, binding.placeholderImage).apply {
                setOnImagePreviewCallback {
                    // Opening an image preview pauses the GSY players.
                    GSYVideoManager.onPause()
                }
            }
        )
        // Appends the given token to the web view's user agent.
        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")
        // Exposed to page scripts under the name "App", and removed again in onDestroy.
        binding.webView.addJavascriptInterface(mResize, "App")
    }

    override fun onBackPressed() {
        // Back first leaves web fullscreen; only when none is showing does the activity handle it.
        if (isBack()) return
        super.onBackPressed()
    }

    /**
     * 退出网页全屏视图
     */
    private fun isBack(): Boolean {
        // A non-null custom view means the page has a fullscreen view showing.
        if (mWebChromeClient?.mCustomView != null) {
            mWebChromeClient?.onHideCustomView()
            return true
        }
        return false
    }

    /**
     * 顶部视频播放器
     */
    private fun initVideoPlayer(model: NewsDetailModel) {
        binding.videoPlayer.visibility = when (model.topVideoUrl.isNullOrEmpty()) {
            true -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
        if (!model.topVideoUrl.isNullOrEmpty()) {
            // Insets the player root for system bars; INVISIBLE keeps the placeholder's space in
            // the layout while hiding it.
            binding.playerRoot.setSystemPadding()
            binding.playerPlaceholder.visibility = View.INVISIBLE
            val videoPlayer = binding.videoPlayer
            GSYVideo.hideTitleBar(videoPlayer)
            videoPlayer.setActivity(this)
            binding.videoPlayer.setContentType(mContentType)
            binding.videoPlayer.setContentId(mContentId)
            binding.videoPlayer.setShareModel(
                ShareModel(
                    id = model.shareUrl,
                    title = model.shareTitle,
                    pictureUrl = model.shareImageUrl,
                    description = model.shareDescription
                )
            )
            // Built with its automatic handling turned off; rotation is driven by the fullscreen
            // click and the quit-fullscreen callback.
            mPlayerOrientation = OrientationUtils(this, videoPlayer).apply { setEnable(false) }
            GSYVideo.initGSYVideoOption(this, model.topVideoUrl, model.topCover, model.title, model.id)
                .build(videoPlayer)
            binding.videoPlayer.setVideoAllCallBack(mGSYSampleCallBack)
            // Going fullscreen rotates by click and pauses speech.
            GSYVideo.fullscreen(videoPlayer) {
                mPlayerOrientation?.resolveByClick()
                pauseSpeak()
            }
            // Posted so playback starts after the player has been laid out.
            videoPlayer.post { videoPlayer.startPlayLogic() }
        }
    }

    private fun initAudioPlayer(model: NewsDetailModel) {
        binding.audioPlayer.visibility = when (model.topAudioUrl.isNullOrEmpty()) {
            true -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }
        if (!model.topAudioUrl.isNullOrEmpty()) {
            binding.playerRoot.setSystemPadding()
            binding.playerPlaceholder.visibility = View.INVISIBLE
            binding.audioPlayer.titleTextView.visibility = View.GONE
            binding.audioPlayer.backButton.visibility = View.GONE
            GSYVideo.initGSYVideoOption(this, model.topAudioUrl, model.topCover, model.title, model.id)
                .build(binding.audioPlayer)
            binding.audioPlayer.setVideoAllCallBack(mGSYSampleCallBack)
            // Audio starts 500 ms later. When both URLs exist, both players are set up and both
            // start.
            binding.audioPlayer.postDelayed(500) {
                binding.audioPlayer.startPlayLogic()
            }
        }
    }

    /**
     * Shared by both top players.
     */
    private val mGSYSampleCallBack = object : GSYSampleCallBack() {

        override fun onPrepared(url: String, vararg objects: Any) {
            super.onPrepared(url, *objects)
            // Applies the stored mute setting each time media is ready, and pauses speech so the
            // two do not overlap.
            GSYVideoManager.instance().setNeedMute(VideoMuteHolder.getInstance().isMute)
            pauseSpeak()
        }

        override fun onEnterFullscreen(url: String, vararg objects: Any) {
            super.onEnterFullscreen(url, *objects)
        }

        override fun onQuitFullscreen(url: String, vararg objects: Any) {
            super.onQuitFullscreen(url, *objects)
            // Restores portrait after fullscreen; for audio-only articles the orientation helper
            // is null and nothing happens.
            mPlayerOrientation?.backToProtVideo()
        }

        override fun onClickResume(url: String, vararg objects: Any) {
            super.onClickResume(url, *objects)
            // Resuming media pauses speech.
            pauseSpeak()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the players and speech; speech keeps state 2, so the listen
        // button resumes it later.
        GSYVideoManager.onPause()
        pauseSpeak()
    }

    override fun onResume() {
        super.onResume()
        // Forces portrait on resume unless the screen is already locked to landscape.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all GSY players and the comment manager, then removes the "App" script
        // interface.
        GSYVideoManager.releaseAllVideos()
        mCommentManager.release()
        binding.webView.removeJavascriptInterface("App")
    }
}
