/*
 * Crops a picture given by path and returns the cropped copy's location to the launching screen.
 * The image named by the cropImagePath extra is decoded into the crop view. Confirm crops, saves
 * and returns the saved file's absolute path, while cancel only closes.
 */
package com.braberia.store.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.braberia.store.base.BaseActivity;
import com.braberia.store.databinding.CropImageAtyBinding;
import com.braberia.store.utils.CompressImageUtils;
import com.braberia.store.utils.FileUtils;

import java.io.File;

/**
 * 图片裁剪页面
 */
public class CropImageAty extends BaseActivity<CropImageAtyBinding> {
    private String imagePath;
    @Override
    protected void initViews() {
        //获取需要裁剪的图片
        imagePath=getIntent().getStringExtra("cropImagePath");
        File file=FileUtils.getFileFromPath(imagePath);
        Bitmap bitmap=BitmapFactory.decodeFile(file.getPath(), CompressImageUtils.getBitmapOption(2));
        binding.cropatyCropview.setImageBitmap(bitmap);
        //裁剪完成
        binding.cropatyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap=binding.cropatyCropview.crop();
                // Only the saved file's path travels back, not the bitmap itself.
                File file=CompressImageUtils.saveBitmapFile(bitmap);
                String resultString=file.getAbsolutePath();
                Intent intent=new Intent();
                intent.putExtra("cropImagePathResult",resultString);
                // The caller reads the path from cropImagePathResult under result code 6543;
                // cancelling sets no result, so Android reports its default cancelled result.
                setResult(6543,intent);
                finish();
            }
        });
        //取消
        binding.cropatyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
