/*
 * Binds a title-bar layout's back, share and title views to typed fields. bind looks up each child
 * by ID in turn and wraps the three with the root, which must be a LinearLayout; getRoot hands
 * that root back.
 */
package com.welmenia.media.style.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

public final class PlatformTitleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView platformBack;

  @NonNull
  public final ImageView platformShare;

  @NonNull
  public final TextView platformTitle;

  private PlatformTitleShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView platformBack,
      @NonNull ImageView platformShare, @NonNull TextView platformTitle) {
    this.rootView = rootView;
    this.platformBack = platformBack;
    this.platformShare = platformShare;
    this.platformTitle = platformTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformTitleShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view with id still holding that view's ID, so
    // the error names exactly that one; reaching the return means all three were found.
    missingId: {
      id = R.id.platform_back;
      ImageView platformBack = rootView.findViewById(id);
      if (platformBack == null) {
        break missingId;
      }

      id = R.id.platform_share;
      ImageView platformShare = rootView.findViewById(id);
      if (platformShare == null) {
        break missingId;
      }

      id = R.id.platform_title;
      TextView platformTitle = rootView.findViewById(id);
      if (platformTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PlatformTitleShareBinding((LinearLayout) rootView, platformBack, platformShare,
          platformTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
