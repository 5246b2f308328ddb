/*
 * Gives typed access to the views of one image chat item built from
 * R.layout.bjy_pb_item_chat_image. inflate builds the tree and passes the root to bind. bind finds
 * six required children by id, including the exclamation text view, and uses the root itself as
 * the group container. The first id that cannot be found ends binding with an exception naming it,
 * so every field of a constructed instance is non-null.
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

public final class BjyPbItemChatImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pbItemChatImage;

  @NonNull
  public final ImageView pbItemChatImageAvatar;

  @NonNull
  public final TextView pbItemChatImageExclamation;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout pbItemChatImageGroup;

  @NonNull
  public final TextView pbItemChatImageNickname;

  @NonNull
  public final TextView pbItemChatImageRole;

  @NonNull
  public final TextView pbItemChatImageTime;

  /**
   * Private, so instances come only from bind once all lookups succeed; the constructor only
   * stores references.
   */
  private BjyPbItemChatImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pbItemChatImage, @NonNull ImageView pbItemChatImageAvatar,
      @NonNull TextView pbItemChatImageExclamation,
      @NonNull ConstraintLayout pbItemChatImageGroup, @NonNull TextView pbItemChatImageNickname,
      @NonNull TextView pbItemChatImageRole, @NonNull TextView pbItemChatImageTime) {
    this.rootView = rootView;
    this.pbItemChatImage = pbItemChatImage;
    this.pbItemChatImageAvatar = pbItemChatImageAvatar;
    this.pbItemChatImageExclamation = pbItemChatImageExclamation;
    this.pbItemChatImageGroup = pbItemChatImageGroup;
    this.pbItemChatImageNickname = pbItemChatImageNickname;
    this.pbItemChatImageRole = pbItemChatImageRole;
    this.pbItemChatImageTime = pbItemChatImageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyPbItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbItemChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. This keeps the
    // returned view as the item root that bind needs.
    View root = inflater.inflate(R.layout.bjy_pb_item_chat_image, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BjyPbItemChatImageBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // The order of checks decides which id is reported. For example, if the exclamation and role
      // views are both absent, pb_item_chat_image_exclamation is named, because it is checked
      // first.
      id = R.id.pb_item_chat_image;
      ImageView pbItemChatImage = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatImage == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_image_avatar;
      ImageView pbItemChatImageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatImageAvatar == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_image_exclamation;
      TextView pbItemChatImageExclamation = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatImageExclamation == null) {
        break missingId;
      }

      // Not a lookup, so id keeps the exclamation id. A non-ConstraintLayout root fails here with
      // ClassCastException rather than through the missing-view path.
      ConstraintLayout pbItemChatImageGroup = (ConstraintLayout) rootView;

      id = R.id.pb_item_chat_image_nickname;
      TextView pbItemChatImageNickname = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatImageNickname == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_image_role;
      TextView pbItemChatImageRole = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatImageRole == null) {
        break missingId;
      }

      id = R.id.pb_item_chat_image_time;
      TextView pbItemChatImageTime = ViewBindings.findChildViewById(rootView, id);
      if (pbItemChatImageTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is passed as both rootView and
      // pbItemChatImageGroup.
      return new BjyPbItemChatImageBinding((ConstraintLayout) rootView, pbItemChatImage,
          pbItemChatImageAvatar, pbItemChatImageExclamation, pbItemChatImageGroup,
          pbItemChatImageNickname, pbItemChatImageRole, pbItemChatImageTime);
    }
    // Only reached via break, when id holds the failed lookup. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
