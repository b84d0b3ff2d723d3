/*
 * Binds the four child views of a layout whose root is a ConstraintLayout. inflate builds the view
 * tree, and bind looks up each child by id, throwing with the missing id's resource name if one is
 * absent. The fields are final and set once, so a returned instance always has every reference
 * filled.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvSearchText;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private FragmentFakeHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout llSearch, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearch = llSearch;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned root as
    // the layout's own top view, which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; a null result breaks out of the block so the throw below
    // can report that exact id.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException even though
      // every child was found.
      return new FragmentFakeHomeBinding((ConstraintLayout) rootView, flContent, ivSearchIcon,
          llSearch, tvSearchText);
    }
    // For example, if fl_content and iv_search_icon are found but ll_search is not, id still
    // equals R.id.ll_search and tv_search_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
