/*
 * Holds typed references to the views of the fragment_my layout so callers can reach them without
 * their own id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id in a fixed order and passes all of them, with the root cast
 * to RelativeLayout, to the private constructor. Every field is final and set once there, so a
 * returned object never has a null field. A missing view stops bind with a NullPointerException
 * naming the first id that was not found.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.store.R;
import com.braberia.store.ui.MyScrollView;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout myfgAboutus;

  @NonNull
  public final LinearLayout myfgArrange;

  @NonNull
  public final TextView myfgCachesize;

  @NonNull
  public final LinearLayout myfgClearcache;

  @NonNull
  public final LinearLayout myfgFile;

  @NonNull
  public final TextView myfgLogout;

  @NonNull
  public final LinearLayout myfgMyhelp;

  @NonNull
  public final MyScrollView myfgScrollview;

  @NonNull
  public final UnreadCountTextView myfgServiceUnread;

  @NonNull
  public final ImageView myfgTitlebarBack;

  @NonNull
  public final ImageView myfgTitlebarRightiv;

  @NonNull
  public final LinearLayout myfgTitlebarRootview;

  /**
   * Declared as plain View, so the layout may use any view class for this id without bind failing
   * on a cast.
   */
  @NonNull
  public final View myfgTitlebarStatebar;

  @NonNull
  public final TextView myfgTitlebarTitle;

  @NonNull
  public final TextView myfgUseraccount;

  @NonNull
  public final TextView myfgUserdetail;

  @NonNull
  public final RoundedImageView myfgUserimg;

  @NonNull
  public final TextView myfgUsername;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * succeeded; the constructor itself only stores the references and checks nothing.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout myfgAboutus,
      @NonNull LinearLayout myfgArrange, @NonNull TextView myfgCachesize,
      @NonNull LinearLayout myfgClearcache, @NonNull LinearLayout myfgFile,
      @NonNull TextView myfgLogout, @NonNull LinearLayout myfgMyhelp,
      @NonNull MyScrollView myfgScrollview, @NonNull UnreadCountTextView myfgServiceUnread,
      @NonNull ImageView myfgTitlebarBack, @NonNull ImageView myfgTitlebarRightiv,
      @NonNull LinearLayout myfgTitlebarRootview, @NonNull View myfgTitlebarStatebar,
      @NonNull TextView myfgTitlebarTitle, @NonNull TextView myfgUseraccount,
      @NonNull TextView myfgUserdetail, @NonNull RoundedImageView myfgUserimg,
      @NonNull TextView myfgUsername) {
    this.rootView = rootView;
    this.myfgAboutus = myfgAboutus;
    this.myfgArrange = myfgArrange;
    this.myfgCachesize = myfgCachesize;
    this.myfgClearcache = myfgClearcache;
    this.myfgFile = myfgFile;
    this.myfgLogout = myfgLogout;
    this.myfgMyhelp = myfgMyhelp;
    this.myfgScrollview = myfgScrollview;
    this.myfgServiceUnread = myfgServiceUnread;
    this.myfgTitlebarBack = myfgTitlebarBack;
    this.myfgTitlebarRightiv = myfgTitlebarRightiv;
    this.myfgTitlebarRootview = myfgTitlebarRootview;
    this.myfgTitlebarStatebar = myfgTitlebarStatebar;
    this.myfgTitlebarTitle = myfgTitlebarTitle;
    this.myfgUseraccount = myfgUseraccount;
    this.myfgUserdetail = myfgUserdetail;
    this.myfgUserimg = myfgUserimg;
    this.myfgUsername = myfgUsername;
  }

  /**
   * Returns the view that bind received, the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the layout's root are not
   * turned into layout parameters from a container.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching. A given parent still supplies layout
    // parameters, and the inflater returns the layout's own root rather than the parent. bind
    // needs that root because it casts it to RelativeLayout and searches beneath it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated view, so the bind
      // call below sees the layout's root and not the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. id
    // always holds the id of the lookup that just ran, so after a break it names the missing view.
    // Example: if myfg_aboutus is found but myfg_arrange is not, id equals R.id.myfg_arrange when
    // the break runs, and the remaining 16 lookups are skipped.
    missingId: {
      id = R.id.myfg_aboutus;
      // findChildViewById searches the subtree under rootView for the id and returns null when
      // nothing matches, so it does not matter which container inside the layout holds the view.
      LinearLayout myfgAboutus = ViewBindings.findChildViewById(rootView, id);
      if (myfgAboutus == null) {
        break missingId;
      }

      id = R.id.myfg_arrange;
      LinearLayout myfgArrange = ViewBindings.findChildViewById(rootView, id);
      if (myfgArrange == null) {
        break missingId;
      }

      id = R.id.myfg_cachesize;
      TextView myfgCachesize = ViewBindings.findChildViewById(rootView, id);
      if (myfgCachesize == null) {
        break missingId;
      }

      id = R.id.myfg_clearcache;
      LinearLayout myfgClearcache = ViewBindings.findChildViewById(rootView, id);
      if (myfgClearcache == null) {
        break missingId;
      }

      id = R.id.myfg_file;
      LinearLayout myfgFile = ViewBindings.findChildViewById(rootView, id);
      if (myfgFile == null) {
        break missingId;
      }

      id = R.id.myfg_logout;
      TextView myfgLogout = ViewBindings.findChildViewById(rootView, id);
      if (myfgLogout == null) {
        break missingId;
      }

      id = R.id.myfg_myhelp;
      LinearLayout myfgMyhelp = ViewBindings.findChildViewById(rootView, id);
      if (myfgMyhelp == null) {
        break missingId;
      }

      id = R.id.myfg_scrollview;
      MyScrollView myfgScrollview = ViewBindings.findChildViewById(rootView, id);
      if (myfgScrollview == null) {
        break missingId;
      }

      id = R.id.myfg_service_unread;
      // If a view with this id exists but is of another class, the implicit cast on assignment
      // throws ClassCastException before the null check is reached.
      UnreadCountTextView myfgServiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (myfgServiceUnread == null) {
        break missingId;
      }

      id = R.id.myfg_titlebar_back;
      ImageView myfgTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (myfgTitlebarBack == null) {
        break missingId;
      }

      id = R.id.myfg_titlebar_rightiv;
      ImageView myfgTitlebarRightiv = ViewBindings.findChildViewById(rootView, id);
      if (myfgTitlebarRightiv == null) {
        break missingId;
      }

      id = R.id.myfg_titlebar_rootview;
      LinearLayout myfgTitlebarRootview = ViewBindings.findChildViewById(rootView, id);
      if (myfgTitlebarRootview == null) {
        break missingId;
      }

      id = R.id.myfg_titlebar_statebar;
      View myfgTitlebarStatebar = ViewBindings.findChildViewById(rootView, id);
      if (myfgTitlebarStatebar == null) {
        break missingId;
      }

      id = R.id.myfg_titlebar_title;
      TextView myfgTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myfgTitlebarTitle == null) {
        break missingId;
      }

      id = R.id.myfg_useraccount;
      TextView myfgUseraccount = ViewBindings.findChildViewById(rootView, id);
      if (myfgUseraccount == null) {
        break missingId;
      }

      id = R.id.myfg_userdetail;
      TextView myfgUserdetail = ViewBindings.findChildViewById(rootView, id);
      if (myfgUserdetail == null) {
        break missingId;
      }

      id = R.id.myfg_userimg;
      RoundedImageView myfgUserimg = ViewBindings.findChildViewById(rootView, id);
      if (myfgUserimg == null) {
        break missingId;
      }

      id = R.id.myfg_username;
      TextView myfgUsername = ViewBindings.findChildViewById(rootView, id);
      if (myfgUsername == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded, so every constructor argument is non-null. The
      // cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new FragmentMyBinding((RelativeLayout) rootView, myfgAboutus, myfgArrange,
          myfgCachesize, myfgClearcache, myfgFile, myfgLogout, myfgMyhelp, myfgScrollview,
          myfgServiceUnread, myfgTitlebarBack, myfgTitlebarRightiv, myfgTitlebarRootview,
          myfgTitlebarStatebar, myfgTitlebarTitle, myfgUseraccount, myfgUserdetail, myfgUserimg,
          myfgUsername);
    }
    // Turns the numeric id into its full name, for example "com.braberia.store:id/myfg_username", so
    // the message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that wants to
    // recover from a mismatched layout has to catch this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
