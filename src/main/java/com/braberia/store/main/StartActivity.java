/*
 * Shows the start screen before login and opens LoginActivity when the next button is tapped.
 */
package com.braberia.store.main;

import android.content.Intent;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityStartBinding;

/**
 * 启动页(未登录时打开)。It stays beneath LoginActivity, which closes it through
 * ActivityManager.finishOneActivity once the login succeeds.
 */
public class StartActivity extends BaseActivity<ActivityStartBinding> {
    @Override
    protected void initViews() {
        // Draws the layout under a fully transparent status bar (alpha 0, no offset view) before
        // switching the bar to light mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
        // 下一步：去登录
        binding.startatyNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, LoginActivity.class));
            }
        });
    }
}
