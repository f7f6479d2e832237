/*
 * Binds the activity_myweb layout, a title bar included as a nested binding above a WebView. bind
 * checks the title bar first and then the web view. It throws naming the first id that is absent,
 * and inflate merely creates the tree before delegating to bind.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class ActivityMywebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitlebarBinding mywebatyTitlebar;

  /**
   * Held as a raw WebView; this binding does no configuration of it.
   */
  @NonNull
  public final WebView mywebatyWebview;

  private ActivityMywebBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitlebarBinding mywebatyTitlebar, @NonNull WebView mywebatyWebview) {
    this.rootView = rootView;
    this.mywebatyTitlebar = mywebatyTitlebar;
    this.mywebatyWebview = mywebatyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMywebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMywebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_myweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMywebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mywebaty_titlebar;
      View mywebatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (mywebatyTitlebar == null) {
        break missingId;
      }
      // The title bar is resolved and wrapped before the web view is looked up, so a missing title
      // bar is reported even when the web view is absent as well.
      CommonTitlebarBinding binding_mywebatyTitlebar = CommonTitlebarBinding.bind(mywebatyTitlebar);

      id = R.id.mywebaty_webview;
      WebView mywebatyWebview = ViewBindings.findChildViewById(rootView, id);
      if (mywebatyWebview == null) {
        break missingId;
      }

      return new ActivityMywebBinding((LinearLayout) rootView, binding_mywebatyTitlebar,
          mywebatyWebview);
    }
    // Turns the stored numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
