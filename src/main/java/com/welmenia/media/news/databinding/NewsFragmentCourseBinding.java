/*
 * Typed view holder for the news_fragment_course layout, holding its list, refresh layout, state
 * layout and video player. inflate creates the layout and passes the root to bind, which finds
 * each view by ID and throws on the first one missing, naming its ID.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final StateLayout stateLayout;
  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Only bind calls this, after checking that none of the four views is null.
   */
  private NewsFragmentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached layout with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so inflate returns the layout root even when a parent is given.
    View root = inflater.inflate(R.layout.news_fragment_course, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCourseBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the throw, with id left at the failed lookup; for
    // example, a missing stateLayout leaves id at R.id.stateLayout.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }
      id = R.id.videoPlayer;
      SampleCoverVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }
      // The cast assumes the layout's top view is a LinearLayout.
      return new NewsFragmentCourseBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          stateLayout, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here reports a layout mismatch, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
