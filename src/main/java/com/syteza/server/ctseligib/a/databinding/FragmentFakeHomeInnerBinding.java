/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView and a ViewPager2. inflate
 * builds the tree and passes its root to bind. bind finds both views by id in order and throws
 * naming the first one missing, so a returned instance always has both references set.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeHomeInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHorizontalList;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Called only by bind, after both lookups succeed.
   */
  private FragmentFakeHomeInnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHorizontalList, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.rvHorizontalList = rvHorizontalList;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens in the next step,
    // so bind sees the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_fake_home_inner, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_horizontal_list;
      RecyclerView rvHorizontalList = rootView.findViewById(id);
      if (rvHorizontalList == null) {
        break missingId;
      }

      // If rv_horizontal_list was found but this lookup fails, id holds R.id.viewPage and the
      // exception names that resource.
      id = R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups have passed.
      return new FragmentFakeHomeInnerBinding((LinearLayout) rootView, rvHorizontalList, viewPage);
    }
    // Turns the failing int id back into its full resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
