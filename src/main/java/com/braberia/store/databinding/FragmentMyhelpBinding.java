/*
 * Gives typed access to the fragment_myhelp layout, which holds a RecyclerView, a
 * SmartRefreshLayout and an included section wrapped in its own CommomEmptyViewBinding. The
 * inflate overloads build the tree and call bind. bind checks the three ids in order, builds the
 * nested binding from the included view and stores the results through the private constructor. A
 * missing id ends in a NullPointerException that names it.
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

public final class FragmentMyhelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a View, built in bind from the view with id
   * myhelpfg_emptyview.
   */
  @NonNull
  public final CommomEmptyViewBinding myhelpfgEmptyview;

  @NonNull
  public final RecyclerView myhelpfgRecyclerView;

  @NonNull
  public final SmartRefreshLayout myhelpfgRefreshLayout;

  private FragmentMyhelpBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding myhelpfgEmptyview,
      @NonNull RecyclerView myhelpfgRecyclerView,
      @NonNull SmartRefreshLayout myhelpfgRefreshLayout) {
    this.rootView = rootView;
    this.myhelpfgEmptyview = myhelpfgEmptyview;
    this.myhelpfgRecyclerView = myhelpfgRecyclerView;
    this.myhelpfgRefreshLayout = myhelpfgRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyhelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the addView branch of the overload below is never taken on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // LinearLayout. Attaching, if asked for, is done by hand next, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_myhelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyhelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.myhelpfg_emptyview;
      View myhelpfgEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (myhelpfgEmptyview == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. An exception thrown inside
      // CommomEmptyViewBinding.bind propagates from this line and does not reach the missing-id
      // handling below.
      CommomEmptyViewBinding binding_myhelpfgEmptyview = CommomEmptyViewBinding.bind(myhelpfgEmptyview);

      id = R.id.myhelpfg_recyclerView;
      RecyclerView myhelpfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myhelpfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.myhelpfg_refreshLayout;
      SmartRefreshLayout myhelpfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myhelpfgRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMyhelpBinding((LinearLayout) rootView, binding_myhelpfgEmptyview,
          myhelpfgRecyclerView, myhelpfgRefreshLayout);
    }
    // id still holds the lookup that failed. For example, when only the refresh layout is absent,
    // the name reported is that of myhelpfg_refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
