/*
 * Typed holder for the activity_filepreview layout: a LinearLayout root with a PDFView from the
 * barteksc pdfviewer library and an included title bar wrapped in CommonTitlebarBinding. inflate
 * creates the tree, and bind finds both children by ID in that order, failing with
 * NullPointerException on the first one missing.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.braberia.store.R;

public final class ActivityFilepreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned as PDFView, so the view with this ID must be a PDFView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PDFView filepreviewatyPdfview;

  @NonNull
  public final CommonTitlebarBinding filepreviewatyTitlebar;

  private ActivityFilepreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PDFView filepreviewatyPdfview,
      @NonNull CommonTitlebarBinding filepreviewatyTitlebar) {
    this.rootView = rootView;
    this.filepreviewatyPdfview = filepreviewatyPdfview;
    this.filepreviewatyTitlebar = filepreviewatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; this is the overload BaseActivity looks up
    // by reflection.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_filepreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilepreviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.filepreviewaty_pdfview;
      PDFView filepreviewatyPdfview = ViewBindings.findChildViewById(rootView, id);
      if (filepreviewatyPdfview == null) {
        break missingId;
      }

      id = R.id.filepreviewaty_titlebar;
      View filepreviewatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (filepreviewatyTitlebar == null) {
        break missingId;
      }
      // Only the title bar needs a nested binding; the PDF view is stored as found.
      CommonTitlebarBinding binding_filepreviewatyTitlebar = CommonTitlebarBinding.bind(filepreviewatyTitlebar);

      return new ActivityFilepreviewBinding((LinearLayout) rootView, filepreviewatyPdfview,
          binding_filepreviewatyTitlebar);
    }
    // If the PDF view is missing, id is still R.id.filepreviewaty_pdfview and the title bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
