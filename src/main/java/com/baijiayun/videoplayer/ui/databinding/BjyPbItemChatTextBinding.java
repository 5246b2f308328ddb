/*
 * Wraps one inflated chat-message row, a ConstraintLayout holding an ImageView and four TextViews,
 * so callers reach each child through a typed field instead of repeated lookups. Both inflate
 * overloads funnel into bind, which is the only place instances are built. bind fetches every
 * required child by ID and fails with the first missing one's resource name, so a returned binding
 * never has a null field.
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

public final class BjyPbItemChatTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView pbItemChatAvatar;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout pbItemChatContainer;

    @NonNull
    public final TextView pbItemChatNickname;

    @NonNull
    public final TextView pbItemChatRole;

    @NonNull
    public final TextView pbItemChatText;

    @NonNull
    public final TextView pbItemChatTime;

    private BjyPbItemChatTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pbItemChatAvatar, @NonNull ConstraintLayout pbItemChatContainer, @NonNull TextView pbItemChatNickname, @NonNull TextView pbItemChatRole, @NonNull TextView pbItemChatText, @NonNull TextView pbItemChatTime) {
        this.rootView = rootView;
        this.pbItemChatAvatar = pbItemChatAvatar;
        this.pbItemChatContainer = pbItemChatContainer;
        this.pbItemChatNickname = pbItemChatNickname;
        this.pbItemChatRole = pbItemChatRole;
        this.pbItemChatText = pbItemChatText;
        this.pbItemChatTime = pbItemChatTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbItemChatTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params from it; attachToRoot
        // stays false and attaching is done by hand below, so when attachToParent is true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.bjy_pb_item_chat_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BjyPbItemChatTextBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup currently being tried, so after a break it names exactly the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.pb_item_chat_avatar;
            ImageView pbItemChatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pbItemChatAvatar == null) {
                break missingId;
            }

            // This cast runs after the avatar check, so a missing avatar reports a
            // NullPointerException before a root of the wrong class could raise a
            // ClassCastException.
            ConstraintLayout pbItemChatContainer = (ConstraintLayout) rootView;

            id = R.id.pb_item_chat_nickname;
            TextView pbItemChatNickname = ViewBindings.findChildViewById(rootView, id);
            if (pbItemChatNickname == null) {
                break missingId;
            }

            id = R.id.pb_item_chat_role;
            TextView pbItemChatRole = ViewBindings.findChildViewById(rootView, id);
            if (pbItemChatRole == null) {
                break missingId;
            }

            id = R.id.pb_item_chat_text;
            TextView pbItemChatText = ViewBindings.findChildViewById(rootView, id);
            if (pbItemChatText == null) {
                break missingId;
            }

            id = R.id.pb_item_chat_time;
            TextView pbItemChatTime = ViewBindings.findChildViewById(rootView, id);
            if (pbItemChatTime == null) {
                break missingId;
            }

            return new BjyPbItemChatTextBinding((ConstraintLayout) rootView, pbItemChatAvatar,
                    pbItemChatContainer, pbItemChatNickname, pbItemChatRole, pbItemChatText,
                    pbItemChatTime);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for a
        // readable message; every missing child ends up here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
