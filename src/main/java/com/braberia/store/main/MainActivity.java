/*
 * Hosts the main screen: a four-page ViewPager2 with swiping turned off, moved only by four
 * bottom-bar buttons that call switchTab to restyle the bar and jump to the matching page. On
 * start it registers the device with JPush under the stored user id. It also fetches a signature
 * from the server and uses it to log into the TUI chat. makePhoneCall places a direct call. When
 * CALL_PHONE is missing, it shows an explanation dialog, requests the permission once the dialog
 * is dismissed, and retries from onRequestPermissionsResult with the number saved in a field.
 */
package com.braberia.store.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.jpush.android.api.JPushInterface;

import com.jaeger.library.StatusBarUtil;
import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.base.BaseFragment;
import com.braberia.store.databinding.ActivityMainBinding;
import com.braberia.store.help.HelpFragment;
import com.braberia.store.my.MyFragment;
import com.braberia.store.order.OrderFragment;
import com.braberia.store.resource.ResourceFragment;
import com.braberia.store.ui.PermissionDialog;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.SPUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * These indexes are also the ViewPager2 page positions and the cases in createFragment, so
     * they stay 0..3 in bar order and match getItemCount.
     */
    private final int TAB_ORDER = 0, TAB_HELP = 1, TAB_RESOURCE = 2, TAB_MY = 3;

    /**
     * Page fragments are created lazily by MainPagerAdapter.createFragment and reused if the
     * adapter asks for the same position again.
     */
    private OrderFragment orderFragment;
    private HelpFragment helpFragment;
    private ResourceFragment resourceFragment;
    private MyFragment myFragment;

    @Override
    protected void initViews() {
        // Registers with JPush using the user id from SPUtils; this runs every time the activity
        // initialises its views.
        setJpush();

        // Draws content under a fully transparent status bar (alpha 0) with no offset view, then
        // switches the status bar icons to dark for a light background.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);

        // The adapter must be attached before switchTab(TAB_ORDER) below, because switchTab calls
        // setCurrentItem on this pager.
        setViewPager();

        binding.mainatyOrderll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TAB_ORDER);
            }
        });

        binding.mainatyHelpll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TAB_HELP);
            }
        });

        binding.mainatyResourcell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TAB_RESOURCE);
            }
        });

        binding.mainatyMyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(TAB_MY);
            }
        });

        // Starting on the order tab also gives the bar its first highlighted state.
        switchTab(TAB_ORDER);

        // TUIKit登录
        loginIM();

    }

    private void setViewPager(){

        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this);
        binding.mainatyViewpager.setAdapter(mainPagerAdapter);
        // With swiping off, the page changes only through switchTab, so the bar highlight and the
        // visible page stay in step.
        binding.mainatyViewpager.setUserInputEnabled(false);

        // ViewPager2 keeps its pages in an internal RecyclerView as child 0. Turning off its
        // overscroll removes the edge glow, and the cast relies on that internal layout.
        RecyclerView recyclerView = (RecyclerView) binding.mainatyViewpager.getChildAt(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }

    private void switchTab(int tabIndex){

        // Resets all four tabs to grey text, plain icons and normal weight, then the switch below
        // highlights only the chosen one; an index outside 0..3 leaves every tab unhighlighted.
        binding.mainatyOrdertv.setTextColor(0xFF666666);
        binding.mainatyHelptv.setTextColor(0xFF666666);
        binding.mainatyResourcetv.setTextColor(0xFF666666);
        binding.mainatyMytv.setTextColor(0xFF666666);

        binding.mainatyOrderiv.setImageResource(R.mipmap.maintab_order);
        binding.mainatyHelpiv.setImageResource(R.mipmap.maintab_help);
        binding.mainatyResourceiv.setImageResource(R.mipmap.maintab_resource);
        binding.mainatyMyiv.setImageResource(R.mipmap.maintab_my);

        Typeface mTypeface = Typeface.create(Typeface.DEFAULT,Typeface.NORMAL);
        binding.mainatyOrdertv.setTypeface(mTypeface);
        binding.mainatyHelptv.setTypeface(mTypeface);
        binding.mainatyResourcetv.setTypeface(mTypeface);
        binding.mainatyMytv.setTypeface(mTypeface);

        // 加粗字体
        mTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        switch (tabIndex){
            case TAB_ORDER:
                binding.mainatyOrdertv.setTextColor(0xFF000000);
                binding.mainatyOrdertv.setTypeface(mTypeface);
                binding.mainatyOrderiv.setImageResource(R.mipmap.maintab_order_light);
                break;
            case TAB_HELP:
                binding.mainatyHelptv.setTextColor(0xFF000000);
                binding.mainatyHelptv.setTypeface(mTypeface);
                binding.mainatyHelpiv.setImageResource(R.mipmap.maintab_help_light);
                break;
            case TAB_RESOURCE:
                binding.mainatyResourcetv.setTextColor(0xFF000000);
                binding.mainatyResourcetv.setTypeface(mTypeface);
                binding.mainatyResourceiv.setImageResource(R.mipmap.maintab_resource_light);
                break;
            case TAB_MY:
                binding.mainatyMytv.setTextColor(0xFF000000);
                binding.mainatyMytv.setTypeface(mTypeface);
                binding.mainatyMyiv.setImageResource(R.mipmap.maintab_my_light);
                break;
        }

        // Passing false jumps straight to the page without the smooth-scroll animation, so the
        // pages in between are not scrolled through.
        binding.mainatyViewpager.setCurrentItem(tabIndex, false);

    }

    /**
     * Declared as an inner class so it can read and fill the activity's cached fragment fields.
     */
    class MainPagerAdapter extends FragmentStateAdapter {

        public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the cached fragment for the position when one exists, otherwise creates and
            // caches it, so repeated requests for a position return the same instance.
            BaseFragment fragment = null;
            switch (position) {
                case TAB_ORDER:
                    if (orderFragment == null){
                        orderFragment = new OrderFragment();
                    }
                    fragment = orderFragment;
                    break;
                case TAB_HELP:
                    if (helpFragment == null){
                        helpFragment = new HelpFragment();
                    }
                    fragment = helpFragment;
                    break;
                case TAB_RESOURCE:
                    if (resourceFragment == null){
                        resourceFragment = new ResourceFragment();
                    }
                    fragment = resourceFragment;
                    break;
                case TAB_MY:
                    if (myFragment == null){
                        myFragment = new MyFragment();
                    }
                    fragment = myFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Fixed at four, one page per TAB_ constant.
            return 4;
        }
    }

    /**
     * Asks the server for a chat signature for the stored user id, then logs into TUI with it; the
     * failure, error and success callbacks do nothing.
     */
    private void loginIM(){

        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is rethrown unchecked and would end initViews.
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The request body is {"userId": <stored id>} sent as a JSON string.
        HttpUtils.jsonPost(Constant.TENCENT_IM_SIGN, jsonObject.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject json) {

                try {

                    // The response must carry an imSign string; if it is absent, getString throws
                    // and the catch below rethrows it as a RuntimeException.
                    String imSign = json.getString("imSign");

                    // Logs in with the application context, the app id from Constant and the same
                    // user id that was sent to the server, so the login identity matches the one
                    // the signature was requested for.
                    TUILogin.login(MyApplication.mApplication, Constant.IM_SDK_APPID, SPUtils.getUserId(), imSign, new TUICallback() {
                        @Override
                        public void onError(int errorCode, String errorMessage) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /**
     * Holds the last number passed to makePhoneCall, so onRequestPermissionsResult can dial it
     * again after the user grants CALL_PHONE.
     */
    private String phoneNumber = "";

    public void makePhoneCall(String phoneNumber) {

        // A null number shows a toast and stops. An empty string passes and still builds a tel:
        // URI; for example, "123" becomes tel:123.
        if (phoneNumber == null){
            Toast.makeText(this, "无效的联系方式", Toast.LENGTH_SHORT).show();
            return;
        }

        this.phoneNumber = phoneNumber;

        // ACTION_CALL dials at once without showing the dialer, which is why CALL_PHONE is checked
        // before starting it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);

        // Check if the permission is already granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
            // The system permission request is made only when the user dismisses this explanation
            // dialog, so the prompt follows the explanation instead of appearing alongside it.
            PermissionDialog.show(this,"拨打电话需要获取拨打电话权限，获取后可与客户通过电话沟通").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Permission is not granted, request it from the user
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 888);
                }
            });
        } else {
            // Permission is already granted
            startActivity(intent);
        }
    }

    // Handle the result of the permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 888 matches the request code used in makePhoneCall. On a grant, makePhoneCall runs again
        // with the saved number and now takes the startActivity branch.
        if (requestCode == 888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                makePhoneCall(phoneNumber);
            } else {
                // Permission denied
                Toast.makeText(this, "需要拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resumes push if it was stopped and asks for the permissions JPush needs. It then sets the
     * alias to the user id and the tag set to the single tag "android", passing 0 as the sequence
     * number for both calls.
     */
    private void setJpush(){

        // jPush
        if (JPushInterface.isPushStopped(MyApplication.mApplication)){
            JPushInterface.resumePush(MyApplication.mApplication);
        }
        // 检查通知权限和电池优化
        JPushInterface.requestRequiredPermission(this);
        // 设置别名。注意：别名仅仅是一个字符串，不是Int类型
        JPushInterface.setAlias(this, 0, SPUtils.getUserId());
        // 设置标签。可以设置多个标签
        Set<String> tagSet = new HashSet<String>();
        tagSet.add("android");
        JPushInterface.setTags(this, 0, tagSet);

    }

}
