/*
 * Holds typed references to the views of a video detail layout whose root is a LinearLayout. bind
 * looks up each child by its id and builds the holder. If any id is not found, it throws instead,
 * naming the resource of the first missing one.
 */
package com.welmenia.media.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoFragmentVideoDetailCommentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final BottomToolView bottomView;
  @NonNull public final RecyclerView comment;
  @NonNull public final SmartRefreshLayout refreshLayout;
  @NonNull public final StateLayout stateLayoutDiscuss;
  @NonNull public final TextView titleView;
  @NonNull public final TextView tvAllComment;
  @NonNull public final TextView tvResponsibility;
  @NonNull public final SampleCoverVideo videoPlayer;

  private VideoFragmentVideoDetailCommentsBinding(LinearLayout rootView, BottomToolView bottomView,
      RecyclerView comment, SmartRefreshLayout refreshLayout, StateLayout stateLayoutDiscuss,
      TextView titleView, TextView tvAllComment, TextView tvResponsibility, SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.comment = comment;
    this.refreshLayout = refreshLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleView = titleView;
    this.tvAllComment = tvAllComment;
    this.tvResponsibility = tvResponsibility;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentVideoDetailCommentsBinding bind(@NonNull View rootView) {
    // Set by each lookup in turn, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // Checks run in the order shown, so if both bottom_view and comment are absent, the message
    // names bottom_view.
    missingId: {
      BottomToolView bottomView = rootView.findViewById(id = R.id.bottom_view);
      if (bottomView == null) break missingId;
      RecyclerView comment = rootView.findViewById(id = R.id.comment);
      if (comment == null) break missingId;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id = R.id.refreshLayout);
      if (refreshLayout == null) break missingId;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id = R.id.state_layout_discuss);
      if (stateLayoutDiscuss == null) break missingId;
      TextView titleView = rootView.findViewById(id = R.id.title_view);
      if (titleView == null) break missingId;
      TextView tvAllComment = rootView.findViewById(id = R.id.tv_all_comment);
      if (tvAllComment == null) break missingId;
      TextView tvResponsibility = rootView.findViewById(id = R.id.tv_responsibility);
      if (tvResponsibility == null) break missingId;
      SampleCoverVideo videoPlayer = rootView.findViewById(id = R.id.video_player);
      if (videoPlayer == null) break missingId;
      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new VideoFragmentVideoDetailCommentsBinding((LinearLayout) rootView, bottomView,
          comment, refreshLayout, stateLayoutDiscuss, titleView, tvAllComment, tvResponsibility,
          videoPlayer);
    }
    // getResourceName returns the package-qualified form, such as package:id/video_player, so the
    // exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
