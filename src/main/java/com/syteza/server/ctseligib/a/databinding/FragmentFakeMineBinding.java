/*
 * Binds the views of a layout with a RelativeLayout root: one image, eight LinearLayout rows and
 * two text views, plus rlContent, which is the root itself. inflate builds the tree and hands its
 * root to bind. bind looks up the eleven child ids in order and, at the first null, throws with
 * that id's resource name, so a returned instance has every field filled. Fields are final and set
 * once.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage4;

  /**
   * This field is read from the id iv_vip but typed as LinearLayout; bind throws a
   * ClassCastException if that id belongs to a view that is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llOnlineService;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUsed;

  @NonNull
  public final LinearLayout llWallpaperVoice;

  /**
   * This is the same object as the root: bind casts rootView into this field instead of searching
   * for an id.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  /**
   * Called only from bind, after all eleven lookups succeed.
   */
  private FragmentFakeMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage4,
      @NonNull LinearLayout llVip, @NonNull LinearLayout llDownload, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llOnlineService, @NonNull LinearLayout llReset,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llUsed,
      @NonNull LinearLayout llWallpaperVoice, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvLogin, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivImage4 = ivImage4;
    this.llVip = llVip;
    this.llDownload = llDownload;
    this.llLike = llLike;
    this.llOnlineService = llOnlineService;
    this.llReset = llReset;
    this.llSetting = llSetting;
    this.llUsed = llUsed;
    this.llWallpaperVoice = llWallpaperVoice;
    this.rlContent = rlContent;
    this.tvLogin = tvLogin;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; adding the view happens below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_fake_mine, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching; a null result breaks here so the throw below can
    // name it.
    missingId: {
      // ivImage4 takes the view whose id is imageView4; the two names differ, so check both when
      // changing the layout.
      id = R.id.imageView4;
      ImageView ivImage4 = rootView.findViewById(id);
      if (ivImage4 == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      LinearLayout llVip = rootView.findViewById(id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      LinearLayout llOnlineService = rootView.findViewById(id);
      if (llOnlineService == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_used;
      LinearLayout llUsed = rootView.findViewById(id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_voice;
      LinearLayout llWallpaperVoice = rootView.findViewById(id);
      if (llWallpaperVoice == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a RelativeLayout throws a
      // ClassCastException here, after nine lookups have already passed.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView and rlContent both receive the same root, so getRoot and rlContent refer to one
      // view.
      return new FragmentFakeMineBinding((RelativeLayout) rootView, ivImage4, llVip, llDownload,
          llLike, llOnlineService, llReset, llSetting, llUsed, llWallpaperVoice, rlContent,
          tvLogin, tvMessage);
    }
    // For example, if every lookup through tv_login succeeds but tv_message is missing, id equals
    // R.id.tv_message and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
