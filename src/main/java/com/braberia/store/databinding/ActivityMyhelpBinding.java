/*
 * Binds the activity_myhelp layout, a list screen with the same shape as the arrange screen. It
 * holds a RecyclerView and a SmartRefreshLayout directly, and an empty view and title bar as
 * nested bindings. Both inflate overloads end in bind, which checks the ids in a fixed order. bind
 * returns a fully populated binding or throws a NullPointerException naming the first missing id.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyhelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included empty view, so its inner views are read through this field,
   * not looked up again.
   */
  @NonNull
  public final CommomEmptyViewBinding myhelpatyEmptyview;

  @NonNull
  public final RecyclerView myhelpatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout myhelpatyRefreshLayout;

  @NonNull
  public final CommonTitlebarBinding myhelpatyTitlebar;

  private ActivityMyhelpBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding myhelpatyEmptyview,
      @NonNull RecyclerView myhelpatyRecyclerView,
      @NonNull SmartRefreshLayout myhelpatyRefreshLayout,
      @NonNull CommonTitlebarBinding myhelpatyTitlebar) {
    this.rootView = rootView;
    this.myhelpatyEmptyview = myhelpatyEmptyview;
    this.myhelpatyRecyclerView = myhelpatyRecyclerView;
    this.myhelpatyRefreshLayout = myhelpatyRefreshLayout;
    this.myhelpatyTitlebar = myhelpatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyhelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not go to the inflater. The view is added to parent afterwards, and that
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_myhelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyhelpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myhelpaty_emptyview;
      // Found as a plain View, since the nested binding works from the include's root.
      View myhelpatyEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyEmptyview == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises is what the
      // caller sees, ahead of a missing recycler view or title bar.
      CommomEmptyViewBinding binding_myhelpatyEmptyview = CommomEmptyViewBinding.bind(myhelpatyEmptyview);

      id = R.id.myhelpaty_recyclerView;
      RecyclerView myhelpatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.myhelpaty_refreshLayout;
      SmartRefreshLayout myhelpatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.myhelpaty_titlebar;
      View myhelpatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_myhelpatyTitlebar = CommonTitlebarBinding.bind(myhelpatyTitlebar);

      // Reached only when all four lookups found their views. The root is cast to LinearLayout
      // only here.
      return new ActivityMyhelpBinding((LinearLayout) rootView, binding_myhelpatyEmptyview,
          myhelpatyRecyclerView, myhelpatyRefreshLayout, binding_myhelpatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was stored last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
