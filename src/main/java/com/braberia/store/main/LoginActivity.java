/*
 * Login screen: it styles the status bar, title bar and input fields, and opens the agreement,
 * privacy and registration pages in MyWebActivity and the reset page in ResetPwdActivity.
 * userLogin requires the agreement toggle to be on and a non-blank account and password, then
 * posts them. On success it stores the returned token and userId, starts MainActivity, and
 * finishes both this activity and StartActivity.
 */
package com.braberia.store.main;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityLoginBinding;
import com.braberia.store.utils.ActivityManager;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Starts false and is flipped by the agreement icon; userLogin refuses to send while it is
     * false.
     */
    private boolean isAgree = false;
    @Override
    protected void initViews() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        setStatusbarView(binding.loginatyTitlebar.commontitlebarStatebar);
        // Alpha 0x00 makes the title bar fully transparent.
        binding.loginatyTitlebar.commontitlebarRootview.setBackgroundColor(0x00000000);
        setViewBackground(binding.loginatyPhone,0xFFF8F8F7, 6);
        setViewBackground(binding.loginatyPwd,0xFFF8F8F7, 6);
        binding.loginatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.loginatyResetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ResetPwdActivity.class);
                startActivity(intent);
            }
        });

        binding.loginatyPrivacyAgreeiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, and the icon then follows it, so the image always
                // matches isAgree.
                isAgree = !isAgree;
                if (isAgree){
                    binding.loginatyPrivacyAgreeiv.setImageResource(R.mipmap.select_item_icon);
                } else {
                    binding.loginatyPrivacyAgreeiv.setImageResource(R.mipmap.unselect_item_icon);
                }
            }
        });
        binding.loginatyPrivacyWeb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, MyWebActivity.class);
                intent.putExtra("url", Constant.USER_AGREEMENT);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
            }
        });

        binding.loginatyPrivacyWeb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, MyWebActivity.class);
                intent.putExtra("url", Constant.USER_PRIVACY);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });
        binding.loginatyRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, MyWebActivity.class);
                intent.putExtra("url", "https://store-service.example/active/#/bannerFranchisee");
                intent.putExtra("title", "如何注册");
                startActivity(intent);
            }
        });

        binding.loginatyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLogin();
            }
        });
    }

    private void userLogin(){
        // Checks run in order (agreement, account, password); the first one that fails shows its
        // toast and returns before any request.
        if (!isAgree){
            Toast.makeText(LoginActivity.this, "请同意用户协议和隐私政策！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Trimming makes an all-space entry count as empty, and the same trimmed text is what gets
        // sent.
        if (binding.loginatyPhone.getText().toString().trim().equals("")){
            Toast.makeText(this, "请输入登录账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.loginatyPwd.getText().toString().trim().equals("")){
            Toast.makeText(this, "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Sends loginType "2", with the password in the "verify" field.
        JSONObject object = new JSONObject();
        try {
            object.put("loginType", "2");
            object.put("username", binding.loginatyPhone.getText().toString().trim());
            object.put("verify", binding.loginatyPwd.getText().toString().trim());
        } catch (JSONException ignore) {}
        HttpUtils.jsonPost(Constant.USER_LOGIN, object.toString(), true, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject object) {
                try {
                    // getString throws when a key is missing; the catch swallows it, so the screen
                    // stays open and a token already stored stays stored.
                    SPUtils.setLoginToken(object.getString("token"));
                    SPUtils.setUserId(object.getString("userId"));

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // This activity and StartActivity, found by class name, are both finished, so
                    // backing out of MainActivity does not land on login or the start page.
                    finish();
                    // 关闭启动页
                    ActivityManager.finishOneActivity(StartActivity.class.getName());
                } catch (Exception ignore) {
                }
            }

            // A failure leaves the form as it is, ready for another attempt.
            @Override
            public void failure(String code, String msg) {
            }
        });
    }
}
