/*
 * Holds typed references to the children of a layout whose root is a RelativeLayout: ImageViews,
 * TextViews, two ConstraintLayout containers, a SeekBar and a SubtitleView. Callers get an
 * instance through one of the inflate overloads or directly through bind; inflate only creates the
 * view tree and hands it to bind. bind looks up 26 children by ID in a fixed sequence and either
 * returns a fully populated binding or throws naming the first ID it could not find, so no field
 * is ever left null.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.subtitle.SubtitleView;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * single view tree it was bound from; to cover a new tree, call bind or inflate again.
 */
public final class BjyPbLayoutControllerComponentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(); unlike the child fields it is not found by ID
     * but is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView controllerLockIv;

    @NonNull
    public final TextView coverPlayerControllerAlbum;

    /**
     * Found by its own ID under the root, so it is a descendant ConstraintLayout, not the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout coverPlayerControllerBottomContainer;

    @NonNull
    public final TextView coverPlayerControllerCdn;

    @NonNull
    public final TextView coverPlayerControllerFrame;

    @NonNull
    public final ImageView coverPlayerControllerGestureSwitch;

    @NonNull
    public final ImageView coverPlayerControllerImageViewBackIcon;

    @NonNull
    public final ImageView coverPlayerControllerImageViewPlayNext;

    @NonNull
    public final ImageView coverPlayerControllerImageViewPlayPrevious;

    @NonNull
    public final ImageView coverPlayerControllerImageViewPlayState;

    @NonNull
    public final ImageView coverPlayerControllerImageViewScreenshot;

    @NonNull
    public final ImageView coverPlayerControllerImageViewScreenshotV;

    @NonNull
    public final ImageView coverPlayerControllerImageViewSwitchScreen;

    @NonNull
    public final ImageView coverPlayerControllerPip;

    @NonNull
    public final TextView coverPlayerControllerRate;

    @NonNull
    public final TextView coverPlayerControllerRoomOutline;

    /**
     * Typed as SeekBar rather than View; bind's assignment casts the found view, so the layout
     * element with this ID must be a SeekBar or subclass, otherwise binding throws
     * ClassCastException.
     */
    @NonNull
    public final SeekBar coverPlayerControllerSeekBar;

    @NonNull
    public final TextView coverPlayerControllerSubtitle;

    /**
     * Project-specific view class; like the others it must match the class declared in the layout,
     * otherwise the implicit cast on the generic lookup's result fails at bind time.
     */
    @NonNull
    public final SubtitleView coverPlayerControllerSubtitleView;

    @NonNull
    public final TextView coverPlayerControllerTextViewCurrTime;

    @NonNull
    public final TextView coverPlayerControllerTextViewTotalTime;

    @NonNull
    public final TextView coverPlayerControllerTextViewVideoTitle;

    @NonNull
    public final TextView coverPlayerControllerTimeDivider;

    @NonNull
    public final ConstraintLayout coverPlayerControllerTopContainer;

    @NonNull
    public final ImageView pptAndVideoPosSwitch;

    @NonNull
    public final ImageView smallBoxSwitch;

    /**
     * Private: bind is the only caller and passes arguments in the same order as these parameters,
     * so adding a view means updating the field, parameter, assignment and the final constructor
     * call together.
     */
    private BjyPbLayoutControllerComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView controllerLockIv, @NonNull TextView coverPlayerControllerAlbum,
            @NonNull ConstraintLayout coverPlayerControllerBottomContainer,
            @NonNull TextView coverPlayerControllerCdn, @NonNull TextView coverPlayerControllerFrame,
            @NonNull ImageView coverPlayerControllerGestureSwitch,
            @NonNull ImageView coverPlayerControllerImageViewBackIcon,
            @NonNull ImageView coverPlayerControllerImageViewPlayNext,
            @NonNull ImageView coverPlayerControllerImageViewPlayPrevious,
            @NonNull ImageView coverPlayerControllerImageViewPlayState,
            @NonNull ImageView coverPlayerControllerImageViewScreenshot,
            @NonNull ImageView coverPlayerControllerImageViewScreenshotV,
            @NonNull ImageView coverPlayerControllerImageViewSwitchScreen,
            @NonNull ImageView coverPlayerControllerPip, @NonNull TextView coverPlayerControllerRate,
            @NonNull TextView coverPlayerControllerRoomOutline,
            @NonNull SeekBar coverPlayerControllerSeekBar,
            @NonNull TextView coverPlayerControllerSubtitle,
            @NonNull SubtitleView coverPlayerControllerSubtitleView,
            @NonNull TextView coverPlayerControllerTextViewCurrTime,
            @NonNull TextView coverPlayerControllerTextViewTotalTime,
            @NonNull TextView coverPlayerControllerTextViewVideoTitle,
            @NonNull TextView coverPlayerControllerTimeDivider,
            @NonNull ConstraintLayout coverPlayerControllerTopContainer,
            @NonNull ImageView pptAndVideoPosSwitch, @NonNull ImageView smallBoxSwitch) {
        this.rootView = rootView;
        this.controllerLockIv = controllerLockIv;
        this.coverPlayerControllerAlbum = coverPlayerControllerAlbum;
        this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
        this.coverPlayerControllerCdn = coverPlayerControllerCdn;
        this.coverPlayerControllerFrame = coverPlayerControllerFrame;
        this.coverPlayerControllerGestureSwitch = coverPlayerControllerGestureSwitch;
        this.coverPlayerControllerImageViewBackIcon = coverPlayerControllerImageViewBackIcon;
        this.coverPlayerControllerImageViewPlayNext = coverPlayerControllerImageViewPlayNext;
        this.coverPlayerControllerImageViewPlayPrevious = coverPlayerControllerImageViewPlayPrevious;
        this.coverPlayerControllerImageViewPlayState = coverPlayerControllerImageViewPlayState;
        this.coverPlayerControllerImageViewScreenshot = coverPlayerControllerImageViewScreenshot;
        this.coverPlayerControllerImageViewScreenshotV = coverPlayerControllerImageViewScreenshotV;
        this.coverPlayerControllerImageViewSwitchScreen = coverPlayerControllerImageViewSwitchScreen;
        this.coverPlayerControllerPip = coverPlayerControllerPip;
        this.coverPlayerControllerRate = coverPlayerControllerRate;
        this.coverPlayerControllerRoomOutline = coverPlayerControllerRoomOutline;
        this.coverPlayerControllerSeekBar = coverPlayerControllerSeekBar;
        this.coverPlayerControllerSubtitle = coverPlayerControllerSubtitle;
        this.coverPlayerControllerSubtitleView = coverPlayerControllerSubtitleView;
        this.coverPlayerControllerTextViewCurrTime = coverPlayerControllerTextViewCurrTime;
        this.coverPlayerControllerTextViewTotalTime = coverPlayerControllerTextViewTotalTime;
        this.coverPlayerControllerTextViewVideoTitle = coverPlayerControllerTextViewVideoTitle;
        this.coverPlayerControllerTimeDivider = coverPlayerControllerTimeDivider;
        this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
        this.pptAndVideoPosSwitch = pptAndVideoPosSwitch;
        this.smallBoxSwitch = smallBoxSwitch;
    }

    /**
     * Returns the RelativeLayout that bind received, the top of the tree every field lives under.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so the root's
     * layout_ attributes are not applied until a caller adds it to a container.
     */
    @NonNull
    public static BjyPbLayoutControllerComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BjyPbLayoutControllerComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and attaching
        // happens separately below so bind always receives the inflated root rather than the
        // parent, which the inflater would return if attaching itself.
        View root = inflater.inflate(R.layout.bjy_pb_layout_controller_component, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as its root is a RelativeLayout and it
     * contains every ID looked up below with the matching view class.
     */
    @NonNull
    public static BjyPbLayoutControllerComponentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the ID that failed;
        // for example, if the lock icon is found but the album label is not, id equals the album
        // ID when the block exits.
        int id;
        // Labeled block: any null lookup breaks out to the throw after it, while success returns
        // from inside, so reaching the code after the block always means a view is missing.
        missingId: {
            id = R.id.controller_lock_iv;
            // findChildViewById searches beneath rootView; lookups run in this fixed order and
            // stop at the first null, so only one missing ID is reported even if several are
            // absent.
            ImageView controllerLockIv = ViewBindings.findChildViewById(rootView, id);
            if (controllerLockIv == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_album;
            TextView coverPlayerControllerAlbum = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerAlbum == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_bottom_container;
            // The element type is inferred from the assignment target, so the same generic lookup
            // serves every view class.
            ConstraintLayout coverPlayerControllerBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerBottomContainer == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_cdn;
            TextView coverPlayerControllerCdn = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerCdn == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_frame;
            TextView coverPlayerControllerFrame = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerFrame == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_gesture_switch;
            ImageView coverPlayerControllerGestureSwitch = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerGestureSwitch == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_back_icon;
            ImageView coverPlayerControllerImageViewBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewBackIcon == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_play_next;
            ImageView coverPlayerControllerImageViewPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewPlayNext == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_play_previous;
            ImageView coverPlayerControllerImageViewPlayPrevious = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewPlayPrevious == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_play_state;
            ImageView coverPlayerControllerImageViewPlayState = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewPlayState == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_screenshot;
            ImageView coverPlayerControllerImageViewScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewScreenshot == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_screenshot_v;
            ImageView coverPlayerControllerImageViewScreenshotV = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewScreenshotV == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_image_view_switch_screen;
            ImageView coverPlayerControllerImageViewSwitchScreen = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerImageViewSwitchScreen == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_pip;
            ImageView coverPlayerControllerPip = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerPip == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_rate;
            TextView coverPlayerControllerRate = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerRate == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_room_outline;
            TextView coverPlayerControllerRoomOutline = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerRoomOutline == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_seek_bar;
            SeekBar coverPlayerControllerSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerSeekBar == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_subtitle;
            TextView coverPlayerControllerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerSubtitle == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_subtitle_view;
            SubtitleView coverPlayerControllerSubtitleView = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerSubtitleView == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_text_view_curr_time;
            TextView coverPlayerControllerTextViewCurrTime = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTextViewCurrTime == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_text_view_total_time;
            TextView coverPlayerControllerTextViewTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTextViewTotalTime == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_text_view_video_title;
            TextView coverPlayerControllerTextViewVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTextViewVideoTitle == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_time_divider;
            TextView coverPlayerControllerTimeDivider = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTimeDivider == null) {
                break missingId;
            }

            id = R.id.cover_player_controller_top_container;
            ConstraintLayout coverPlayerControllerTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (coverPlayerControllerTopContainer == null) {
                break missingId;
            }

            // Its ID lacks the cover_player_controller prefix shared by most entries, yet it is
            // required just like them: its absence also aborts binding.
            id = R.id.ppt_and_video_pos_switch;
            ImageView pptAndVideoPosSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pptAndVideoPosSwitch == null) {
                break missingId;
            }

            // Last lookup; once it succeeds every local is non-null and the constructor can run.
            id = R.id.small_box_switch;
            ImageView smallBoxSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smallBoxSwitch == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all 26 lookups succeed, so a tree with a
            // different root class but all children present fails here with ClassCastException,
            // not the NullPointerException below.
            return new BjyPbLayoutControllerComponentBinding((RelativeLayout) rootView,
                    controllerLockIv, coverPlayerControllerAlbum,
                    coverPlayerControllerBottomContainer, coverPlayerControllerCdn,
                    coverPlayerControllerFrame, coverPlayerControllerGestureSwitch,
                    coverPlayerControllerImageViewBackIcon, coverPlayerControllerImageViewPlayNext,
                    coverPlayerControllerImageViewPlayPrevious, coverPlayerControllerImageViewPlayState,
                    coverPlayerControllerImageViewScreenshot, coverPlayerControllerImageViewScreenshotV,
                    coverPlayerControllerImageViewSwitchScreen, coverPlayerControllerPip,
                    coverPlayerControllerRate, coverPlayerControllerRoomOutline,
                    coverPlayerControllerSeekBar, coverPlayerControllerSubtitle,
                    coverPlayerControllerSubtitleView, coverPlayerControllerTextViewCurrTime,
                    coverPlayerControllerTextViewTotalTime, coverPlayerControllerTextViewVideoTitle,
                    coverPlayerControllerTimeDivider, coverPlayerControllerTopContainer,
                    pptAndVideoPosSwitch, smallBoxSwitch);
        }
        // Converts the failed numeric ID to its full resource name, in package:id/entry form, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
