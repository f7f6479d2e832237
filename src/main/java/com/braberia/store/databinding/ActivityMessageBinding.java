/*
 * Binds the activity_message layout, exposing a ConversationLayout from the tuikit conversation
 * package and the shared title bar. The title bar is wrapped in its own CommonTitlebarBinding
 * rather than held as a raw view. inflate creates the tree and hands it to bind, which checks both
 * ids in order and throws, naming the first one missing.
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

import com.braberia.store.R;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationLayout messageatyConversationlayout;

  /**
   * Nested binding for the included title bar layout. The title bar's child views are reached
   * through this binding, not through this class.
   */
  @NonNull
  public final CommonTitlebarBinding messageatyTitlebar;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout messageatyConversationlayout,
      @NonNull CommonTitlebarBinding messageatyTitlebar) {
    this.rootView = rootView;
    this.messageatyConversationlayout = messageatyConversationlayout;
    this.messageatyTitlebar = messageatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind receives the inflated root rather than the
    // parent. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messageaty_conversationlayout;
      ConversationLayout messageatyConversationlayout = ViewBindings.findChildViewById(rootView, id);
      if (messageatyConversationlayout == null) {
        break missingId;
      }

      id = R.id.messageaty_titlebar;
      // Looked up as a plain View because only the root of the include is needed here.
      // CommonTitlebarBinding.bind then resolves the title bar's own children from that root.
      View messageatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (messageatyTitlebar == null) {
        break missingId;
      }
      // Created before the constructor call, so anything CommonTitlebarBinding.bind throws
      // propagates from here and no ActivityMessageBinding is built.
      CommonTitlebarBinding binding_messageatyTitlebar = CommonTitlebarBinding.bind(messageatyTitlebar);

      return new ActivityMessageBinding((LinearLayout) rootView, messageatyConversationlayout,
          binding_messageatyTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
