/*
 * Gives typed access to the views of one emoji chat item built from
 * R.layout.bjy_pb_item_chat_emoji. inflate builds the tree and passes its root to bind. bind finds
 * five required children by id, uses the root itself as the group container, and throws an
 * exception naming the first absent id. Instances exist only after all lookups succeed, so every
 * field is non-null.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;

public final class BjyPbItemChatEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pbItemChatEmoji;

  @NonNull
  public final ImageView pbItemChatEmojiAvatar;

  /**
   * Same object as rootView; bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout pbItemChatEmojiGroup;

  @NonNull
  public final TextView pbItemChatEmojiNickname;

  @NonNull
  public final TextView pbItemChatEmojiRole;

  @NonNull
  public final TextView pbItemChatEmojiTime;

  /**
   * Private, so every instance comes from bind; the constructor only stores the references it is
   * given.
   */
  private BjyPbItemChatEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pbItemChatEmoji, @NonNull ImageView pbItemChatEmojiAvatar,
      @NonNull ConstraintLayout pbItemChatEmojiGroup, @NonNull TextView pbItemChatEmojiNickname,
      @NonNull TextView pbItemChatEmojiRole, @NonNull TextView pbItemChatEmojiTime) {
    this.rootView = rootView;
    this.pbItemChatEmoji = pbItemChatEmoji;
    this.pbItemChatEmojiAvatar = pbItemChatEmojiAvatar;
    this.pbItemChatEmojiGroup = pbItemChatEmojiGroup;
    this.pbItemChatEmojiNickname = pbItemChatEmojiNickname;
    this.pbItemChatEmojiRole = pbItemChatEmojiRole;
    this.pbItemChatEmojiTime = pbItemChatEmojiTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbItemChatEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still applies parent-based layout params, and it
    // returns the item root that bind expects.
    View root = inflater.inflate(R.layout.bjy_pb_item_chat_emoji, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbItemChatEmojiBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one. For example, if both the avatar
      // and time views are missing, the message names pb_item_chat_emoji_avatar.
      id = R.id.pb_item_chat_emoji;
      ImageView pbItemChatEmoji = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatEmoji == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_emoji_avatar;
      ImageView pbItemChatEmojiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatEmojiAvatar == null) {
        break missingId;
      }

      // Not a lookup, so id is untouched. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout pbItemChatEmojiGroup = (ConstraintLayout) rootView;

      id = R.id.pb_item_chat_emoji_nickname;
      TextView pbItemChatEmojiNickname = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatEmojiNickname == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_emoji_role;
      TextView pbItemChatEmojiRole = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatEmojiRole == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_emoji_time;
      TextView pbItemChatEmojiTime = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatEmojiTime == null) {
        break missingId;
      }

      return new BjyPbItemChatEmojiBinding((ConstraintLayout) rootView, pbItemChatEmoji,
          pbItemChatEmojiAvatar, pbItemChatEmojiGroup, pbItemChatEmojiNickname, pbItemChatEmojiRole,
          pbItemChatEmojiTime);
    }
    // Only reached through break, when id is the failing one. getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
