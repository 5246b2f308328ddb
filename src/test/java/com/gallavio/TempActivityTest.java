/*
 * Tests the launch screen's consent flow through Robolectric activity controllers and the shadow
 * dialog registry. askAfterOneSecond is the shared first step: a splash dialog is showing after
 * setup, and one second of looper time hides it and shows the privacy dialog. Agreeing stores the
 * ifAgreePrivacy preference and opens the main screen without a splash request. Refusing finishes
 * the screen with nothing stored or started. A stored consent skips the dialog and asks the main
 * screen for its splash. Each link in the message opens its page.
 */
package com.gallavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TempActivityTest {

    private static Dialog askAfterOneSecond(TempActivity activity) {
        // getLatestDialog gives the dialog shown most recently, so this read is the splash and the
        // read after idling is whatever replaced it.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing() && !(splash instanceof PrivacyDialog));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(splash.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        return dialog;
    }

    private static boolean consent(TempActivity activity) {
        // getPreferences keys its file by activity class, so every TempActivity instance reads the
        // same value, which lets a later launch see an earlier consent.
        return activity.getPreferences(Context.MODE_PRIVATE).getBoolean("ifAgreePrivacy", false);
    }

    @Test
    public void firstLaunchAsksAfterTheSplashAndAgreeOpensTheMainScreen() {
        TempActivity activity = Robolectric.setupActivity(TempActivity.class);
        Dialog dialog = askAfterOneSecond(activity);
        TextView message = dialog.findViewById(R.id.message);
        assertTrue(message.getText().toString().contains("《服务协议》和《隐私政策》"));
        assertEquals("暂不使用", ((Button) dialog.findViewById(R.id.no)).getText().toString());
        Button yes = dialog.findViewById(R.id.yes);
        assertEquals("同意", yes.getText().toString());

        yes.performClick();
        assertTrue(consent(activity));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With a default of true, this passes only if the extra is present and false, since this
        // screen already showed the splash.
        assertFalse(next.getBooleanExtra("isShowSplash", true));
    }

    @Test
    public void refuseClosesWithoutConsentAndTheButtonAsksAgain() {
        ActivityController<TempActivity> controller = Robolectric.buildActivity(TempActivity.class).setup();
        TempActivity activity = controller.get();
        askAfterOneSecond(activity).findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(consent(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A new instance still asks, because refusing stored nothing. Dismissing the dialog and
        // tapping the screen's button brings it back.
        TempActivity again = Robolectric.setupActivity(TempActivity.class);
        askAfterOneSecond(again).dismiss();
        again.findViewById(R.id.button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void launchAfterConsentGoesStraightToTheMainScreenWithItsSplash() {
        TempActivity first = Robolectric.setupActivity(TempActivity.class);
        askAfterOneSecond(first).findViewById(R.id.yes).performClick();

        // With consent stored by the earlier agree, this instance finishes during setup without
        // showing the dialog.
        TempActivity activity = Robolectric.setupActivity(TempActivity.class);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("isShowSplash", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing() && !(splash instanceof PrivacyDialog));
        MainApplication app = (MainApplication) main.getApplication();
        assertEquals("[SplashScreen, BjyModule, TalkfunModule]",
                app.getReactNativeHost().getReactInstanceManager().getNativeModules().keySet().toString());
        // The React context's current activity being main shows that the host is bound to this
        // screen after setup.
        assertEquals(main, app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getCurrentActivity());
    }

    @Test
    public void eachLinkOpensItsPageInTheWebView() {
        TempActivity activity = Robolectric.setupActivity(TempActivity.class);
        TextView message = askAfterOneSecond(activity).findViewById(R.id.message);
        // Exactly two clickable spans are expected, and the urls array pairs with them by index.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] urls = {activity.userRegisterPolicyUrl, activity.privacyPolicyUrl};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(message);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // page its own click started.
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            // WebViewActivity sets the WebView as its content view, so the WebView is the first
            // child of android.R.id.content; its shadow records the last URL loaded.
            WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(urls[i], shadowOf(view).getLastLoadedUrl());
        }
    }
}
