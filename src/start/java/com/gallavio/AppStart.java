/*
 * A Robolectric run of the real startup. The start helper builds whichever activity an intent
 * names and drives it through setup. The test starts the package's launch intent, advances the
 * main looper one second, reads the newest dialog and clicks the button chosen by the tap
 * property. If no activity follows the click, it reports whether the launcher is finishing.
 * Otherwise it starts the next activity the same way and prints the host's native module names.
 */
package com.gallavio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.react.ReactApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's application, then its launcher activity. After the
 * splash second it prints the consent dialog, taps the button that -Dtap names (agree or refuse)
 * and prints what follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component by reflection, so one helper starts both the
        // launcher and whatever it asks for. A class that is not an Activity throws
        // ClassCastException.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started " + activity.getName() + " " + intent.getExtras());
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Robolectric's paused main looper runs delayed work only when told, so without this idle
        // the dialog never appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button yes = dialog.findViewById(R.id.yes);
        Button no = dialog.findViewById(R.id.no);
        System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.message)).getText());
        System.out.println("buttons: [" + no.getText() + "] [" + yes.getText() + "]");

        String tap = System.getProperty("tap", "agree");
        System.out.println("tap " + tap);
        ("refuse".equals(tap) ? no : yes).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) {
            System.out.println(launcher.isFinishing() ? "the app closed" : "the app stays");
            return;
        }
        Activity main = start(next);
        System.out.println("native modules: " + ((ReactApplication) main.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getNativeModules().keySet());
    }
}
