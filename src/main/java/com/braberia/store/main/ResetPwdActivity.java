/*
 * Runs a password reset for a phone number. The user requests an SMS code, waits out a 60-second
 * resend countdown, then submits the phone, the code and a new password. initViews sets up the
 * title bar, the field backgrounds and the two buttons. getMsgCode and resetPsw each check the
 * form locally before posting JSON through HttpUtils.jsonPost. The timer field is the only state
 * shared between startTimer and onDestroy. A successful code request hides the get-code button and
 * shows the countdown label until the timer ends.
 */
package com.braberia.store.main;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityResetpwdBinding;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdActivity extends BaseActivity<ActivityResetpwdBinding> {
    /**
     * Holds the countdown that starts after a successful code request, so onDestroy can cancel it;
     * it stays null until the first success.
     */
    private CountDownTimer timer;

    @Override
    protected void initViews() {
        binding.resetpwdatyTitlebar.commontitlebarTitle.setText("修改密码");
        binding.resetpwdatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setViewBackground(binding.resetpwdatyGetcode, 0xffb6ff24, 6.0F);
        setViewBackground(binding.resetpwdatyPhone, 0xfff8f8f7, 6.0F);
        setViewBackground(binding.resetpwdatyCode, 0xfff8f8f7, 6.0F);
        setViewBackground(binding.resetpwdatyPwd, 0xfff8f8f7, 6.0F);
        setViewBackground(binding.resetpwdatyRepwd, 0xfff8f8f7, 6.0F);

        binding.resetpwdatyGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMsgCode();
            }
        });
        binding.loginatyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPsw();
            }
        });
    }

    /**
     * Checks that the phone field is not blank and that it passes Utils.isPhoneNumber, then posts
     * {"phone": ...} to Constant.MSG_CODE. Any failed check shows a toast and sends nothing. The
     * format check gets the untrimmed text, while the request body uses the trimmed value.
     */
    private void getMsgCode() {
        if (binding.resetpwdatyPhone.getText().toString().trim().equals("")) {
            Toast.makeText(ResetPwdActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.resetpwdatyPhone.getText().toString())) {
            Toast.makeText(ResetPwdActivity.this, "手机号码不正确!", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, so with a string value
        // this catch is not expected to run.
        try {
            jsonObject.put("phone", binding.resetpwdatyPhone.getText().toString().trim());
        } catch (JSONException ignored) {
        }
        HttpUtils.jsonPost(Constant.MSG_CODE, jsonObject.toString(), true, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // Hiding the button while the countdown label shows stops a second request until
                // the timer finishes.
                binding.resetpwdatyGetcode.setVisibility(View.GONE);
                binding.resetpwdatyCodetip.setVisibility(View.VISIBLE);
                startTimer();
            }

            @Override
            public void failure(String code, String msg) {
                // On failure the button stays available for another try and the countdown label is
                // hidden.
                binding.resetpwdatyGetcode.setVisibility(View.VISIBLE);
                binding.resetpwdatyCodetip.setVisibility(View.GONE);
            }
        });
    }

    private void startTimer() {
        // Runs for 60000 ms and ticks every 1000 ms. Integer division shows whole seconds, so
        // 45500 ms remaining shows as 45s. onFinish brings the button back.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.resetpwdatyCodetip.setText("重新发送" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                binding.resetpwdatyGetcode.setVisibility(View.VISIBLE);
                binding.resetpwdatyCodetip.setVisibility(View.GONE);
            }
        }.start();
    }

    // 离开页面时停止倒计时
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the binding after the screen is destroyed. The
        // null check covers leaving before any code was requested.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Checks run in a fixed order: blank phone, phone format, blank code, blank password, blank
     * confirmation, then a mismatch. The first failure shows a toast and returns. Both passwords
     * are trimmed before comparing, so "abc " and "abc" count as equal, and the trimmed value is
     * what gets sent.
     */
    private void resetPsw() {
        if (binding.resetpwdatyPhone.getText().toString().trim().equals("")) {
            Toast.makeText(ResetPwdActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utils.isPhoneNumber(binding.resetpwdatyPhone.getText().toString())) {
            Toast.makeText(ResetPwdActivity.this, "手机号码不正确!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.resetpwdatyCode.getText().toString().trim().equals("")) {
            Toast.makeText(ResetPwdActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.resetpwdatyPwd.getText().toString().trim().equals("")) {
            Toast.makeText(ResetPwdActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (binding.resetpwdatyRepwd.getText().toString().trim().equals("")) {
            Toast.makeText(ResetPwdActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!binding.resetpwdatyPwd.getText().toString().trim()
                .equals(binding.resetpwdatyRepwd.getText().toString().trim())) {
            Toast.makeText(ResetPwdActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", binding.resetpwdatyPhone.getText().toString().trim());
            // The confirmation field never goes to the server; it is only compared locally.
            jsonObject.put("verify", binding.resetpwdatyCode.getText().toString().trim());
            jsonObject.put("newPassword", binding.resetpwdatyPwd.getText().toString().trim());
        } catch (JSONException ignored) {
        }
        HttpUtils.jsonPost(Constant.UPDATE_PASSWORD, jsonObject.toString(), true, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject result) {
                // Success shows a toast and closes the screen; a failure leaves the screen open
                // with its input unchanged.
                Toast.makeText(ResetPwdActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }
}
