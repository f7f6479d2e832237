/*
 * Decides what happens at launch. If the stored preference says the privacy dialog is still due,
 * it shows the dialog and waits; otherwise it calls startApp at once. startApp sets up JPush and
 * the cloud upload signature, then opens StartActivity when no login token is stored or
 * MainActivity when one is, and finishes the splash. Agreeing in the dialog clears the preference
 * so later launches skip it. Cancelling closes the splash without starting anything.
 */
package com.braberia.store.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivitySplashBinding;
import com.braberia.store.utils.SPUtils;
import com.braberia.store.utils.UploadFile2Tencent;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {
    @Override
    protected void initViews() {
        // 弹出隐私协议
        if (SPUtils.isShowPrivacyDialog()) {
            showPrivacyDialog();
        } else {
            startApp();
        }
    }

    private void startApp() {
        // 初始化极光推送服务
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // 初始化云存储签名信息
        UploadFile2Tencent.initUploadFileSign();
        // An empty stored token sends the user to StartActivity. Either way, finish closes the
        // splash so Back does not return to it.
        if (SPUtils.getLoginToken().equals("")) {
            startActivity(new Intent(SplashActivity.this, StartActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    /**
     * 弹出隐私协议提示框
     */
    private void showPrivacyDialog() {
        View rootView;
        TextView privacyContent;
        TextView privacyAgree;
        TextView privacyCancel;
        // The dialog is made non-cancelable, so the back key and taps outside cannot close it;
        // only its two buttons can.
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this, R.style.TipDialog);
        rootView = LayoutInflater.from(SplashActivity.this).inflate(R.layout.dialog_privacy, null);
        privacyContent = rootView.findViewById(R.id.privacy_dialog_content);
        privacyAgree = rootView.findViewById(R.id.privacy_dialog_agree);
        privacyCancel = rootView.findViewById(R.id.privacy_dialog_cancel);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setView(rootView);
        dialog.show();

        // The two spans below use fixed character offsets into this literal (110–116 and 117–123).
        // Any change to this text needs those offsets recomputed, or the links will cover the
        // wrong characters.
        SpannableStringBuilder content = new SpannableStringBuilder("1、我们会遵循隐私政策收集、使用信息、但不会强制捆绑；\n" +
                "2、在仅浏览时，为保证账号登录安全及信息安全，我们会收集设备信息与日志信息；\n" +
                "3、摄像头、麦克风、相册权限均需要经过授权才会为实现功能或服务使用；\n" +
                "您可以查看完整版《注册协议》和《隐私协议》");
        // 注册协议点击事件
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the page in MyWebActivity, passing its URL under "url" and its heading
                // under "title".
                Intent intent = new Intent(SplashActivity.this, MyWebActivity.class);
                intent.putExtra("url", Constant.USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(0, 0, 0));    // 去除点击后的颜色
                ds.setUnderlineText(false);      // 去除下划线
            }
        }, 110, 116, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 隐私条款点击事件
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, MyWebActivity.class);
                intent.putExtra("url", Constant.USER_PRIVACY);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(0, 0, 0));    // 去除点击后的颜色
                ds.setUnderlineText(false);      // 去除下划线
            }
        }, 117, 123, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyContent.setText(content);
        // ClickableSpan only gets taps when LinkMovementMethod is set; without it the text would
        // show but not respond.
        privacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 点击同意按钮
        privacyAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is saved before startApp runs, so the dialog is not shown again
                // on the next launch.
                SPUtils.setShowPrivacyDialog(false);
                startApp();
                dialog.dismiss();
            }
        });
        // 点击取消按钮
        privacyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and the splash; no service is set up and no next
                // screen opens.
                dialog.dismiss();
                finish();
            }
        });
    }
}
