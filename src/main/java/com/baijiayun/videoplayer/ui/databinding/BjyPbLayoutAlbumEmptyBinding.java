package com.baijiayun.videoplayer.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The included layout is a single TextView, so only the root is kept. The playback binding
 * binds it through its include id.
 */
public final class BjyPbLayoutAlbumEmptyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private BjyPbLayoutAlbumEmptyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BjyPbLayoutAlbumEmptyBinding bind(@NonNull View rootView) {
        return new BjyPbLayoutAlbumEmptyBinding((TextView) rootView);
    }
}
