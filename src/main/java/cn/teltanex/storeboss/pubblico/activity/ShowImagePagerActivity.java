/*
 * Full-screen pager over the image URLs passed in the intent. It opens at a given index and shows
 * a page counter that PageIndicatorListener maintains. A save button, handled by
 * SaveImageClickListener with the same URL list, appears only for one image_from value. The helper
 * methods turn a media content URI into a file URI, decode a bitmap from a path, and write a
 * bitmap as JPEG.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.PicViewPager;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShowImagePagerActivity extends FragmentActivity {

    PicViewPager pager;
    int currentIndex;
    TextView pageCounter;
    private Context context;
    private Button saveButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        context = this;
        // The start index defaults to 0; a position saved by onSaveInstanceState overrides it
        // further down.
        currentIndex = getIntent().getIntExtra("image_index", 0);
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");
        String imageFrom = getIntent().getStringExtra("image_from");
        pager = (PicViewPager) findViewById(R.id.viewpager);
        ImagePagerAdapter imageAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), imageUrls);
        pager.setAdapter(imageAdapter);
        pageCounter = (TextView) findViewById(R.id.tv_pagecounter);
        pageCounter.setVisibility(View.VISIBLE);
        saveButton = (Button) findViewById(R.id.button_save);

        // Only the exact value "wei" shows the save button; a missing, empty or different
        // image_from hides it.
        if(StringUtils.isNotEmpty(imageFrom)){
          if(imageFrom.equals("wei")){
              saveButton.setVisibility(View.VISIBLE);
          }else{
            saveButton.setVisibility(View.GONE);
          }

        }else{
            saveButton.setVisibility(View.GONE);
        }

        saveButton.setOnClickListener(new SaveImageClickListener(this,imageUrls));
        // The counter starts at page 1 of the adapter's count. For example, 4 URLs fill the
        // show_image_page_counter format with 1 and 4.
        String completeText = getString(R.string.show_image_page_counter, 1, pager.getAdapter().getCount());
        pageCounter.setText(completeText);
        pager.setOnPageChangeListener(new PageIndicatorListener(this));

        // After recreation, the saved pager position takes precedence over the intent's
        // image_index.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }

        pager.setCurrentItem(currentIndex);
    }




    /**
     * Queries the DATA column for the given content URI, reads the first row's path and wraps it
     * in a file URI. managedQuery ties the cursor to this activity's lifecycle, so it is not
     * closed here.
     */
    final Uri resolveFileUri(String uriString) {
        Uri uri = Uri.parse(uriString);
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(uri, new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        cursor.moveToFirst();
        String path = cursor.getString(columnIndex);
        Uri fileUri = Uri.fromFile(new File(path));
        LogUtils.w("fileUri==:" + fileUri);
        return fileUri;
    }

    /**
     * 保存图片
     *
     * @param bitmap 要保存的图片
     * @param f 目标文件
     */
    public void saveBitmap(Bitmap bitmap, File f) {
        try {
            // createNewFile leaves an existing file in place, and the stream then overwrites it
            // with JPEG data at quality 50. I/O errors are printed and swallowed, so the caller
            // gets no failure signal.
            f.createNewFile();
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
        } catch (IOException r) {
            r.printStackTrace();
        }
    }

    /**
     * 加载Bitmap
     *
     * @param hashPath 图片文件路径
     * @return 解码后的图片，失败时为 null
     */
    public Bitmap loadBitmap(String hashPath) {
        Bitmap bitmap = null;
        try {
            // decodeFile returns null for a file it cannot decode, so null is the normal failure
            // result rather than an exception.
            bitmap = BitmapFactory.decodeFile(hashPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the pager position is stored, under the key that onCreate reads back.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }


    @Override
    public void finish() {
        // Overriding the transition after finish gives the closing screen a shrink-toward-bottom
        // exit and no enter animation for the screen beneath.
        super.finish();
        overridePendingTransition(0, R.anim.activity_shrink_to_bottom);
    }
}
