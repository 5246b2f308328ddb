/*
 * Decides whether to go straight on to MainActivity or first ask for consent to the service and
 * privacy terms. onCreate reads a stored boolean; if it is set, the screen forwards at once.
 * Otherwise it shows the splash and lays out a button, and after one second it hides the splash
 * and runs the same check the button runs. That check builds a PrivacyDialog whose message carries
 * two clickable links that open WebViewActivity. Agreeing stores the flag and forwards; declining
 * closes this screen.
 */
package com.gallavio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import org.devio.rn.splashscreen.SplashScreen;

public class TempActivity extends AppCompatActivity {

    final String userRegisterPolicyUrl = "https://oss.app.example/sfs-public/service.html";
    final String privacyPolicyUrl = "https://oss.app.example/sfs-public/privacy.html";

    private Button loginButton;

    private SharedPreferences.Editor editor;
    private PrivacyDialog privacyDialog;
    /**
     * Created with the activity on the main thread, so posted tasks run on the UI thread.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (checkIsAgree()) {
            toMainActivity(true);
        } else {
            SplashScreen.show(this, true);
            setStatusStyle(this);
            setContentView(R.layout.activity_temp);
            loginButton = findViewById(R.id.button);
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkIfAgreePrivacy();
                }
            });
            // After 1000 ms the splash is hidden and the consent check runs without a tap; the
            // button leads to the same check.
            handler.postDelayed(() -> {
                SplashScreen.hide(TempActivity.this);
                checkIfAgreePrivacy();
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // A screen gone before the second is up asks nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    //设置当前状态栏
    private void setStatusStyle(Activity activity) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The system-bar background flag and the transparent status bar are applied only on
        // versions newer than LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * showSplash reaches MainActivity as the "isShowSplash" extra. It is true only on the direct
     * path from onCreate and false after the button or dialog path. finish drops this screen from
     * the back stack, and the transition override comes after startActivity and finish so that it
     * applies to this switch.
     */
    private void toMainActivity(Boolean showSplash) {
        Intent intent = new Intent(TempActivity.this,
                MainActivity.class);
        intent.putExtra("isShowSplash", showSplash);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.my_fade_in, android.R.anim.fade_out);
    }


    private boolean checkIsAgree() {

        // getPreferences is scoped to this activity. A missing key reads as false, so a first
        // launch always asks.
        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
        return preferences.getBoolean("ifAgreePrivacy", false);
    }

    /**
     * When no agreement is stored, each call builds a new dialog into privacyDialog before showing
     * it. When agreement is stored, it forwards with the splash flag false.
     */
    private void checkIfAgreePrivacy() {
        if (!checkIsAgree()) {
            initPrivacyDialog();
            privacyDialog.show();
        } else {
            toMainActivity(false);
        }
    }

    private void initPrivacyDialog() {

        privacyDialog = new PrivacyDialog(TempActivity.this);
        privacyDialog.setContentView(R.layout.sample_privacy_dialog);
        // The button texts are stored here and applied when the dialog's onCreate runs during
        // show.
        privacyDialog.setYesOnclickListener("同意", new PrivacyDialog.yesButtonOnclickListener() {
            @Override
            public void onYesClick() {
                SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                editor = preferences.edit();
                editor.putBoolean("ifAgreePrivacy", true);
                // commit writes synchronously, so the flag is saved before MainActivity starts and
                // the next launch skips the dialog.
                editor.commit();
                privacyDialog.dismiss();
                toMainActivity(false);
            }
        });

        privacyDialog.setNoOnclickListener("暂不使用", new PrivacyDialog.noButtonOnclickListener() {
            @Override
            public void onNoClick() {
                // Nothing is stored, so the next launch asks again.
                privacyDialog.dismiss();
                finish();
            }
        });

        privacyDialog.setMessageOnclickListener(new PrivacyDialog.messageOnclickListener() {
            @Override
            public void messageClick(String str) {
                if (str == null || str.isEmpty()) {
                    return;
                }
                startWebView(str);

            }
        });

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String msg = "根据相关法律法规，你同意后即可以继续使用示例的服务。我们会严格保护你的信息安全；若你拒绝，将无法继续使用我们的服务。你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        builder.append(msg);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startWebView(userRegisterPolicyUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The default link drawing from super, such as the underline, is kept; only the
                // color is replaced.
                ds.setColor(Color.parseColor("#6667d0"));
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startWebView(privacyPolicyUrl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#6667d0"));
            }
        };

        // The spans sit at fixed character offsets into msg with exclusive ends, each covering six
        // characters (63 to 69 and 70 to 76). Any edit to msg before or inside them shifts the
        // text they cover and needs new offsets.
        builder.setSpan(clickableSpan, 63, 69, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(clickableSpan2, 70, 76, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        // Only stored; the dialog puts it into its view when its onCreate runs during show.
        privacyDialog.setMessage(builder);
    }

    /**
     * This activity is not finished, so returning from the web page lands back on the open dialog.
     */
    private void startWebView(String url) {
        Intent intent = new Intent();
        intent.setClass(TempActivity.this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

}
