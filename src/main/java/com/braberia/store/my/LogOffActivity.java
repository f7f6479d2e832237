/*
 * Lets the user ask for their account to be closed, giving a written reason. The submit button
 * checks that a reason was entered, posts it with the stored user id, and on success logs the app
 * out; the back button only closes the screen.
 */
package com.braberia.store.my;

import android.view.View;
import android.widget.Toast;

import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityLogoffBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.SPUtils;
import com.braberia.store.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注销账户页面
 */
public class LogOffActivity extends BaseActivity<ActivityLogoffBinding> {
    @Override
    protected void initViews() {
        //标题
        binding.logoffatyTitlebar.commontitlebarTitle.setText("注销账户");
        binding.logoffatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //提交申请
        binding.logoffatyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destoryAccount();
            }
        });
    }

    private void destoryAccount() {
        // A reason that is empty or only whitespace stops the request with a toast; the same
        // trimmed text is what gets sent.
        if (binding.logoffatyReason.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请填写注销原因！", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("reason", binding.logoffatyReason.getText().toString().trim());
        } catch (JSONException e) {
        }
        HttpUtils.jsonPost(Constant.DESTORY_ACCOUNT, jsonObject.toString(), true, new HttpUtils.HttpCallback() {
            @Override
            public void success(String message, JSONObject object) {
                // Logout happens only on success; a failed request leaves the user on this screen
                // with no message.
                Utils.logoutApp();
            }

            @Override
            public void failure(String code, String message) {
            }
        });
    }
}
