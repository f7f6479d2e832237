/*
 * Typed holder for the activity_helpresource layout: a LinearLayout root with a search EditText
 * and its RelativeLayout, filter and ok text views, a RecyclerView, a SmartRefreshLayout, and
 * included empty-view and title bar layouts. inflate builds the tree and hands its root to bind.
 * bind resolves all eight children by ID, in the alphabetical order of their ID names, and wraps
 * the two included layouts in their own binding classes. The holder is returned only when every
 * lookup succeeds; otherwise bind throws NullPointerException naming the first missing ID.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityHelpresourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a binding of the included empty-view layout.
   */
  @NonNull
  public final CommomEmptyViewBinding helpresourceatyEmptyview;

  @NonNull
  public final TextView helpresourceatyFilter;

  @NonNull
  public final TextView helpresourceatyOk;

  @NonNull
  public final RecyclerView helpresourceatyRecyclerView;

  /**
   * Typed as the library's SmartRefreshLayout; the view with this ID must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout helpresourceatyRefreshLayout;

  @NonNull
  public final RelativeLayout helpresourceatySearchbg;

  @NonNull
  public final EditText helpresourceatySearchet;

  @NonNull
  public final CommonTitlebarBinding helpresourceatyTitlebar;

  /**
   * Private, because instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityHelpresourceBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding helpresourceatyEmptyview,
      @NonNull TextView helpresourceatyFilter, @NonNull TextView helpresourceatyOk,
      @NonNull RecyclerView helpresourceatyRecyclerView,
      @NonNull SmartRefreshLayout helpresourceatyRefreshLayout,
      @NonNull RelativeLayout helpresourceatySearchbg, @NonNull EditText helpresourceatySearchet,
      @NonNull CommonTitlebarBinding helpresourceatyTitlebar) {
    this.rootView = rootView;
    this.helpresourceatyEmptyview = helpresourceatyEmptyview;
    this.helpresourceatyFilter = helpresourceatyFilter;
    this.helpresourceatyOk = helpresourceatyOk;
    this.helpresourceatyRecyclerView = helpresourceatyRecyclerView;
    this.helpresourceatyRefreshLayout = helpresourceatyRefreshLayout;
    this.helpresourceatySearchbg = helpresourceatySearchbg;
    this.helpresourceatySearchet = helpresourceatySearchet;
    this.helpresourceatyTitlebar = helpresourceatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpresourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpresourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so the method always returns the binding of
    // the inflated root, never one of parent.
    View root = inflater.inflate(R.layout.activity_helpresource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpresourceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.helpresourceaty_emptyview;
      View helpresourceatyEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatyEmptyview == null) {
        break missingId;
      }
      CommomEmptyViewBinding binding_helpresourceatyEmptyview = CommomEmptyViewBinding.bind(helpresourceatyEmptyview);

      // Example: if helpresourceaty_ok is absent, the empty view and filter are found, the ok
      // lookup returns null, the break leaves id as R.id.helpresourceaty_ok, and the message names
      // that resource.
      id = R.id.helpresourceaty_filter;
      TextView helpresourceatyFilter = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatyFilter == null) {
        break missingId;
      }

      id = R.id.helpresourceaty_ok;
      TextView helpresourceatyOk = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatyOk == null) {
        break missingId;
      }

      id = R.id.helpresourceaty_recyclerView;
      RecyclerView helpresourceatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.helpresourceaty_refreshLayout;
      SmartRefreshLayout helpresourceatyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.helpresourceaty_searchbg;
      RelativeLayout helpresourceatySearchbg = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatySearchbg == null) {
        break missingId;
      }

      id = R.id.helpresourceaty_searchet;
      EditText helpresourceatySearchet = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatySearchet == null) {
        break missingId;
      }

      id = R.id.helpresourceaty_titlebar;
      View helpresourceatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (helpresourceatyTitlebar == null) {
        break missingId;
      }
      // The title bar is the last lookup, so every other view has been found by the time it is
      // reached.
      CommonTitlebarBinding binding_helpresourceatyTitlebar = CommonTitlebarBinding.bind(helpresourceatyTitlebar);

      // Arguments follow the constructor's parameter order, which matches the field order; the
      // root is cast to LinearLayout.
      return new ActivityHelpresourceBinding((LinearLayout) rootView,
          binding_helpresourceatyEmptyview, helpresourceatyFilter, helpresourceatyOk,
          helpresourceatyRecyclerView, helpresourceatyRefreshLayout, helpresourceatySearchbg,
          helpresourceatySearchet, binding_helpresourceatyTitlebar);
    }
    // getResourceName gives the package, type and entry name of id, so the message identifies the
    // missing view without a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
