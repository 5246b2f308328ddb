/*
 * Binds the playback screen layout to typed fields so callers can reach its views without repeated
 * id lookups. inflate builds the view tree from R.layout.bjy_pb_activity_playback and passes the
 * root to bind. bind looks up every required child by id, wraps the two included sub-layouts in
 * their own bindings, and only then calls the private constructor. Because the constructor is
 * private, every instance comes from bind, so each public field is non-null once an object exists.
 * If any lookup fails, bind throws an exception naming the missing resource, so a layout edit that
 * drops or renames an id shows up on the first bind.
 */
package com.baijiayun.videoplayer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.videoplayer.ui.R;
import com.baijiayun.videoplayer.ui.widget.BJYPlaybackContainer;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.baijiayun.videoplayer.ui.widget.CustomerGiftView;
import com.baijiayun.videoplayer.ui.widget.DragFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class BjyPbActivityPlaybackBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object as pbRoomRootContainer, because bind casts
   * rootView for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFrameLayout activityCloudVideoContainer;

  @NonNull
  public final DragFrameLayout activityDialogQuestionTool;

  @NonNull
  public final DragFrameLayout activityDialogTimer;

  /**
   * This holds a binding for an included sub-layout rather than a plain view. It is built by
   * passing the view found under album_empty_view to BjyPbLayoutAlbumEmptyBinding.bind, and its
   * own fields give access to that sub-layout's children.
   */
  @NonNull
  public final BjyPbLayoutAlbumEmptyBinding albumEmptyView;

  @NonNull
  public final BJYPlaybackContainer flPbContainerBig;

  @NonNull
  public final TabLayout interactionTabLayout;

  @NonNull
  public final ViewPager2 interactionViewPager;

  /**
   * Like albumEmptyView, this is a nested binding, built from the view found under layout_wifi.
   */
  @NonNull
  public final BjyPbLayoutWifiBinding layoutWifi;

  /**
   * This and pbBjyVideoview are two separate BJYVideoView instances, found under different ids.
   */
  @NonNull
  public final BJYVideoView pbBjyCloudVideoView;

  @NonNull
  public final LinearLayout pbBjyGiftContainer;

  @NonNull
  public final CustomerGiftView pbBjyGiftView;

  @NonNull
  public final BJYVideoView pbBjyVideoview;

  @NonNull
  public final LinearLayout pbInteractionContainer;

  /**
   * The root itself, cast rather than looked up, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout pbRoomRootContainer;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final DragFrameLayout videoDragLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * constructor only stores references.
   */
  private BjyPbActivityPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFrameLayout activityCloudVideoContainer,
      @NonNull DragFrameLayout activityDialogQuestionTool,
      @NonNull DragFrameLayout activityDialogTimer,
      @NonNull BjyPbLayoutAlbumEmptyBinding albumEmptyView,
      @NonNull BJYPlaybackContainer flPbContainerBig, @NonNull TabLayout interactionTabLayout,
      @NonNull ViewPager2 interactionViewPager, @NonNull BjyPbLayoutWifiBinding layoutWifi,
      @NonNull BJYVideoView pbBjyCloudVideoView, @NonNull LinearLayout pbBjyGiftContainer,
      @NonNull CustomerGiftView pbBjyGiftView, @NonNull BJYVideoView pbBjyVideoview,
      @NonNull LinearLayout pbInteractionContainer,
      @NonNull ConstraintLayout pbRoomRootContainer, @NonNull ImageView switchIv,
      @NonNull DragFrameLayout videoDragLayout) {
    this.rootView = rootView;
    this.activityCloudVideoContainer = activityCloudVideoContainer;
    this.activityDialogQuestionTool = activityDialogQuestionTool;
    this.activityDialogTimer = activityDialogTimer;
    this.albumEmptyView = albumEmptyView;
    this.flPbContainerBig = flPbContainerBig;
    this.interactionTabLayout = interactionTabLayout;
    this.interactionViewPager = interactionViewPager;
    this.layoutWifi = layoutWifi;
    this.pbBjyCloudVideoView = pbBjyCloudVideoView;
    this.pbBjyGiftContainer = pbBjyGiftContainer;
    this.pbBjyGiftView = pbBjyGiftView;
    this.pbBjyVideoview = pbBjyVideoview;
    this.pbInteractionContainer = pbInteractionContainer;
    this.pbRoomRootContainer = pbRoomRootContainer;
    this.switchIv = switchIv;
    this.videoDragLayout = videoDragLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller must place getRoot() into the
   * hierarchy itself.
   */
  @NonNull
  public static BjyPbActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BjyPbActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout root, which is what bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.bjy_pb_activity_playback, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root and resolves each field. It returns a binding only if all
   * thirteen child lookups succeed, and otherwise throws.
   */
  @NonNull
  public static BjyPbActivityPlaybackBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one. The exception
      // therefore reports the first missing id in this order: if both the timer and switch_iv are
      // absent, activity_dialog_timer is the one named.
      id = R.id.activity_cloud_video_container;
      DragFrameLayout activityCloudVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCloudVideoContainer == null) {
        break missingId;
      }

      id = R.id.activity_dialog_question_tool;
      DragFrameLayout activityDialogQuestionTool = ViewBindings.findChildViewById(rootView, id);
      if (activityDialogQuestionTool == null) {
        break missingId;
      }

      id = R.id.activity_dialog_timer;
      DragFrameLayout activityDialogTimer = ViewBindings.findChildViewById(rootView, id);
      if (activityDialogTimer == null) {
        break missingId;
      }

      id = R.id.album_empty_view;
      View albumEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (albumEmptyView == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound through its own binding. That
      // binding's bind can fail on ids missing inside the sub-layout, before the remaining lookups
      // here run.
      BjyPbLayoutAlbumEmptyBinding bindingAlbumEmptyView = BjyPbLayoutAlbumEmptyBinding.bind(albumEmptyView);

      id = R.id.fl_pb_container_big;
      BJYPlaybackContainer flPbContainerBig = ViewBindings.findChildViewById(rootView, id);
      if (flPbContainerBig == null) {
        break missingId;
      }

      id = R.id.interaction_tab_layout;
      TabLayout interactionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (interactionTabLayout == null) {
        break missingId;
      }

      id = R.id.interaction_view_pager;
      ViewPager2 interactionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (interactionViewPager == null) {
        break missingId;
      }

      id = R.id.layout_wifi;
      View layoutWifi = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifi == null) {
        break missingId;
      }
      // Same nested-binding step as for the album empty view, done before moving on to
      // pb_bjy_cloud_video_view.
      BjyPbLayoutWifiBinding bindingLayoutWifi = BjyPbLayoutWifiBinding.bind(layoutWifi);

      id = R.id.pb_bjy_cloud_video_view;
      BJYVideoView pbBjyCloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pbBjyCloudVideoView == null) {
        break missingId;
      }

      id = R.id.pb_bjy_gift_container;
      LinearLayout pbBjyGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbBjyGiftContainer == null) {
        break missingId;
      }

      id = R.id.pb_bjy_gift_view;
      CustomerGiftView pbBjyGiftView = ViewBindings.findChildViewById(rootView, id);
      if (pbBjyGiftView == null) {
        break missingId;
      }

      id = R.id.pb_bjy_videoview;
      BJYVideoView pbBjyVideoview = ViewBindings.findChildViewById(rootView, id);
      if (pbBjyVideoview == null) {
        break missingId;
      }

      id = R.id.pb_interaction_container;
      LinearLayout pbInteractionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbInteractionContainer == null) {
        break missingId;
      }

      // Not a lookup, so id is left unchanged. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      ConstraintLayout pbRoomRootContainer = (ConstraintLayout) rootView;

      id = R.id.switch_iv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.video_drag_layout;
      DragFrameLayout videoDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDragLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // pbRoomRootContainer.
      return new BjyPbActivityPlaybackBinding((ConstraintLayout) rootView,
          activityCloudVideoContainer, activityDialogQuestionTool, activityDialogTimer,
          bindingAlbumEmptyView, flPbContainerBig, interactionTabLayout, interactionViewPager,
          bindingLayoutWifi, pbBjyCloudVideoView, pbBjyGiftContainer, pbBjyGiftView,
          pbBjyVideoview, pbInteractionContainer, pbRoomRootContainer, switchIv, videoDragLayout);
    }
    // Reached only through break, when id still holds the id that failed. getResourceName gives
    // the package:type/entry form, so the message names the view by its resource name rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
