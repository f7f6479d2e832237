/*
 * Binds the activity_myarrange layout. It holds a RecyclerView and a SmartRefreshLayout as raw
 * views, and two included layouts, an empty view and the title bar, as nested bindings. bind looks
 * up the four ids in field order, wraps each included root as soon as it is found, and throws
 * naming the first id that is missing. inflate only creates the tree and delegates to bind, so
 * both entry points produce the same checks.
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

public final class ActivityMyarrangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included empty view. The root element of that include must carry the id
   * myarrangeaty_emptyview, or the lookup in bind fails.
   */
  @NonNull
  public final CommomEmptyViewBinding myarrangeatyEmptyview;

  @NonNull
  public final RecyclerView myarrangeatyRecyclerView;

  @NonNull
  public final SmartRefreshLayout myarrangeatyRefreshLayout;

  @NonNull
  public final CommonTitlebarBinding myarrangeatyTitlebar;

  private ActivityMyarrangeBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding myarrangeatyEmptyview,
      @NonNull RecyclerView myarrangeatyRecyclerView,
      @NonNull SmartRefreshLayout myarrangeatyRefreshLayout,
      @NonNull CommonTitlebarBinding myarrangeatyTitlebar) {
    this.rootView = rootView;
    this.myarrangeatyEmptyview = myarrangeatyEmptyview;
    this.myarrangeatyRecyclerView = myarrangeatyRecyclerView;
    this.myarrangeatyRefreshLayout = myarrangeatyRefreshLayout;
    this.myarrangeatyTitlebar = myarrangeatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyarrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyarrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. That root is what
    // bind casts and what getRoot later returns.
    View root = inflater.inflate(R.layout.activity_myarrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyarrangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myarrangeaty_emptyview;
      // Typed as View because the nested binding, not this class, resolves the include's children.
      View myarrangeatyEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyEmptyview == null) {
        break missingId;
      }
      // Wrapped right after its root is found, so if the nested bind throws, the recycler view,
      // refresh layout and title bar are never checked.
      CommomEmptyViewBinding binding_myarrangeatyEmptyview = CommomEmptyViewBinding.bind(myarrangeatyEmptyview);

      id = R.id.myarrangeaty_recyclerView;
      RecyclerView myarrangeatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_refreshLayout;
      // A view with this id but a class other than SmartRefreshLayout fails here with a
      // ClassCastException, not with the missing-view message.
      SmartRefreshLayout myarrangeatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_titlebar;
      View myarrangeatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_myarrangeatyTitlebar = CommonTitlebarBinding.bind(myarrangeatyTitlebar);

      // The included layouts go in as their bindings and the other two as raw views, in the order
      // the constructor's parameters expect.
      return new ActivityMyarrangeBinding((LinearLayout) rootView, binding_myarrangeatyEmptyview,
          myarrangeatyRecyclerView, myarrangeatyRefreshLayout, binding_myarrangeatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
