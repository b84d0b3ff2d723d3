/*
 * Gives typed references to the views of one inflated layout so callers do not repeat lookups. A
 * caller gets an instance from inflate, which inflates the layout and passes its root to bind, or
 * by calling bind directly on a root it already has. bind looks up each child by id in a fixed
 * order. At the first id it cannot find, it throws with that id's resource name, so a returned
 * instance has every public field non-null. All fields are final and set once in the private
 * constructor, so the references stay the same for the life of the instance.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLTextView;

public final class FakeActivityCommonWallpaperWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFourD;

  /**
   * This field is not looked up by id: bind stores the root view itself here, so clContainer and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clStatic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTabFirst;

  @NonNull
  public final ImageView ivTabSecond;

  @NonNull
  public final ImageView ivTabSelTabletopFirst;

  @NonNull
  public final ImageView ivTabSelTabletopSecond;

  @NonNull
  public final ImageView ivTabThird;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvFourD;

  /**
   * BLTextView comes from the com.noober.background library, not the framework; the assignment in
   * bind throws a ClassCastException if the view under tv_bottom_tab_first is not a BLTextView.
   */
  @NonNull
  public final BLTextView tvBottomTabFirst;

  @NonNull
  public final BLTextView tvBottomTabSecond;

  @NonNull
  public final BLTextView tvBottomTabThird;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvStatic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 vpList;

  private FakeActivityCommonWallpaperWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFourD, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clDynamic, @NonNull ConstraintLayout clStatic,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivTabFirst,
      @NonNull ImageView ivTabSecond, @NonNull ImageView ivTabSelTabletopFirst,
      @NonNull ImageView ivTabSelTabletopSecond, @NonNull ImageView ivTabThird,
      @NonNull LinearLayout linearLayoutTwo, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvFourD, @NonNull BLTextView tvBottomTabFirst,
      @NonNull BLTextView tvBottomTabSecond, @NonNull BLTextView tvBottomTabThird,
      @NonNull TextView tvDynamic, @NonNull TextView tvEmpty, @NonNull TextView tvStatic,
      @NonNull TextView tvTitle, @NonNull View viewBg, @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.clFourD = clFourD;
    this.clContainer = clContainer;
    this.clDynamic = clDynamic;
    this.clStatic = clStatic;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivTabFirst = ivTabFirst;
    this.ivTabSecond = ivTabSecond;
    this.ivTabSelTabletopFirst = ivTabSelTabletopFirst;
    this.ivTabSelTabletopSecond = ivTabSelTabletopSecond;
    this.ivTabThird = ivTabThird;
    this.linearLayoutTwo = linearLayoutTwo;
    this.llEmpty = llEmpty;
    this.tvFourD = tvFourD;
    this.tvBottomTabFirst = tvBottomTabFirst;
    this.tvBottomTabSecond = tvBottomTabSecond;
    this.tvBottomTabThird = tvBottomTabThird;
    this.tvDynamic = tvDynamic;
    this.tvEmpty = tvEmpty;
    this.tvStatic = tvStatic;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind received, so showing it shows the same views these fields point
    // at.
    return rootView;
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; attaching happens separately below, so bind always gets the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fake_activity_common_wallpaper_watch, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error below can name the
    // view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw only when a view is absent.
    missingId: {
      id = R.id.cl_4d;
      ConstraintLayout clFourD = rootView.findViewById(id);
      if (clFourD == null) {
        break missingId;
      }

      // The root is cast rather than searched; if the layout's top view is not a ConstraintLayout,
      // this throws a ClassCastException before any missing-id message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.cl_dynamic;
      ConstraintLayout clDynamic = rootView.findViewById(id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.cl_static;
      ConstraintLayout clStatic = rootView.findViewById(id);
      if (clStatic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_tab_first;
      ImageView ivTabFirst = rootView.findViewById(id);
      if (ivTabFirst == null) {
        break missingId;
      }

      id = R.id.iv_tab_second;
      ImageView ivTabSecond = rootView.findViewById(id);
      if (ivTabSecond == null) {
        break missingId;
      }

      id = R.id.iv_tab_sel_tabletop_first;
      ImageView ivTabSelTabletopFirst = rootView.findViewById(id);
      if (ivTabSelTabletopFirst == null) {
        break missingId;
      }

      id = R.id.iv_tab_sel_tabletop_second;
      ImageView ivTabSelTabletopSecond = rootView.findViewById(id);
      if (ivTabSelTabletopSecond == null) {
        break missingId;
      }

      // The id spelling iv_tab_thrid must match the layout exactly; renaming only one side makes
      // this lookup return null.
      id = R.id.iv_tab_thrid;
      ImageView ivTabThird = rootView.findViewById(id);
      if (ivTabThird == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayoutTwo = rootView.findViewById(id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.tv_4d;
      TextView tvFourD = rootView.findViewById(id);
      if (tvFourD == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_first;
      BLTextView tvBottomTabFirst = rootView.findViewById(id);
      if (tvBottomTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_second;
      BLTextView tvBottomTabSecond = rootView.findViewById(id);
      if (tvBottomTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_thrid;
      BLTextView tvBottomTabThird = rootView.findViewById(id);
      if (tvBottomTabThird == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager2 vpList = rootView.findViewById(id);
      if (vpList == null) {
        break missingId;
      }

      // Reached only if all twenty-two lookups succeed; the root is cast again for the private
      // rootView field.
      return new FakeActivityCommonWallpaperWatchBinding((ConstraintLayout) rootView, clFourD,
          clContainer, clDynamic, clStatic, ivBack, ivEmpty, ivTabFirst, ivTabSecond,
          ivTabSelTabletopFirst, ivTabSelTabletopSecond, ivTabThird, linearLayoutTwo, llEmpty,
          tvFourD, tvBottomTabFirst, tvBottomTabSecond, tvBottomTabThird, tvDynamic, tvEmpty,
          tvStatic, tvTitle, viewBg, vpList);
    }
    // id still holds the value from the failing lookup. For example, if cl_4d and cl_dynamic are
    // found but cl_static is not, the message gives the full resource name for cl_static and no
    // later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
