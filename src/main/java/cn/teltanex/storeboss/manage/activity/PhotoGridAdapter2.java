/*
 * Binds the store's photos to a grid of square cells for MyStorePhotoActivity and tracks which
 * ones are selected for deletion. getView reuses cells through PhotoViewHolder. In browse mode a
 * tap opens the photo; in edit mode each non-cover cell shows a checkbox. Checkbox changes return
 * through CheckChangeListener to updateSelection, which maintains selectedPaths along with the
 * activity's select-all checkbox, loaded flag and bottom button.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StorePicList;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.DensityUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片GridView适配器
 */
class PhotoGridAdapter2 extends BaseAdapter {
    final MyStorePhotoActivity photoActivity;
    /**
     * PhotoItemClickListener reads this list to build the image list. An isCover value of "1"
     * marks the one cell that cannot be selected.
     */
    List<StorePicList> picList;
    /**
     * Selected grid positions, stored as strings such as "3". The list object comes from the
     * caller, so additions made here are visible to it.
     */
    private ArrayList<String> selectedPaths;
    private int itemSize;

    public PhotoGridAdapter2(MyStorePhotoActivity myStorePhotoActivity,
                             List picList, ArrayList selectedPaths) {
        this.photoActivity = myStorePhotoActivity;
        this.picList = picList;
        this.selectedPaths = selectedPaths;
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) myStorePhotoActivity.context).getWindowManager()
                .getDefaultDisplay().getMetrics(metric);
        // Each cell is half the screen width after 15dp is taken off. For example, a 1080px-wide
        // screen at density 3 loses 45px, giving (1080 - 45) / 2 = 517px with integer division.
        itemSize = (metric.widthPixels - DensityUtils.dip2px(myStorePhotoActivity.context,
                15.0F)) / 2;
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public Object getItem(int position) {
        return picList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            holder = new PhotoViewHolder(PhotoGridAdapter2.this);
            convertView = ((LayoutInflater) photoActivity.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.list_item_photo_grid, null);
            holder.photoView = (ImageView) convertView
                    .findViewById(R.id.list_item_photo_grid_photoImg);
            holder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.list_item_cb);
            holder.coverView = (ImageView) convertView
                    .findViewById(R.id.list_item_photo_grid_photoImg_cover);
            holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(PhotoGridAdapter2.this));
            // The photo view carries its own checkbox as its tag, so a click handler given only
            // the photo view can reach the checkbox.
            holder.photoView.setTag(holder.checkBox);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        if (picList != null && picList.size() > 0) {
            ImageUtils.displayWithDrawables(photoActivity.context, holder.photoView, picList.get(position).smallUrl,
                    ImageUtils.createPlaceholder(photoActivity.context, 360, 360),
                    ImageUtils.createWhitePlaceholder(photoActivity.context, 360, 360));
        }
        if (photoActivity.editMode) {
            holder.coverView.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.photoView.setOnClickListener(new PhotoSelectClickListener(PhotoGridAdapter2.this));
            // The position tag must be set before setChecked below. setChecked can fire
            // CheckChangeListener, and updateSelection reads this tag to know which cell changed;
            // without it, a recycled view would report its old position.
            holder.checkBox.setTag(position);
            // Restores the check state from selectedPaths when a cell is rebound. The contains
            // check in updateSelection keeps this from adding the same position twice.
            if (selectedPaths.contains(position + "")) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A cover photo cannot be picked in edit mode: its tap is disabled, its checkbox is
            // hidden and the cover badge is shown.
            if ("1".equals(picList.get(position).isCover)) {
                holder.photoView.setClickable(false);
                holder.checkBox.setVisibility(View.GONE);
                holder.coverView.setVisibility(View.VISIBLE);
            } else {
                holder.coverView.setVisibility(View.GONE);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.photoView.setOnClickListener(new PhotoItemClickListener(PhotoGridAdapter2.this, position));
            if ("1".equals(picList.get(position).isCover)) {
                holder.coverView.setVisibility(View.VISIBLE);
            } else {
                holder.coverView.setVisibility(View.GONE);
            }
        }
        // The cover view receives the same layout params object, so both views end up sized to the
        // square itemSize.
        ViewGroup.LayoutParams param = holder.photoView
                .getLayoutParams();
        param.width = itemSize;
        param.height = itemSize;
        holder.photoView.setLayoutParams(param);

        ViewGroup.LayoutParams coverParam = holder.photoView
                .getLayoutParams();
        param.width = itemSize;
        param.height = itemSize;
        holder.coverView.setLayoutParams(coverParam);
        return convertView;
    }

    /**
     * Called for every checkbox change. Checking adds the cell's position string if it is absent
     * and enables the bottom button. Unchecking removes it and disables the button once nothing is
     * selected. Cover photos are left out of "all selected": with 6 photos of which one is a
     * cover, selecting 5 sets loaded and the activity checkbox to true, and any other count after
     * an uncheck sets them to false.
     */
    final void updateSelection(CheckBox cb) {
        if (cb.isChecked()) {
            String tag = cb.getTag().toString();
            if (!selectedPaths.contains(tag + "")) {
                selectedPaths.add(cb.getTag().toString());
                LogUtils.e("===" + cb.getTag().toString());
            }
            int countCovers = 0;
            for (int i = 0; i < picList.size(); i++) {
                if ("1".equals(picList.get(i).isCover)) {
                    countCovers++;
                }
            }
            if (countCovers > 0) {
                if (selectedPaths.size() == picList.size() - 1) {
                    photoActivity.loaded = true;
                    photoActivity.checkBox.setChecked(photoActivity.loaded);
                }
            } else {
                if (selectedPaths.size() == picList.size()) {
                    photoActivity.loaded = true;
                    photoActivity.checkBox.setChecked(photoActivity.loaded);
                }
            }
            photoActivity.bottomButton.setClickable(true);
        } else {
            String tag = cb.getTag().toString();
            selectedPaths.remove(tag);
            int countCovers = 0;
            for (int i = 0; i < picList.size(); i++) {
                if ("1".equals(picList.get(i).isCover)) {
                    countCovers++;
                }
            }
            if (countCovers > 0) {
                if (selectedPaths.size() != picList.size() - 1) {
                    photoActivity.loaded = false;
                    photoActivity.checkBox.setChecked(photoActivity.loaded);
                }
            } else {
                if (selectedPaths.size() != picList.size()) {
                    photoActivity.loaded = false;
                    photoActivity.checkBox.setChecked(photoActivity.loaded);
                }
            }
            if (selectedPaths.size() == 0) {
                photoActivity.bottomButton.setClickable(false);
            }
        }
    }

}
