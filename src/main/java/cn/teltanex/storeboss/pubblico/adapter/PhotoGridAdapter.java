/*
 * Grid adapter for choosing photos: cell 0 is a camera button and every later cell shows one photo
 * with a check box, all sized to a third of the screen width. Selection is kept as a list of file
 * paths shared with the caller; checking a box runs select, which enforces the optional maxSize
 * limit and updates the caller's next button with the count. The static helpers read a picture's
 * EXIF orientation and rotate a bitmap to match it.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.PicSelectActivity;
import cn.teltanex.storeboss.pubblico.entity.PhotoInfo;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<PhotoInfo> list;
    private Context context;
    /**
     * Side length in pixels of every cell, one third of the display width, e.g. 1080 px gives 360.
     */
    private int width;

    private Button btn;
    private GridViewHolder viewHolder;
    /**
     * Paths of selected photos; the constructor keeps the caller's own list, so changes here are
     * visible to it.
     */
    ArrayList<String> selectedPhoto;
    /**
     * Selection limit; 0 means no limit in both select and TakePhotoClickListener.
     */
    int maxSize=0;

    public PhotoGridAdapter(Context context, ArrayList<PhotoInfo> list, Button button, ArrayList<String> selectedPhoto, int maxSize) {
        super();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels / 3;

        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.btn = button;
        this.selectedPhoto = selectedPhoto;
        this.maxSize=maxSize;
    }

    public ArrayList<String> getSelectedPhoto() {
        return selectedPhoto;
    }

    public void setSelectedPhoto(ArrayList<String> selectedPhoto) {
        this.selectedPhoto = selectedPhoto;
    }

    public List<PhotoInfo> getList() {
        return list;
    }

    public void setList(ArrayList<PhotoInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // One extra cell for the camera button at position 0, so photo i sits at position i+1.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The camera cell is inflated anew on each bind and is not given a tag, so it is never
        // reused as a photo cell.
        if (position == 0) {
            convertView = mInflater.inflate(R.layout.photo_item_start, null);
            ImageButton btn = (ImageButton) convertView.findViewById(R.id.btn);
            ViewGroup.LayoutParams mParams = btn.getLayoutParams();
            mParams.width = width;
            mParams.height = width;
            btn.setLayoutParams(mParams);
            btn.setOnClickListener(new TakePhotoClickListener(this));
        } else {
            PhotoInfo mInfo = list.get(position - 1);
            // A recycled view without a tag, such as the camera cell, is replaced by a fresh photo
            // cell.
            if (convertView == null || convertView.getTag() == null) {
                viewHolder = new GridViewHolder(this);
                convertView = mInflater.inflate(R.layout.photo_item, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.img);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check);

                // The image carries its check box as tag so CheckToggleListener can toggle it on
                // tap.
                viewHolder.icon.setTag(viewHolder.checkBox);
                viewHolder.icon.setOnClickListener(new CheckToggleListener(this));
                viewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GridViewHolder) convertView.getTag();
            }
            // The check box tag is the index into list, read by select; it is set before
            // setChecked below so the listener sees this cell's index.
            viewHolder.checkBox.setTag(position-1);

            ViewGroup.LayoutParams mParams = viewHolder.icon.getLayoutParams();
            mParams.width = width;
            mParams.height = width;
            viewHolder.icon.setLayoutParams(mParams);
            if(!TextUtils.isEmpty(mInfo.getPath_absolute())){
                ImageUtils.displayWithResources(context, viewHolder.icon, "file://" + mInfo.getPath_absolute(), R.drawable.ic_def_square, R.drawable.default72);
            }else{
                viewHolder.icon.setImageResource(R.drawable.default71);
            }
            // setChecked fires CheckedChangeListener only on a state change, so binding a recycled
            // cell can run select and refresh the button.
            if (selectedPhoto.contains(mInfo.getPath_file())) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            LogUtils.e("number:"+position);
        }
        return convertView;
    }

    /**
     * 按图片EXIF中的方向信息旋转bitmap
     * @param bm (需要旋转的bitmap)
     * @param path （bm的路径）
     * @return 旋转后的bitmap，无需旋转时返回原bitmap
     */
    public static Bitmap reviewPicRotate(Bitmap bm, final String path) {
        int degree = getPicRotate(path);
        if (degree != 0) {
            Matrix m = new Matrix();
            int width = bm.getWidth();
            int height = bm.getHeight();
            m.setRotate(degree); // 旋转degree度
            // With filtering on; for 90 or 270 degrees width and height swap, e.g. 400x300 becomes
            // 300x400.
            bm = Bitmap.createBitmap(bm, 0, 0, width, height, m, true);// 重新生成图片
        }
        return bm;
    }

    /**
     * 读取图片EXIF中记录的旋转角度
     * @param path 图片路径
     * @return 旋转角度，读取失败时为0
     */
    public static int getPicRotate(String path) {
        int digree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (exif != null) {
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to angles; mirrored orientations, a missing tag
            // and an unreadable file all give 0.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    digree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    digree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    digree = 270;
                    break;
                default:
                    digree = 0;
                    break;
            }
        }
        return digree;
    }

    /**
     * The context must be a PicSelectActivity, otherwise the cast throws ClassCastException.
     */
    final void takePhoto(File file) {
        ((PicSelectActivity) context).takePhoto(file);
    }

    /**
     * Applies a check box change to selectedPhoto and the next button, using the box's tag as the
     * photo index.
     */
    final void select(CheckBox checkbox) {
        if (checkbox.isChecked()) {
            // With maxSize 3 and three paths held, checking a fourth photo is undone and a toast
            // shows; the undo re-enters select, whose remove finds nothing.
            if (maxSize!=0&&maxSize==selectedPhoto.size()
                    &&!selectedPhoto.contains(list.get(Integer.parseInt(checkbox.getTag().toString())).getPath_file())) {
                checkbox.setChecked(false);
                ToastUtils.showShort("最多只能选择"+maxSize+"张图片");
            } else {
                LogUtils.e("tag=" + checkbox.getTag());
                PhotoInfo info = list.get(Integer.parseInt(checkbox.getTag().toString()));
                // Skips paths already held, so re-checking a selected cell while binding adds no
                // duplicate.
                if (!selectedPhoto.contains(info.getPath_file())) {
                    selectedPhoto.add(info.getPath_file());
                }
                // The button shows the count, e.g. two selections give "下一步(2)", and becomes
                // clickable.
                btn.setText("下一步(" + selectedPhoto.size() + ")");
                btn.setBackgroundResource(R.drawable.btn_blue_bg);
                btn.setTextColor(Color.WHITE);
                btn.setClickable(true);
            }
        }else{
            PhotoInfo info = list.get(Integer.parseInt(checkbox.getTag().toString()));
            selectedPhoto.remove(info.getPath_file());
            // Removing the last path greys the button and makes it unclickable again.
            if( selectedPhoto.size()==0){
                btn.setText("下一步");
                btn.setBackgroundResource(R.drawable.btn_blue_bg_gray);
                btn.setTextColor(Color.BLACK);
                btn.setClickable(false);
            }else{
                btn.setText("下一步(" + selectedPhoto.size() + ")");
            }
        }

    }
}
