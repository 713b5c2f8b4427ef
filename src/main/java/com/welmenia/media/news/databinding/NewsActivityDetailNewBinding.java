/*
 * Binds the views of the news_activity_detail_new layout into final fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and bind can also be handed a root
 * that was inflated elsewhere. bind looks up each required id under the root in a fixed order and
 * wraps the re_focus subtree in its own NewsDetailGroupBinding. It calls the constructor only
 * after every lookup has succeeded. The first missing id aborts with a NullPointerException that
 * names that resource, so an instance never holds a null view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.SampleAudioVideo;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.tbs.DWebView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so the set of views is fixed for the life of the binding and is never looked up
 * again.
 */
public final class NewsActivityDetailNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to FrameLayout before constructing, so the root must be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SampleAudioVideo audioPlayer;

  @NonNull
  public final FrameLayout backRoot;

  @NonNull
  public final BottomToolView bottomView;

  /**
   * Holds the stub itself, not the layout it inflates. A ViewStub removes itself from the
   * hierarchy when inflated, so the inflated content has to be reached through the View that the
   * stub's inflate call returns, not through this field.
   */
  @NonNull
  public final ViewStub commentEmptyViewStub;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackPlayer;

  @NonNull
  public final AppCompatImageView ivListen;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llEditorContainer;

  @NonNull
  public final CircleImageView mediaAvatar;

  @NonNull
  public final FollowView mediaFollow;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final FrameLayout mediaRoot;

  @NonNull
  public final LinearLayoutCompat mediaTopRoot;

  @NonNull
  public final LinearLayout newsTagRoot;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final FrameLayout playerPlaceholder;

  @NonNull
  public final FrameLayout playerRoot;

  /**
   * A nested binding rather than a view. bind finds the re_focus view and passes it to
   * NewsDetailGroupBinding.bind, so the children of that container are reached through this
   * object's own fields.
   */
  @NonNull
  public final NewsDetailGroupBinding reFocus;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as a plain View, so only the base View API is available through this field without a
   * cast.
   */
  @NonNull
  public final View relatedSpace;

  @NonNull
  public final Space responsibilitySpace;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  @NonNull
  public final DWebView webView;

  /**
   * Private, so bind is the only caller. The argument order must match the call in bind exactly,
   * because many neighbouring parameters share a type. For example, ivBack, ivBackPlayer, ivListen
   * and ivMore are four AppCompatImageView arguments in a row, and swapping two of them would
   * still compile.
   */
  private NewsActivityDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull SampleAudioVideo audioPlayer, @NonNull FrameLayout backRoot,
      @NonNull BottomToolView bottomView, @NonNull ViewStub commentEmptyViewStub,
      @NonNull RecyclerView commentRecyclerView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackPlayer, @NonNull AppCompatImageView ivListen,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat llEditorContainer,
      @NonNull CircleImageView mediaAvatar, @NonNull FollowView mediaFollow,
      @NonNull AppCompatTextView mediaName, @NonNull FrameLayout mediaRoot,
      @NonNull LinearLayoutCompat mediaTopRoot, @NonNull LinearLayout newsTagRoot,
      @NonNull AppCompatImageView placeholderImage, @NonNull FrameLayout playerPlaceholder,
      @NonNull FrameLayout playerRoot, @NonNull NewsDetailGroupBinding reFocus,
      @NonNull RecyclerView recyclerViewRelated, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View relatedSpace, @NonNull Space responsibilitySpace,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull StateLayout stateLayout,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAllComment,
      @NonNull TextView tvReadCount, @NonNull TextView tvRelatedTitle,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull SampleCoverVideo videoPlayer, @NonNull DWebView webView) {
    // Every argument has already passed bind's null check before it arrives here, which is what
    // makes the NonNull annotations on the fields hold.
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.backRoot = backRoot;
    this.bottomView = bottomView;
    this.commentEmptyViewStub = commentEmptyViewStub;
    this.commentRecyclerView = commentRecyclerView;
    this.ivBack = ivBack;
    this.ivBackPlayer = ivBackPlayer;
    this.ivListen = ivListen;
    this.ivMore = ivMore;
    this.llEditorContainer = llEditorContainer;
    this.mediaAvatar = mediaAvatar;
    this.mediaFollow = mediaFollow;
    this.mediaName = mediaName;
    this.mediaRoot = mediaRoot;
    this.mediaTopRoot = mediaTopRoot;
    this.newsTagRoot = newsTagRoot;
    this.placeholderImage = placeholderImage;
    this.playerPlaceholder = playerPlaceholder;
    this.playerRoot = playerRoot;
    this.reFocus = reFocus;
    this.recyclerViewRelated = recyclerViewRelated;
    this.refreshLayout = refreshLayout;
    this.relatedSpace = relatedSpace;
    this.responsibilitySpace = responsibilitySpace;
    this.scrollerLayout = scrollerLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvReadCount = tvReadCount;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same object bind received, not a copy, so it is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater cannot build layout params for the root, and the
   * root's layout_ attributes take effect only once it is added to a container.
   */
  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root's layout params are generated from it.
   * Attachment there is always false and is done afterwards by addView, so the method returns the
   * inflated view rather than the parent. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view is reported only after the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Checks ids in the order listed below and stops at the first one not found under rootView;
   * findViewById also matches rootView itself. For example, if media_name were absent,
   * audio_player through media_follow would all be found, id would hold R.id.media_name, and the
   * exception message would carry that resource's full name.
   */
  @NonNull
  public static NewsActivityDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error reporting after it with
    // break. The block never ends by falling through, because its last statement is a return.
    missingId: {
      id = R.id.audio_player;
      SampleAudioVideo audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.back_root;
      FrameLayout backRoot = rootView.findViewById(id);
      if (backRoot == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      BottomToolView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // A ViewStub leaves the tree once inflated, so this lookup depends on bind running before
      // the stub is inflated.
      id = R.id.comment_empty_viewStub;
      ViewStub commentEmptyViewStub = rootView.findViewById(id);
      if (commentEmptyViewStub == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = rootView.findViewById(id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_player;
      AppCompatImageView ivBackPlayer = rootView.findViewById(id);
      if (ivBackPlayer == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      AppCompatImageView ivListen = rootView.findViewById(id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_editor_container;
      LinearLayoutCompat llEditorContainer = rootView.findViewById(id);
      if (llEditorContainer == null) {
        break missingId;
      }

      id = R.id.media_avatar;
      CircleImageView mediaAvatar = rootView.findViewById(id);
      if (mediaAvatar == null) {
        break missingId;
      }

      id = R.id.media_follow;
      FollowView mediaFollow = rootView.findViewById(id);
      if (mediaFollow == null) {
        break missingId;
      }

      id = R.id.media_name;
      AppCompatTextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_root;
      FrameLayout mediaRoot = rootView.findViewById(id);
      if (mediaRoot == null) {
        break missingId;
      }

      id = R.id.media_top_root;
      LinearLayoutCompat mediaTopRoot = rootView.findViewById(id);
      if (mediaTopRoot == null) {
        break missingId;
      }

      id = R.id.news_tag_root;
      LinearLayout newsTagRoot = rootView.findViewById(id);
      if (newsTagRoot == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.player_placeholder;
      FrameLayout playerPlaceholder = rootView.findViewById(id);
      if (playerPlaceholder == null) {
        break missingId;
      }

      id = R.id.player_root;
      FrameLayout playerRoot = rootView.findViewById(id);
      if (playerRoot == null) {
        break missingId;
      }

      // re_focus is fetched as a plain View and null-checked here, so a missing container is
      // reported by this method under the re_focus id.
      id = R.id.re_focus;
      View reFocus = rootView.findViewById(id);
      if (reFocus == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates directly and skips this method's
      // missingId reporting.
      NewsDetailGroupBinding binding_reFocus = NewsDetailGroupBinding.bind(reFocus);

      id = R.id.recyclerView_related;
      RecyclerView recyclerViewRelated = rootView.findViewById(id);
      if (recyclerViewRelated == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.related_space;
      View relatedSpace = rootView.findViewById(id);
      if (relatedSpace == null) {
        break missingId;
      }

      id = R.id.responsibility_space;
      Space responsibilitySpace = rootView.findViewById(id);
      if (responsibilitySpace == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = rootView.findViewById(id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The FrameLayout cast throws ClassCastException
      // if the root is of another type, and reFocus is passed as its nested binding, not as the
      // raw view.
      return new NewsActivityDetailNewBinding((FrameLayout) rootView, audioPlayer, backRoot,
          bottomView, commentEmptyViewStub, commentRecyclerView, ivBack, ivBackPlayer, ivListen,
          ivMore, llEditorContainer, mediaAvatar, mediaFollow, mediaName, mediaRoot, mediaTopRoot,
          newsTagRoot, placeholderImage, playerPlaceholder, playerRoot, binding_reFocus,
          recyclerViewRelated, refreshLayout, relatedSpace, responsibilitySpace, scrollerLayout,
          stateLayout, titleBar, tvAllComment, tvReadCount, tvRelatedTitle, tvResponsibility, tvTag,
          tvTime, tvTitle, tvTopTitle, videoPlayer, webView);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
