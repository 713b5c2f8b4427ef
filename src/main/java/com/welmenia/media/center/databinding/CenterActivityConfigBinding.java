/*
 * Holds typed references to the views of the center_activity_config layout. inflate creates the
 * layout through a LayoutInflater, can add it to a parent, and passes the root to bind. bind looks
 * up each required view by ID in a fixed order and builds the holder only if every one is found.
 * The first missing ID stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/**
 * Immutable after construction: the private constructor sets every field once, and only bind calls
 * that constructor.
 */
public final class CenterActivityConfigBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvUetool;

  @NonNull
  public final TextView deviceCode;

  @NonNull
  public final TextView tenantCode;

  @NonNull
  public final TextView keystoreMd5;

  @NonNull
  public final TextView keystoreSha1;

  @NonNull
  public final TextView keystoreSha256;

  @NonNull
  public final TextView screen;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textTrack;

  @NonNull
  public final TextView textJiguang;

  @NonNull
  public final TextView textKeda;

  @NonNull
  public final TextView textYouzan;

  @NonNull
  public final TextView textAmap;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * for null.
   */
  private CenterActivityConfigBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout titleBar,
      @NonNull TextView tvUetool, @NonNull TextView deviceCode, @NonNull TextView tenantCode,
      @NonNull TextView keystoreMd5, @NonNull TextView keystoreSha1,
      @NonNull TextView keystoreSha256, @NonNull TextView screen, @NonNull TextView appInfo,
      @NonNull TextView device,
      @NonNull TextView textChannel, @NonNull TextView textTrack, @NonNull TextView textJiguang,
      @NonNull TextView textKeda, @NonNull TextView textYouzan, @NonNull TextView textAmap) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvUetool = tvUetool;
    this.deviceCode = deviceCode;
    this.tenantCode = tenantCode;
    this.keystoreMd5 = keystoreMd5;
    this.keystoreSha1 = keystoreSha1;
    this.keystoreSha256 = keystoreSha256;
    this.screen = screen;
    this.appInfo = appInfo;
    this.device = device;
    this.textChannel = textChannel;
    this.textTrack = textTrack;
    this.textJiguang = textJiguang;
    this.textKeda = textKeda;
    this.textYouzan = textYouzan;
    this.textAmap = textAmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there is nothing to attach to, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is done by hand
    // below so that inflate returns the root rather than the parent.
    View root = inflater.inflate(R.layout.center_activity_config, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityConfigBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Labeled block: each null lookup breaks out to the error path below, and the return at its
    // end runs only when all sixteen views exist.
    missingId: {
      id = R.id.titleBar;
      // findViewById checks the root itself and all its descendants, so a matching ID anywhere in
      // the tree is accepted.
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_uetool;
      TextView tvUetool = rootView.findViewById(id);
      if (tvUetool == null) {
        break missingId;
      }

      id = R.id.device_code;
      TextView deviceCode = rootView.findViewById(id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.tenant_code;
      TextView tenantCode = rootView.findViewById(id);
      if (tenantCode == null) {
        break missingId;
      }

      id = R.id.keystore_md5;
      TextView keystoreMd5 = rootView.findViewById(id);
      if (keystoreMd5 == null) {
        break missingId;
      }

      id = R.id.keystore_sha1;
      TextView keystoreSha1 = rootView.findViewById(id);
      if (keystoreSha1 == null) {
        break missingId;
      }

      id = R.id.keystore_sha256;
      TextView keystoreSha256 = rootView.findViewById(id);
      if (keystoreSha256 == null) {
        break missingId;
      }

      id = R.id.screen;
      TextView screen = rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.app_info;
      TextView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = rootView.findViewById(id);
      if (device == null) {
        break missingId;
      }

      id = R.id.text_channel;
      TextView textChannel = rootView.findViewById(id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.text_track;
      TextView textTrack = rootView.findViewById(id);
      if (textTrack == null) {
        break missingId;
      }

      id = R.id.text_jiguang;
      TextView textJiguang = rootView.findViewById(id);
      if (textJiguang == null) {
        break missingId;
      }

      id = R.id.text_keda;
      TextView textKeda = rootView.findViewById(id);
      if (textKeda == null) {
        break missingId;
      }

      id = R.id.text_youzan;
      TextView textYouzan = rootView.findViewById(id);
      if (textYouzan == null) {
        break missingId;
      }

      id = R.id.text_amap;
      TextView textAmap = rootView.findViewById(id);
      if (textAmap == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, and getRoot returns this typed
      // root.
      return new CenterActivityConfigBinding((LinearLayout) rootView, titleBar, tvUetool,
          deviceCode, tenantCode, keystoreMd5, keystoreSha1, keystoreSha256, screen, appInfo,
          device, textChannel, textTrack, textJiguang, textKeda, textYouzan, textAmap);
    }
    // Example: if device_code is absent, id is still R.id.device_code, and the message ends with
    // that ID's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
