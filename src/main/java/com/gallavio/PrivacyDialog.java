/*
 * Shows a dialog with a message and two buttons whose texts and click handlers the caller
 * supplies; tapping outside it does not close it. Callers store the message, button texts and
 * listeners first. onCreate inflates the layout, copies whatever was stored into the views, and
 * then wires the buttons so that they look up the current listener at click time. Neither button
 * closes the dialog by itself, so each listener has to call dismiss.
 */
package com.gallavio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class PrivacyDialog extends Dialog {


    /**
     * Held until onCreate runs; it is a CharSequence, so spans such as ClickableSpans stay on the
     * text.
     */
    private CharSequence messageStr;
    private String yesStr, noStr;
    private noButtonOnclickListener noButtonOnclickListener;
    private yesButtonOnclickListener yesButtonOnclickListener;
    private messageOnclickListener messageOnclickListener;

    private Button yes,no;
    private TextView message;


    public PrivacyDialog(Context context, int theme) {
        super(context, theme);
    }

    public PrivacyDialog(Context context) {
        super(context);
    }


    public interface yesButtonOnclickListener{
        void onYesClick();
    }

    public interface noButtonOnclickListener{
        void onNoClick();
    }

    public interface messageOnclickListener{
        void messageClick(String str);
    }

    /**
     * A null str keeps the text stored earlier or, if there is none, the layout's own text. The
     * listener is replaced even when it is null, which turns that button into a no-op.
     */
    public void setNoOnclickListener(String str,noButtonOnclickListener noButtonOnclickListener){
        if(str != null){
            noStr = str;
        }
        this.noButtonOnclickListener = noButtonOnclickListener;
    }

    public void setYesOnclickListener(String str,yesButtonOnclickListener yesButtonOnclickListener){
        if(str != null){
            yesStr = str;
        }
        this.yesButtonOnclickListener = yesButtonOnclickListener;
    }

    public void setMessageOnclickListener(messageOnclickListener messageOnclickListener){
        this.messageOnclickListener = messageOnclickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_privacy_dialog);

        // Outside taps no longer close the dialog; the Back key still can, because cancelable
        // stays at its default.
        setCanceledOnTouchOutside(false);

        initView();
        initData();
        initEvent();
    }

    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        message = findViewById(R.id.message);
    }


    /**
     * Runs only once, from onCreate, so text set after the dialog is first shown never reaches the
     * views.
     */
    private void initData() {
        // Without LinkMovementMethod, ClickableSpans in the message are drawn but never receive
        // taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());

        if (messageStr != null) {
            //如果用户设置了对话框提示消息
            message.setText(messageStr);
        }
        if (yesStr != null) {
            //如果用户设置了按钮1上的文字
            yes.setText(yesStr);
        }


        if(noStr != null){
            //如果用户设置了按钮2上的文字
            no.setText(noStr);
        }
    }


    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after show still takes
                // effect.
                if(yesButtonOnclickListener != null){
                    yesButtonOnclickListener.onYesClick();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(noButtonOnclickListener != null){
                    noButtonOnclickListener.onNoClick();
                }
            }
        });
    }



    public void setMessage(CharSequence message){
        this.messageStr = message;
    }


}
