/*
 * Inflates every binding the playback screens use, including the two reached only through include
 * ids, and checks by reflection that each public view field is set. It also checks a few values:
 * the playback root is its container field, the album include keeps its id, the wifi include
 * carries its text, and a binding inflated with attach set to true sits in the given parent. The
 * second test removes one view before bind and checks that the exception names that id.
 */
package com.baijiayun.videoplayer.ui.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesWithAllItsViewsBound() throws Exception {
        BjyPbActivityPlaybackBinding playback = BjyPbActivityPlaybackBinding.inflate(inflater);
        FrameLayout parent = new FrameLayout(inflater.getContext());
        Object[] bindings = {playback, playback.albumEmptyView, playback.layoutWifi,
                BjyPbItemChatTextBinding.inflate(inflater), BjyPbItemChatImageBinding.inflate(inflater),
                BjyPbItemChatEmojiBinding.inflate(inflater), BjyPbLayoutControllerComponentBinding.inflate(inflater),
                FragmentTestBinding.inflate(inflater, parent, true)};
        for (Object binding : bindings) {
            for (Field field : binding.getClass().getFields()) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        assertSame(playback.getRoot(), playback.pbRoomRootContainer);
        assertEquals(R.id.album_empty_view, playback.albumEmptyView.getRoot().getId());
        assertEquals("当前为非Wi-Fi网络", playback.layoutWifi.getRoot().getText().toString());
        assertSame(parent, ((FragmentTestBinding) bindings[7]).getRoot().getParent());
    }

    @Test
    public void aMissingViewIsNamed() {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.bjy_pb_item_chat_text, null);
        // Taking one child out of an inflated layout lets bind meet a layout that lacks that id.
        root.removeView(root.findViewById(R.id.pb_item_chat_role));
        try {
            BjyPbItemChatTextBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.gallavio:id/pb_item_chat_role", e.getMessage());
        }
    }
}
