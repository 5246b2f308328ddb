/*
 * A plain FrameLayout under this name, so layouts that name it inflate with frame behaviour only.
 */
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BJYVideoView extends FrameLayout {

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
