/*
 * Binds the fragment_fake_static layout: a LinearLayout root holding flContent, launchView and
 * navigateView. inflate always inflates detached and then adds the root only if asked. bind looks
 * up each required child and fails fast with the name of the missing id.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeStaticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView launchView;

  @NonNull
  public final TextView navigateView;

  private FragmentFakeStaticBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView launchView, @NonNull TextView navigateView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.launchView = launchView;
    this.navigateView = navigateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the root is added below only when asked; attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_fake_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeStaticBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; for example,
    // a missing launchView makes the error name launchView.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.launchView;
      TextView launchView = rootView.findViewById(id);
      if (launchView == null) {
        break missingId;
      }

      id = R.id.navigateView;
      TextView navigateView = rootView.findViewById(id);
      if (navigateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFakeStaticBinding((LinearLayout) rootView, flContent, launchView,
          navigateView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
