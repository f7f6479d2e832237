/*
 * Drives the profile tab: it shows account details, the unread customer-service count and the
 * cache size, and links to the arrangement, help, store file, about and message pages. onResume
 * refreshes all three readouts each time the tab comes back, so changes made on other pages show
 * up. Changing the avatar is a chain of activity results: the photo dialog starts the camera or
 * album, onActivityResult saves or copies the image and starts CropImageAty, and the crop result
 * is uploaded through UploadFile2Tencent, saved with UPDATE_USERINFO and reloaded through
 * getAccountInfo.
 */
package com.braberia.store.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.braberia.store.R;
import com.braberia.store.base.BaseFragment;
import com.braberia.store.databinding.FragmentMyBinding;
import com.braberia.store.databinding.SelectPhotoViewBinding;
import com.braberia.store.main.Constant;
import com.braberia.store.message.MessageActivity;
import com.braberia.store.ui.CommonDialog;
import com.braberia.store.utils.CompressImageUtils;
import com.braberia.store.utils.HttpUtils;
import com.braberia.store.utils.SPUtils;
import com.braberia.store.utils.UploadFile2Tencent;
import com.braberia.store.utils.Utils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<FragmentMyBinding> {

    /**
     * Request codes that let onActivityResult tell the camera, album and crop results apart, so
     * each must stay distinct.
     */
    private final int REQUEST_CAMERA = 101, REQUEST_ALBUM = 102, REQUEST_CROP = 103;

    @Override
    public void initViews() {
        setTitleBar();
        //我的约见安排
        binding.myfgArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyArrangeActivity.class));
            }
        });
        //我的帮约
        binding.myfgMyhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyHelpActivity.class));
            }
        });
        //门店文件
        binding.myfgFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FileActivity.class));
            }
        });
        //关于我们
        binding.myfgAboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
            }
        });
        //清除缓存
        binding.myfgClearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the internal and external caches are emptied before showCacheSize recounts
                // them, so the label shows whatever is left, which can be above 0 if some files
                // could not be deleted.
                clearDir(getActivity().getCacheDir());
                clearDir(getActivity().getExternalCacheDir());
                showCacheSize();
                Toast.makeText(getActivity(), "缓存已清除", Toast.LENGTH_SHORT).show();
            }
        });
        //退出登录
        binding.myfgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.show(getActivity(), "确定要退出登录吗？", new CommonDialog.CommonDailogCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        Utils.logoutApp();
                    }
                });
            }
        });
        //更换头像
        binding.myfgUserimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPhotoDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initViews, so returning from another page
        // refetches the profile, the unread count and the cache size.
        getAccountInfo();
        getUnreadCount();
        showCacheSize();
    }

    private void setTitleBar() {
        binding.myfgTitlebarBack.setVisibility(View.GONE);
        binding.myfgTitlebarTitle.setText("我的");
        // The spacer under the title bar takes the status bar height from Utils, so the title row
        // begins below the status bar.
        ViewGroup.LayoutParams layoutParams = binding.myfgTitlebarStatebar.getLayoutParams();
        layoutParams.height = Utils.getStatusBarHeight(getActivity());
        binding.myfgTitlebarStatebar.setLayoutParams(layoutParams);
        // 消息
        binding.myfgTitlebarRightiv.setImageResource(R.mipmap.myfg_msg_icon);
        binding.myfgTitlebarRightiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageActivity.class));
            }
        });
    }

    /**
     * Fetches the profile for the stored user id without a loading dialog; HttpUtils already shows
     * a toast on failure, so the failure callback has nothing left to do.
     */
    private void getAccountInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
        } catch (JSONException ignored) {
        }
        HttpUtils.jsonPost(Constant.ACCOUNT_INFO, jsonObject.toString(), false, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                // The response reaches the main thread after a network delay; if the fragment has
                // been detached by then, binding and Glide.with must not be touched.
                if (!isAdded()) return;
                // optString gives an empty string for a missing key, so absent fields show as
                // blank text.
                binding.myfgUsername.setText(data.optString("nickname"));
                binding.myfgUseraccount.setText("账号：" + data.optString("account"));
                binding.myfgUserdetail.setText(data.optString("details"));
                Glide.with(MyFragment.this).load(data.optString("image")).into(binding.myfgUserimg);
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }

    /**
     * 客服消息未读数
     */
    private void getUnreadCount() {
        // V2TIMManager reports the total unread count across all conversations asynchronously.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long count) {
                // Counts above 99 are capped: 5 shows "5", 150 shows "99+", and 0 or an error
                // hides the badge.
                if (count > 0) {
                    binding.myfgServiceUnread.setVisibility(View.VISIBLE);
                    binding.myfgServiceUnread.setText(count > 99 ? "99+" : String.valueOf(count));
                } else {
                    binding.myfgServiceUnread.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String desc) {
                binding.myfgServiceUnread.setVisibility(View.GONE);
            }
        });
    }

    private void showCacheSize() {
        // A missing external cache directory (null) counts as 0 through getFileSize.
        long size = getFileSize(getActivity().getCacheDir()) + getFileSize(getActivity().getExternalCacheDir());
        binding.myfgCachesize.setText(formatSize(size));
    }

    /**
     * Sums sizes recursively: a null or nonexistent path gives 0, a file gives its length, and a
     * directory gives the total of its children. A directory whose listing fails counts as 0.
     */
    private long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes what the cache directory holds; the directory itself stays.
     */
    private void clearDir(File dir) {
        // Non-directories return here, so for a plain file child the recursive call does nothing
        // and the delete that follows removes it.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // A child directory must be emptied first because File.delete fails on a directory
                // that still has entries.
                clearDir(child);
                child.delete();
            }
        }
    }

    /**
     * Uses the largest unit the size reaches, with two decimals and Locale.US so the separator is
     * always a dot: 1023 gives "1023B", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
     */
    private String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * 底部弹窗：拍照、相册、取消
     */
    private void showSelectPhotoDialog() {
        // The dialog window is pinned to the bottom and stretched to full width, so it appears as
        // a bottom sheet.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomSheetDialog);
        SelectPhotoViewBinding photoBinding = SelectPhotoViewBinding.inflate(getLayoutInflater());
        dialog.setContentView(photoBinding.getRoot());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();

        photoBinding.spvTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the dialog before starting the next screen, so the dialog
                // does not stay open behind it.
                dialog.dismiss();
                takePhoto();
            }
        });
        photoBinding.spvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_PICK over the external images collection returns the chosen image as a
                // content Uri in data.getData().
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        photoBinding.spvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void takePhoto() {
        // Without EXTRA_OUTPUT the camera returns the picture as the "data" bitmap.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling for every request code, including a cancelled camera or
        // crop.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The returned bitmap is written to a JPEG in the cache so that CropImageAty can read
            // it by path.
            Bitmap bitmap = data.getParcelableExtra("data");
            if (bitmap != null) {
                cropImage(CompressImageUtils.saveBitmapFile(bitmap).getAbsolutePath());
            }
        } else if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file != null) {
                cropImage(file.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CROP && resultCode == 6543) {
            uploadUserImage(new File(data.getStringExtra("cropImagePathResult")));
        }
    }

    /**
     * CropImageAty reads a file path, so the picked image is copied into the cache first.
     */
    private File copyToCache(Uri uri) {
        // A millisecond timestamp in the name keeps separate picks from overwriting each other.
        File file = new File(getActivity().getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // On a read or write failure the user is told and null is returned, so
            // onActivityResult skips cropping.
            Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        return file;
    }

    /**
     * Passes the image path under cropImagePath, and the result comes back to onActivityResult as
     * REQUEST_CROP.
     */
    private void cropImage(String path) {
        Intent intent = new Intent(getActivity(), CropImageAty.class);
        intent.putExtra("cropImagePath", path);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void uploadUserImage(File file) {
        UploadFile2Tencent.uploadFile(file, new UploadFile2Tencent.UploadCallback() {
            @Override
            public void success(String url) {
                // Upload callbacks can arrive after the fragment is detached; isAdded stops both
                // the profile update and the toast in that case.
                if (!isAdded()) return;
                updateUserImage(url);
            }

            @Override
            public void failure(String msg) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Saves the uploaded URL as the account image while a loading dialog is shown. On success
     * getAccountInfo reloads the profile so the new avatar appears; failures rely on the toast
     * from HttpUtils.
     */
    private void updateUserImage(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPUtils.getUserId());
            jsonObject.put("image", url);
        } catch (JSONException ignored) {
        }
        HttpUtils.jsonPost(Constant.UPDATE_USERINFO, jsonObject.toString(), true, new HttpUtils.HttpCallback() {
            @Override
            public void success(String msg, JSONObject data) {
                getAccountInfo();
            }

            @Override
            public void failure(String code, String msg) {
            }
        });
    }
}
