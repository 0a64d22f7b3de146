/*
 * Binds the fragment_chat layout, a ScrollView root holding a header icon, an empty-state text, a
 * LinearLayout named genzliveOfficial, a loading ProgressBar and a chat list RecyclerView. inflate
 * inflates the layout and calls bind. bind looks up the five children by ID and constructs the
 * binding only when all are found, otherwise reporting the first missing one.
 */
package com.zalderio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderio.live.R;

import unnamed.ErrorReporter;
import androidx.viewbinding.ViewBindings;

public final class FragmentChatBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView chatHeaderMessageIcon;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final LinearLayout genzliveOfficial;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final RecyclerView recyclerViewChatlist;

  private FragmentChatBinding(@NonNull ScrollView rootView,
      @NonNull ImageView chatHeaderMessageIcon, @NonNull TextView emptyStateText,
      @NonNull LinearLayout genzliveOfficial, @NonNull ProgressBar loadingProgressBar,
      @NonNull RecyclerView recyclerViewChatlist) {
    this.rootView = rootView;
    this.chatHeaderMessageIcon = chatHeaderMessageIcon;
    this.emptyStateText = emptyStateText;
    this.genzliveOfficial = genzliveOfficial;
    this.loadingProgressBar = loadingProgressBar;
    this.recyclerViewChatlist = recyclerViewChatlist;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent affects only layout params. The later addView attaches
    // the view when asked.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order. On the first null, the break leaves id set to that view's ID
      // for the report after the block.
      id = R.id.chat_header_message_icon;
      ImageView chatHeaderMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderMessageIcon == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.genzliveOfficial;
      LinearLayout genzliveOfficial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genzliveOfficial == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // The layout ID recycler_view_chatlist maps to the camel-case field recyclerViewChatlist.
      // Renaming the ID in the layout requires this line to change.
      id = R.id.recycler_view_chatlist;
      RecyclerView recyclerViewChatlist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChatlist == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is cast to ScrollView, so bind must
      // receive this layout's root.
      return new FragmentChatBinding((ScrollView) rootView, chatHeaderMessageIcon, emptyStateText,
          genzliveOfficial, loadingProgressBar, recyclerViewChatlist);
    }
    // getResourceName turns the numeric id into its full resource name, which is joined to the
    // fixed message and reported before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
