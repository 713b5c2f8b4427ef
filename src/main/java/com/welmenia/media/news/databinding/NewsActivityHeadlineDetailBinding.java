/*
 * Binds the views of the news_activity_headline_detail layout into final fields. inflate ends in
 * bind, and bind checks each id in a fixed order, throwing a NullPointerException that names the
 * first missing one. The layout's root is exposed twice, through getRoot and through the public
 * rootView field, and bind fills both with the same cast object. The shareBar subtree is wrapped
 * in a PlatformTitleShareBinding, so its views are reached through that nested object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.databinding.PlatformTitleShareBinding;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Built only by bind, since the constructor is private, and only after every lookup below has
 * returned a view.
 */
public final class NewsActivityHeadlineDetailBinding implements ViewBinding {
  /**
   * The trailing underscore separates this private root from the public rootView field, which
   * holds the same LinearLayout. getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatTextView commentName;

  @NonNull
  public final AppCompatTextView input;

  @NonNull
  public final LinearLayout inputRoot;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final TextView readmoreText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled from rootView1 in bind, which is the passed root cast to LinearLayout. This is
   * therefore the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the shareBar view, so the views inside that bar are reached
   * through its own fields.
   */
  @NonNull
  public final PlatformTitleShareBinding shareBar;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * A second StateLayout under its own id. bind checks stateLayout first, so if both were missing
   * the error would name stateLayout.
   */
  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvLikeNum2;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * rootView_ and rootView are both LinearLayout parameters, at positions 1 and 13, and bind
   * passes the same object to each. Neighbouring same-typed pairs such as commentName and input
   * would still swap without a compile error, so the order must match the call in bind.
   */
  private NewsActivityHeadlineDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatTextView commentName,
      @NonNull AppCompatTextView input, @NonNull LinearLayout inputRoot,
      @NonNull CircleImageView ivHead, @NonNull LottieAnimationView ivLike,
      @NonNull LinearLayout llLike, @NonNull NineGridView nineGridView,
      @NonNull TextView readmoreText, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull PlatformTitleShareBinding shareBar, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull LinearLayoutCompat titleRoot,
      @NonNull TextView tvCommentTitle, @NonNull FollowView tvFocus, @NonNull TextView tvLikeNum2,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTime,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView_ = rootView_;
    this.btnShare = btnShare;
    this.commentName = commentName;
    this.input = input;
    this.inputRoot = inputRoot;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.llLike = llLike;
    this.nineGridView = nineGridView;
    this.readmoreText = readmoreText;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.shareBar = shareBar;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleRoot = titleRoot;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFocus = tvFocus;
    this.tvLikeNum2 = tvLikeNum2;
    this.tvResponsibility = tvResponsibility;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the single-argument form, the parent only supplies layout params to LayoutInflater. It
   * must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static NewsActivityHeadlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_headline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view is reported only after the root has already been
    // attached.
    return bind(root);
  }

  /**
   * Lookups run in the order below. For example, if refreshLayout were missing, btn_share through
   * recycleView would succeed, the cast to rootView1 would never run, and the message would name
   * refreshLayout.
   */
  @NonNull
  public static NewsActivityHeadlineDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_share;
      AppCompatImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comment_name;
      AppCompatTextView commentName = rootView.findViewById(id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.input;
      AppCompatTextView input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_root;
      LinearLayout inputRoot = rootView.findViewById(id);
      if (inputRoot == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.readmore_text;
      TextView readmoreText = rootView.findViewById(id);
      if (readmoreText == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after the first eleven ids have been found and before shareBar is
      // checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.shareBar;
      // Fetched as a plain View and null-checked here, so a missing bar is reported by this method
      // under the shareBar id. Any exception from the nested bind on the next line propagates
      // directly.
      View shareBar = rootView.findViewById(id);
      if (shareBar == null) {
        break missingId;
      }
      PlatformTitleShareBinding binding_shareBar = PlatformTitleShareBinding.bind(shareBar);

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = rootView.findViewById(id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_like_num2;
      TextView tvLikeNum2 = rootView.findViewById(id);
      if (tvLikeNum2 == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Both roots receive the passed view, the first through a fresh cast and the second through
      // rootView1, so they always refer to one object.
      return new NewsActivityHeadlineDetailBinding((LinearLayout) rootView, btnShare, commentName,
          input, inputRoot, ivHead, ivLike, llLike, nineGridView, readmoreText, recycleView,
          refreshLayout, rootView1, binding_shareBar, stateLayout, stateLayoutDiscuss, titleRoot,
          tvCommentTitle, tvFocus, tvLikeNum2, tvResponsibility, tvTime, videoPlayer);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This path returns nothing, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
