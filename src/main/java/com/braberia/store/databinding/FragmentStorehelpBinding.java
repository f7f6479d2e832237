/*
 * Binds the fragment_storehelp layout to typed fields: a RecyclerView, a SmartRefreshLayout and an
 * included section wrapped in a CommomEmptyViewBinding. inflate builds the tree and passes its
 * root to bind. bind finds the three ids in order, builds the nested binding and calls the private
 * constructor. If an id is absent, bind stops at it and throws a NullPointerException with its
 * resource name.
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

public final class FragmentStorehelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included section, created in bind from the view with id
   * storehelpfg_emptyview.
   */
  @NonNull
  public final CommomEmptyViewBinding storehelpfgEmptyview;

  @NonNull
  public final RecyclerView storehelpfgRecyclerView;

  @NonNull
  public final SmartRefreshLayout storehelpfgRefreshLayout;

  /**
   * Stores the references without checks; the promise that none is null comes from bind.
   */
  private FragmentStorehelpBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding storehelpfgEmptyview,
      @NonNull RecyclerView storehelpfgRecyclerView,
      @NonNull SmartRefreshLayout storehelpfgRefreshLayout) {
    this.rootView = rootView;
    this.storehelpfgEmptyview = storehelpfgEmptyview;
    this.storehelpfgRecyclerView = storehelpfgRecyclerView;
    this.storehelpfgRefreshLayout = storehelpfgRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorehelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so parent.addView is never reached on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorehelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps root as the inflated view rather than the parent.
    // The manual addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_storehelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorehelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups in order; each failure jumps past the return with id naming the view that was
    // missing.
    missingId: {
      id = R.id.storehelpfg_emptyview;
      View storehelpfgEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (storehelpfgEmptyview == null) {
        break missingId;
      }
      // Built before the RecyclerView and refresh layout are looked up, so this runs even when a
      // later lookup fails.
      CommomEmptyViewBinding binding_storehelpfgEmptyview = CommomEmptyViewBinding.bind(storehelpfgEmptyview);

      id = R.id.storehelpfg_recyclerView;
      RecyclerView storehelpfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storehelpfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.storehelpfg_refreshLayout;
      SmartRefreshLayout storehelpfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (storehelpfgRefreshLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind is handed a view of another
      // class.
      return new FragmentStorehelpBinding((LinearLayout) rootView, binding_storehelpfgEmptyview,
          storehelpfgRecyclerView, storehelpfgRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
