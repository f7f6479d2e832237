/*
 * Typed holder for the activity_logoff layout: a RelativeLayout root with a commit TextView, a
 * reason EditText and an included title bar wrapped in CommonTitlebarBinding. inflate builds the
 * tree, and bind resolves the three children by ID in order, returning the holder only if all of
 * them exist.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class ActivityLogoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView logoffatyCommit;

  @NonNull
  public final EditText logoffatyReason;

  @NonNull
  public final CommonTitlebarBinding logoffatyTitlebar;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private ActivityLogoffBinding(@NonNull RelativeLayout rootView, @NonNull TextView logoffatyCommit,
      @NonNull EditText logoffatyReason, @NonNull CommonTitlebarBinding logoffatyTitlebar) {
    this.rootView = rootView;
    this.logoffatyCommit = logoffatyCommit;
    this.logoffatyReason = logoffatyReason;
    this.logoffatyTitlebar = logoffatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; this is the overload BaseActivity calls by
    // reflection.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.logoffaty_commit;
      TextView logoffatyCommit = ViewBindings.findChildViewById(rootView, id);
      if (logoffatyCommit == null) {
        break missingId;
      }

      id = R.id.logoffaty_reason;
      EditText logoffatyReason = ViewBindings.findChildViewById(rootView, id);
      if (logoffatyReason == null) {
        break missingId;
      }

      id = R.id.logoffaty_titlebar;
      View logoffatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (logoffatyTitlebar == null) {
        break missingId;
      }
      // The included title bar's root is wrapped in its own binding before the holder is built.
      CommonTitlebarBinding binding_logoffatyTitlebar = CommonTitlebarBinding.bind(logoffatyTitlebar);

      // The root is cast to RelativeLayout, matching the declared type of rootView.
      return new ActivityLogoffBinding((RelativeLayout) rootView, logoffatyCommit, logoffatyReason,
          binding_logoffatyTitlebar);
    }
    // Example: a layout lacking logoffaty_reason breaks out with id set to R.id.logoffaty_reason,
    // after the commit view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
