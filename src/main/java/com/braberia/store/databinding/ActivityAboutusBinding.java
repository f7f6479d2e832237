/*
 * Typed holder for the views of the activity_aboutus layout, whose root is a LinearLayout. Either
 * inflate overload inflates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds each view by ID and wraps the included title bar in its own
 * CommonTitlebarBinding. It either returns a holder with every field set or throws
 * NullPointerException naming the first missing ID.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutusatyAppinfo;

  @NonNull
  public final TextView aboutusatyIcp;

  @NonNull
  public final LinearLayout aboutusatyLogoff;

  /**
   * Binding of the included title bar layout, not a raw view.
   */
  @NonNull
  public final CommonTitlebarBinding aboutusatyTitlebar;

  @NonNull
  public final LinearLayout aboutusatyWeb1;

  @NonNull
  public final LinearLayout aboutusatyWeb2;

  private ActivityAboutusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutusatyAppinfo, @NonNull TextView aboutusatyIcp,
      @NonNull LinearLayout aboutusatyLogoff, @NonNull CommonTitlebarBinding aboutusatyTitlebar,
      @NonNull LinearLayout aboutusatyWeb1, @NonNull LinearLayout aboutusatyWeb2) {
    this.rootView = rootView;
    this.aboutusatyAppinfo = aboutusatyAppinfo;
    this.aboutusatyIcp = aboutusatyIcp;
    this.aboutusatyLogoff = aboutusatyLogoff;
    this.aboutusatyTitlebar = aboutusatyTitlebar;
    this.aboutusatyWeb1 = aboutusatyWeb1;
    this.aboutusatyWeb2 = aboutusatyWeb2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // This one-argument form is the one the activity base class finds by reflection; it inflates
    // with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view itself, so the returned root is the layout's own
    // root rather than parent; attachToParent true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.aboutusaty_appinfo;
      TextView aboutusatyAppinfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyAppinfo == null) {
        break missingId;
      }

      id = R.id.aboutusaty_icp;
      TextView aboutusatyIcp = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyIcp == null) {
        break missingId;
      }

      id = R.id.aboutusaty_logoff;
      LinearLayout aboutusatyLogoff = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyLogoff == null) {
        break missingId;
      }

      id = R.id.aboutusaty_titlebar;
      View aboutusatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyTitlebar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding class before the remaining lookups.
      CommonTitlebarBinding binding_aboutusatyTitlebar = CommonTitlebarBinding.bind(aboutusatyTitlebar);

      id = R.id.aboutusaty_web1;
      LinearLayout aboutusatyWeb1 = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyWeb1 == null) {
        break missingId;
      }

      id = R.id.aboutusaty_web2;
      LinearLayout aboutusatyWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (aboutusatyWeb2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityAboutusBinding((LinearLayout) rootView, aboutusatyAppinfo, aboutusatyIcp,
          aboutusatyLogoff, binding_aboutusatyTitlebar, aboutusatyWeb1, aboutusatyWeb2);
    }
    // id still holds the ID being looked up at the break, e.g. R.id.aboutusaty_icp when only the
    // app info view exists, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
