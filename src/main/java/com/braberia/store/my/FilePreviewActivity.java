/*
 * Previews a single PDF from a URL and, on request, saves a copy to the public Downloads folder.
 * initViews reads the filename and fileurl extras, then starts the preview download into the app's
 * external cache. The download icon runs checkPermission, which either downloads at once or asks
 * for storage access. The answer returns through onActivityResult on Android 11 and up or
 * onRequestPermissionsResult on Android 6 to 10, and only the latter goes on to download. Both
 * download paths pass the target name through isInsideDir before writing.
 */
package com.braberia.store.my;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.braberia.store.R;
import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.ActivityFilepreviewBinding;
import com.braberia.store.ui.PermissionDialog;

import java.io.File;
import java.io.IOException;

/**
 * 资料文件详情页面，实现PDF的预览与下载，仅支持PDF文件格式
 * 本Activity非相应Adapter中定义的Activity，只负责对某一文件的具体操作，
 * 非显示所有文件名称的Activity
 */
public class FilePreviewActivity extends BaseActivity<ActivityFilepreviewBinding> {
    //文件管理权限及存储权限申请共用的RequestCode
    private static final int REQUEST_CODE_MANAGE_EXTERNAL_STORAGE = 1;
    //文件下载地址
    private String fileURL = "";
    //文件下载后的文件名称
    private String fileName = "";

    @Override
    protected void initViews() {
        //获取上个页面传递的文件名称和 下载地址
        fileName = getIntent().getStringExtra("filename");
        fileURL = getIntent().getStringExtra("fileurl");
        //设置标题、下载图标
        binding.filepreviewatyTitlebar.commontitlebarTitle.setText(fileName);
        // The right-hand title-bar image becomes the download button through this icon and the
        // click handler below.
        binding.filepreviewatyTitlebar.commontitlebarRightiv.setImageResource(R.mipmap.file_download_icon);
        //点击事件--返回
        binding.filepreviewatyTitlebar.commontitlebarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击事件--文件下载
        binding.filepreviewatyTitlebar.commontitlebarRightiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求file权限，
                checkPermission();
            }
        });
        //文件预览--PDF
        previewPDF();
    }

    //文件预览--PDF
    private void previewPDF() {
        //缓存文件的路径问题
        String fileEx = fileURL.substring(fileURL.lastIndexOf("."));//截取后缀名
        // The suffix runs from the URL's last '.', so a URL ending in report.pdf gives temp.pdf;
        // the URL must contain a '.' for substring to get a valid index.
        String tempFileName = "temp" + fileEx;//缓存文件名称命以 temp 为开头
        // Every preview writes to the same temp name in the external cache, so opening another
        // file reuses that name.
        String tempFileDir = this.getExternalCacheDir().getAbsolutePath();//应用缓存目录
        if (!isInsideDir(tempFileDir, tempFileName)) {
            return;
        }
        // The PDF view is loaded only once the whole file has been written.
        OkGo.<File>get(fileURL).execute(new FileCallback(tempFileDir, tempFileName) {
            @Override
            public void onSuccess(Response<File> response) {
                //预览PDF文件
                binding.filepreviewatyPdfview.fromFile(response.body())
                        .swipeHorizontal(false)// 设置初始化所有页面的排列方式，默认是false竖向滑动
                        .enableDoubletap(true)// 设置是否允许通过双击放大页面，默认为true
                        .defaultPage(0)// 设置默认显示的页面，默认为0
                        .load();
            }

            // Both overrides just defer to the library, so a failed preview download shows no
            // message.
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
            }
        });
    }

    //检查file权限的申请，已有权限直接下载，否则进行申请
    private void checkPermission() {
        // On Android 11 and up the test is all-files access; below that it is the
        // WRITE_EXTERNAL_STORAGE grant. If it passes, the download starts immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? hasManageExternalStoragePermission() : (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            downloadFile();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and up the explanation dialog comes first, and only when it is
            // dismissed is the all-files-access settings page for this package opened.
            PermissionDialog.show(this, "保存文件到手机需要获取读写内部存储权限，获取后可将文件保存到本地").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    //启动activity进入到app文件管理的页面
                    if (!Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:%s", getPackageName())));
                        // The result comes back to onActivityResult, which only reports the
                        // outcome, so the user must tap download again after granting.
                        startActivityForResult(intent, REQUEST_CODE_MANAGE_EXTERNAL_STORAGE);
                    }
                }
            });
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //6.0以下的不用申请权限直接下载
            downloadFile();
        } else {
            // Android 6 to 10: the runtime request is made after the explanation dialog closes,
            // and the answer goes to onRequestPermissionsResult.
            PermissionDialog.show(this, "保存文件到手机需要获取读写内部存储权限，获取后可将文件保存到本地").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ActivityCompat.requestPermissions(FilePreviewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_MANAGE_EXTERNAL_STORAGE);
                }
            });
        }
    }

    /**
     * 从文件管理权限页面返回后，判断用户是否已授权
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Access is checked directly instead of using resultCode; a grant here shows a toast but
        // does not start the download.
        if (requestCode == REQUEST_CODE_MANAGE_EXTERNAL_STORAGE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Toast.makeText(this, "权限已授予", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    //判断文件是否位于指定目录之内
    private static boolean isInsideDir(String dir, String name) {
        try {
            // Both paths are made canonical so that '..' segments and links are resolved before
            // comparing.
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            // Appending the separator demands a real child: with dir /cache, temp.pdf gives
            // /cache/temp.pdf and passes, while ../x.pdf resolves to /x.pdf and fails, as does a
            // name resolving to /cache itself.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If canonical paths cannot be computed, the name counts as outside and the caller
            // skips the download.
            return false;
        }
    }

    /**
     * Below Android 11 this returns true, so checkPermission calls it only on 11 and up and uses
     * the runtime grant otherwise.
     */
    private boolean hasManageExternalStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // 如果 SDK 版本至少为 Android 11（R），则可以检查 MANAGE_EXTERNAL_STORAGE 权限
            return Environment.isExternalStorageManager();
        } else {
            // 否则，直接返回 true，因为 MANAGE_EXTERNAL_STORAGE 权限只在 Android 11 及以上版本中存在
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_MANAGE_EXTERNAL_STORAGE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //安卓6-11直接进行下载
                    downloadFile();
                } else {
                    // A denied or cancelled request only shows a toast; tapping download again
                    // repeats the dialog and request.
                    Toast.makeText(FilePreviewActivity.this, "权限获取失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void downloadFile() {
        String fileEx = fileURL.substring(fileURL.lastIndexOf("."));//截取后缀名
        // The saved name is the fileName extra plus the URL's suffix, for example Manual and a URL
        // ending a.pdf give Manual.pdf in Downloads.
        String tempFileName = fileName + fileEx;//缓存文件名称以fileName
        String tempFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Because fileName comes from the launching Intent, a name whose canonical path leaves
        // Downloads is refused with the failure toast and nothing is fetched.
        if (!isInsideDir(tempFileDir, tempFileName)) {
            Toast.makeText(FilePreviewActivity.this, "下载失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGo.<File>get(fileURL)
                .execute(new FileCallback(tempFileDir, tempFileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        Toast.makeText(FilePreviewActivity.this, "文件已下载到Download文件夹", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Toast.makeText(FilePreviewActivity.this, "下载失败！", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
