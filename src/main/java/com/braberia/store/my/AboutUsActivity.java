/*
 * Shows the about page: a back button, the app name with its version, links that open the user
 * agreement and the privacy policy in MyWebActivity, and an entry to account cancellation in
 * LogOffActivity. All the wiring is done once in initViews.
 */
package com.braberia.store.my;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityAboutusBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.main.MyWebActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutusBinding> {
    @Override
    protected void initViews() {
        binding.aboutusatyTitlebar.commontitlebarTitle.setText("关于我们");
        binding.aboutusatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 应用名称和版本
        binding.aboutusatyAppinfo.setText(getString(R.string.app_name) + " " + getVersionName());
        //用户协议
        binding.aboutusatyWeb1.setOnClickListener(v -> openWeb(Constant.USER_AGREEMENT, "用户协议"));
        //隐私政策
        binding.aboutusatyWeb2.setOnClickListener(v -> openWeb(Constant.USER_PRIVACY, "隐私政策"));
        //注销账户
        binding.aboutusatyLogoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AboutUsActivity.this, LogOffActivity.class));
            }
        });
    }

    /**
     * Both links go through here, so MyWebActivity always receives the same two extras, url and
     * title.
     */
    private void openWeb(String url, String title) {
        Intent intent = new Intent(this, MyWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Reads the versionName of this app's own package and puts a v in front of it. If the package
     * cannot be found the result is empty, which leaves the app name followed by a space.
     */
    private String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return "v" + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
