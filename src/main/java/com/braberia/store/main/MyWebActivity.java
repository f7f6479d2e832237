/*
 * Shows a web page whose URL and title arrive as intent extras, under a title bar whose back
 * button finishes the activity. When the title extra is empty, the page's own title fills the bar.
 * Links with the tel: scheme are intercepted and passed to makePhoneCall, which opens the dialer
 * after checking CALL_PHONE. The permission result leads back into makePhoneCall.
 */
package com.braberia.store.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityMywebBinding;
import com.braberia.store.ui.PermissionDialog;

public class MyWebActivity extends BaseActivity<ActivityMywebBinding> {

    private String url, mTitle;

    @Override
    protected void initViews() {

        binding.mywebatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();}
        });

        url = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        binding.mywebatyTitlebar.commontitlebarTitle.setText(mTitle);

        binding.mywebatyWebview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only an empty title extra lets the page title overwrite the bar; a non-empty
                // extra is kept.
                if (mTitle.equals("")) {
                    binding.mywebatyTitlebar.commontitlebarTitle.setText(title);
                }
            }
        });

        binding.mywebatyWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A link such as tel:123 leaves phoneNumber as "123". Returning true stops the
                // WebView from trying to load the tel: URL itself.
                if (url.startsWith("tel:")) {

                    // WebView加载的页面中点击拨打电话
                    phoneNumber = url.replace("tel:", "");
                    makePhoneCall();
                    return true;

                } else {
                    // Other URLs fall through to the default handling, which lets the WebView load
                    // them in place.
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        WebSettings webSettings = binding.mywebatyWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, so each visit shows current
        // content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The privacy and agreement pages render text at 90% size. Other pages use a wide viewport
        // with overview mode, so a desktop-width page is scaled to fit the screen.
        if (url.equals(Constant.USER_PRIVACY) || url.equals(Constant.USER_AGREEMENT)){
            webSettings.setTextZoom(90);
        } else {
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
        }

        binding.mywebatyWebview.loadUrl(url);
    }

    /**
     * Set by shouldOverrideUrlLoading before each makePhoneCall, and read again when the
     * permission result retries the call.
     */
    private String phoneNumber;

    private void makePhoneCall() {
        // 网页里的号码只填入拨号盘，由用户确认后拨出
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {

            // The permission request is made only when the user dismisses the explanation dialog.
            PermissionDialog.show(this,"拨打电话需要获取拨打电话权限，获取后可与客户通过电话沟通").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    ActivityCompat.requestPermissions(MyWebActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 888);

                }
            });
        } else {
            // Permission is already granted
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On a grant, makePhoneCall runs again with the saved number; on a denial, a toast is
        // shown and no dialer opens.
        if (requestCode == 888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                makePhoneCall();
            } else {
                // Permission denied
                Toast.makeText(this, "需要拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
