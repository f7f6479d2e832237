/*
 * Maps the fragment_resource layout onto typed fields: an EditText, a RelativeLayout, a TextView,
 * a RecyclerView, a SmartRefreshLayout and two included sections held as nested bindings. Both
 * inflate overloads end in bind. bind runs seven lookups by id in a fixed order and wraps the two
 * included views with CommomEmptyViewBinding and CommonTitlebarBinding. It then passes everything,
 * with the root cast to LinearLayout, to the private constructor. The first missing id aborts the
 * lookups with a NullPointerException carrying that id's resource name.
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

public final class FragmentResourceBinding implements ViewBinding {
  /**
   * Root kept private; getRoot exposes it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommomEmptyViewBinding resourcefgEmptyview;

  @NonNull
  public final TextView resourcefgFilter;

  @NonNull
  public final RecyclerView resourcefgRecyclerView;

  @NonNull
  public final SmartRefreshLayout resourcefgRefreshLayout;

  @NonNull
  public final RelativeLayout resourcefgSearchbg;

  /**
   * bind assigns the view found under resourcefg_searchet to this type. A layout that uses a plain
   * TextView there fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final EditText resourcefgSearchet;

  @NonNull
  public final CommonTitlebarBinding resourcefgTitlebar;

  /**
   * Private: only bind calls it, and bind reaches it only after all seven lookups succeed.
   */
  private FragmentResourceBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding resourcefgEmptyview, @NonNull TextView resourcefgFilter,
      @NonNull RecyclerView resourcefgRecyclerView,
      @NonNull SmartRefreshLayout resourcefgRefreshLayout,
      @NonNull RelativeLayout resourcefgSearchbg, @NonNull EditText resourcefgSearchet,
      @NonNull CommonTitlebarBinding resourcefgTitlebar) {
    this.rootView = rootView;
    this.resourcefgEmptyview = resourcefgEmptyview;
    this.resourcefgFilter = resourcefgFilter;
    this.resourcefgRecyclerView = resourcefgRecyclerView;
    this.resourcefgRefreshLayout = resourcefgRefreshLayout;
    this.resourcefgSearchbg = resourcefgSearchbg;
    this.resourcefgSearchet = resourcefgSearchet;
    this.resourcefgTitlebar = resourcefgTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout parameters from a container and nothing is
   * attached.
   */
  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the inflater returns the layout root
    // instead of the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.fragment_resource, parent, false);
    if (attachToParent) {
      // Manual attach; this needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in declaration order, and the first null breaks out with id set to that
    // view's id. Example: if resourcefg_filter exists but resourcefg_recyclerView does not, id is
    // R.id.resourcefg_recyclerView. In that case the refresh layout, the two search fields and the
    // title bar are never searched.
    missingId: {
      id = R.id.resourcefg_emptyview;
      View resourcefgEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (resourcefgEmptyview == null) {
        break missingId;
      }
      // Wrapped right after its own lookup, before any other view is checked.
      CommomEmptyViewBinding binding_resourcefgEmptyview = CommomEmptyViewBinding.bind(resourcefgEmptyview);

      id = R.id.resourcefg_filter;
      TextView resourcefgFilter = ViewBindings.findChildViewById(rootView, id);
      if (resourcefgFilter == null) {
        break missingId;
      }

      id = R.id.resourcefg_recyclerView;
      RecyclerView resourcefgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resourcefgRecyclerView == null) {
        break missingId;
      }

      id = R.id.resourcefg_refreshLayout;
      SmartRefreshLayout resourcefgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourcefgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.resourcefg_searchbg;
      RelativeLayout resourcefgSearchbg = ViewBindings.findChildViewById(rootView, id);
      if (resourcefgSearchbg == null) {
        break missingId;
      }

      id = R.id.resourcefg_searchet;
      EditText resourcefgSearchet = ViewBindings.findChildViewById(rootView, id);
      if (resourcefgSearchet == null) {
        break missingId;
      }

      id = R.id.resourcefg_titlebar;
      View resourcefgTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (resourcefgTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_resourcefgTitlebar = CommonTitlebarBinding.bind(resourcefgTitlebar);

      // Two of the arguments are nested bindings rather than views; the rest are the views found
      // above, all non-null at this point.
      return new FragmentResourceBinding((LinearLayout) rootView, binding_resourcefgEmptyview,
          resourcefgFilter, resourcefgRecyclerView, resourcefgRefreshLayout, resourcefgSearchbg,
          resourcefgSearchet, binding_resourcefgTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
