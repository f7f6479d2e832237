/*
 * Gives typed access to the views of the activity_resourcefilter layout, so callers need no
 * findViewById calls or casts. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id, fails on the first one absent, and passes the
 * results to the private constructor; calling bind alone serves a tree that already exists. The
 * title bar child is wrapped through CommonTitlebarBinding.bind, so its own required children are
 * checked in the same call.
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

import com.jaygoo.widget.RangeSeekBar;
import com.braberia.store.R;
import com.braberia.store.ui.MyGridView;

public final class ActivityResourcefilterBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so a root of another type fails there with a
   * ClassCastException; the root is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar storefilteratyAgeseekbar;

  @NonNull
  public final MyGridView storefilteratyEdutag;

  @NonNull
  public final LinearLayout storefilteratyGenderll;

  @NonNull
  public final MyGridView storefilteratyGendertag;

  @NonNull
  public final RangeSeekBar storefilteratyHeightseekbar;

  @NonNull
  public final MyGridView storefilteratyMarrytag;

  @NonNull
  public final TextView storefilteratyMaxage;

  @NonNull
  public final TextView storefilteratyMaxheight;

  @NonNull
  public final TextView storefilteratyMinage;

  @NonNull
  public final TextView storefilteratyMinheight;

  @NonNull
  public final MyGridView storefilteratyMoneytag;

  @NonNull
  public final TextView storefilteratyOk;

  @NonNull
  public final TextView storefilteratyReset;

  /**
   * Not a raw view: bind wraps the title bar child in its own binding, so its inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final CommonTitlebarBinding storefilteratyTitlebar;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it.
   */
  private ActivityResourcefilterBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar storefilteratyAgeseekbar, @NonNull MyGridView storefilteratyEdutag,
      @NonNull LinearLayout storefilteratyGenderll, @NonNull MyGridView storefilteratyGendertag,
      @NonNull RangeSeekBar storefilteratyHeightseekbar,
      @NonNull MyGridView storefilteratyMarrytag, @NonNull TextView storefilteratyMaxage,
      @NonNull TextView storefilteratyMaxheight, @NonNull TextView storefilteratyMinage,
      @NonNull TextView storefilteratyMinheight, @NonNull MyGridView storefilteratyMoneytag,
      @NonNull TextView storefilteratyOk, @NonNull TextView storefilteratyReset,
      @NonNull CommonTitlebarBinding storefilteratyTitlebar) {
    this.rootView = rootView;
    this.storefilteratyAgeseekbar = storefilteratyAgeseekbar;
    this.storefilteratyEdutag = storefilteratyEdutag;
    this.storefilteratyGenderll = storefilteratyGenderll;
    this.storefilteratyGendertag = storefilteratyGendertag;
    this.storefilteratyHeightseekbar = storefilteratyHeightseekbar;
    this.storefilteratyMarrytag = storefilteratyMarrytag;
    this.storefilteratyMaxage = storefilteratyMaxage;
    this.storefilteratyMaxheight = storefilteratyMaxheight;
    this.storefilteratyMinage = storefilteratyMinage;
    this.storefilteratyMinheight = storefilteratyMinheight;
    this.storefilteratyMoneytag = storefilteratyMoneytag;
    this.storefilteratyOk = storefilteratyOk;
    this.storefilteratyReset = storefilteratyReset;
    this.storefilteratyTitlebar = storefilteratyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into layout params,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityResourcefilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcefilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params of the parent's type without
    // adding the view; attaching is left to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_resourcefilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcefilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view; for example, with ageseekbar and edutag present but genderll absent, the block exits
    // with id equal to R.id.storefilteraty_genderll, and no later id is checked.
    missingId: {
      id = R.id.storefilteraty_ageseekbar;
      // findChildViewById searches below the root and returns the declared type, so a view of
      // another class under this id throws ClassCastException at this assignment rather than
      // yielding null.
      RangeSeekBar storefilteratyAgeseekbar = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyAgeseekbar == null) {
        break missingId;
      }

      id = R.id.storefilteraty_edutag;
      MyGridView storefilteratyEdutag = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyEdutag == null) {
        break missingId;
      }

      id = R.id.storefilteraty_genderll;
      LinearLayout storefilteratyGenderll = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyGenderll == null) {
        break missingId;
      }

      id = R.id.storefilteraty_gendertag;
      MyGridView storefilteratyGendertag = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyGendertag == null) {
        break missingId;
      }

      id = R.id.storefilteraty_heightseekbar;
      RangeSeekBar storefilteratyHeightseekbar = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyHeightseekbar == null) {
        break missingId;
      }

      id = R.id.storefilteraty_marrytag;
      MyGridView storefilteratyMarrytag = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMarrytag == null) {
        break missingId;
      }

      id = R.id.storefilteraty_maxage;
      TextView storefilteratyMaxage = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMaxage == null) {
        break missingId;
      }

      id = R.id.storefilteraty_maxheight;
      TextView storefilteratyMaxheight = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMaxheight == null) {
        break missingId;
      }

      id = R.id.storefilteraty_minage;
      TextView storefilteratyMinage = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMinage == null) {
        break missingId;
      }

      id = R.id.storefilteraty_minheight;
      TextView storefilteratyMinheight = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMinheight == null) {
        break missingId;
      }

      id = R.id.storefilteraty_moneytag;
      MyGridView storefilteratyMoneytag = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyMoneytag == null) {
        break missingId;
      }

      id = R.id.storefilteraty_ok;
      TextView storefilteratyOk = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyOk == null) {
        break missingId;
      }

      id = R.id.storefilteraty_reset;
      TextView storefilteratyReset = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyReset == null) {
        break missingId;
      }

      id = R.id.storefilteraty_titlebar;
      View storefilteratyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (storefilteratyTitlebar == null) {
        break missingId;
      }
      // A required view missing inside the title bar throws from this nested bind, naming that
      // view's own id rather than one from this layout.
      CommonTitlebarBinding binding_storefilteratyTitlebar = CommonTitlebarBinding.bind(storefilteratyTitlebar);

      return new ActivityResourcefilterBinding((LinearLayout) rootView, storefilteratyAgeseekbar,
          storefilteratyEdutag, storefilteratyGenderll, storefilteratyGendertag,
          storefilteratyHeightseekbar, storefilteratyMarrytag, storefilteratyMaxage,
          storefilteratyMaxheight, storefilteratyMinage, storefilteratyMinheight,
          storefilteratyMoneytag, storefilteratyOk, storefilteratyReset, binding_storefilteratyTitlebar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/storefilteraty_genderll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
