/*
 * Lets the user pick photos from the device's albums and sends their paths back to the caller. The
 * starting selection and a maximum count arrive as intent extras. Each resume clears the album
 * list and starts a LoadAlbumsTask, and updateGrid shows a photo list in a PhotoGridAdapter that
 * receives the activity's selection list. The folder button opens a popup list of albums whose
 * item clicks go to AlbumItemClickListener. The next button returns the selection, and a
 * successful camera capture appends the new photo's URI and returns at once.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.adapter.PhotoFolderAdapter;
import cn.teltanex.storeboss.pubblico.adapter.PhotoGridAdapter;
import cn.teltanex.storeboss.pubblico.common.ScreenMetrics;
import cn.teltanex.storeboss.pubblico.entity.AlbumInfo;
import cn.teltanex.storeboss.pubblico.entity.PhotoInfo;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.DensityUtils;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于选择相册
 */
public class PicSelectActivity extends BaseActivity {

    /**
     * These four views are filled by ViewUtils.inject in onCreate, so they are null until that
     * call has run.
     */
    @ViewInject(R.id.gv)
    private GridView photoGrid;
    @ViewInject(R.id.bottom_bar)
    private FrameLayout bottomBar;
    @ViewInject(R.id.bottom_select_folder_button)
    private Button folderButton;
    @ViewInject(R.id.next_button)
    private Button nextButton;
    /**
     * Extra key for the selection list: onCreate reads the starting selection under it, and
     * returnSelection writes the final one under it.
     */
    public final String selectedPhotoKey="selectedPhoto";
    /**
     * Extra key for the limit handed to PhotoGridAdapter; when the extra is absent the limit is 0.
     */
    public final String maxSizeKey="maxSize";
    public final String landscapeKey="islandscape";

    private PhotoGridAdapter gridAdapter;
    /**
     * File URI that the camera writes to. takePhoto sets it, and it is saved under "uri" so it
     * survives the activity being recreated while the camera is open.
     */
    public Uri photoUri;
    /**
     * Request code that takePhoto uses to start the camera and that onActivityResult matches.
     */
    public int captureRequestCode = 101;

    private ListView folderList;
    private View popupView;

    ContentResolver contentResolver;
    PopupWindow folderPopup;
    /**
     * Albums listed in the folder popup. The PhotoFolderAdapter is given this same list object, so
     * the list is cleared in place rather than replaced.
     */
    List<AlbumInfo> albums =new ArrayList<>();
    /**
     * Paths of the chosen photos. This list object is handed to PhotoGridAdapter when the grid is
     * first built and is returned by returnSelection.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private int maxSize = 0;
    private boolean isLandscape = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_select);
        LogUtils.e("你怎么又来了呢");
        showTitle("图片");
        showBackButton();
        // Injection has to come after setContentView so the annotated views can be found;
        // nextButton is used just below.
        ViewUtils.inject(this);

        albums.clear();

        Intent intent = getIntent();
        // getStringArrayListExtra returns null when the extra is missing, which is why the list
        // falls back to an empty one.
        selectedPhotos = intent.getStringArrayListExtra(selectedPhotoKey);
        maxSize = intent.getIntExtra(maxSizeKey, 0);
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }

        // With a starting selection of, for example, two paths, the button reads 下一步(2), gets the
        // rounded shape and becomes clickable. With no selection it stays unclickable.
        int size = selectedPhotos.size();
        if (size > 0) {
            nextButton.setText("下一步(" + size + ")");
            nextButton.setBackgroundResource(R.drawable.shape_round_corner);
            nextButton.setClickable(true);
        } else {
            nextButton.setClickable(false);
        }

        contentResolver = getContentResolver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first means every resume starts LoadAlbumsTask with an empty album list.
        albums.clear();
        LoadAlbumsTask loadAlbumsTask = new LoadAlbumsTask(this);
        loadAlbumsTask.execute();
    }

    /**
     * ViewUtils.inject binds both buttons to this handler; any other view id falls through the
     * switch and is ignored.
     */
    @OnClick({R.id.bottom_select_folder_button, R.id.next_button})
    public void onClick(View view) {
        LogUtils.e("onClicked");
        switch (view.getId()) {
            case R.id.bottom_select_folder_button:
                showFolderPopup();
                break;
            case R.id.next_button:
                returnSelection();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The camera URI is saved only once a capture has been started, while the selection is
        // always saved under "selected".
        if (photoUri != null) {
            outState.putParcelable("uri", photoUri);
        }
        outState.putStringArrayList("selected", selectedPhotos);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restored values replace the fields only when their keys are present; otherwise the
        // values onCreate read from the intent stay.
        Uri uri = savedInstanceState.getParcelable("uri");
        if (uri != null) {
            photoUri = uri;
        }
        ArrayList<String> selected = savedInstanceState.getStringArrayList("selected");
        if (selected != null) {
            selectedPhotos = selected;
        }
    }


    /**
     * 照相。
     *
     * @param parent 文件存储路径。
     */
    public void takePhoto(File parent) {

        // The file name comes from the current time through DateUtils, so each capture targets a
        // new file under parent.
        File output = new File(parent, DateUtils.formatNowFileName() + ".jpg");
        LogUtils.i(output.getAbsolutePath());
        // photoUri is set before the camera starts because the camera writes the image to this
        // file, and onActivityResult reads the location from here rather than from the returned
        // data.
        photoUri = Uri.fromFile(output);
        LogUtils.e("之前是不是空的=" + (photoUri == null ? "空的" : photoUri.getPath()));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, captureRequestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.e("去哪了啊=" + requestCode + " " + resultCode);


        if (requestCode == captureRequestCode && resultCode == RESULT_OK) {
            LogUtils.d("拍照成功");
            // When photoUri is set, the image is taken from it. The inner check means nothing is
            // added if the URI is null.
            if (data == null || photoUri != null) {

                LogUtils.e("之后是不是空的=" + (photoUri == null ? "空的" : photoUri.getPath()));

                if (photoUri != null) {
                    LogUtils.d("图片地址:" + photoUri.toString());
                    // The URI is appended as a string and the whole selection is returned
                    // immediately, so a successful capture closes the picker.
                    selectedPhotos.add(photoUri.toString());
                    returnSelection();
                }

            }
        }
        // Request code 102 with result 0: the returned list replaces the selection, the grid
        // adapter is updated, and the next button is redrawn. For example, three paths give 下一步(3)
        // in white on the rounded shape, while an empty list gives the plain label in black and
        // makes the button unclickable.
        if (requestCode == 102 && resultCode == 0) {
            selectedPhotos = data.getStringArrayListExtra("selectedPhoto");
            gridAdapter.setSelectedPhoto(selectedPhotos);
            gridAdapter.notifyDataSetChanged();

            int size = selectedPhotos.size();
            if (size > 0) {
                nextButton.setText("下一步(" + size + ")");
                nextButton.setBackgroundResource(R.drawable.shape_round_corner);
                nextButton.setClickable(true);
                nextButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                nextButton.setText("下一步");
                nextButton.setBackgroundResource(R.drawable.shape_unclick_corner);
                nextButton.setClickable(false);
                nextButton.setTextColor(getResources().getColor(android.R.color.black));
            }
        }

        // Request code 102 with result 1: the returned list is passed back as an array under
        // "photo" with result code 3, and the picker closes.
        if (requestCode == 102 && resultCode == 1) {
            Intent result = new Intent();
            result.putExtra("photo", data.getStringArrayListExtra("selectedPhoto").toArray());
            setResult(3, result);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns the current selection under selectedPhotoKey with RESULT_OK and closes the picker.
     * The next button and a successful camera capture both end here.
     */
    private void returnSelection() {
        Intent data = new Intent();
        data.putStringArrayListExtra(selectedPhotoKey, selectedPhotos);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showFolderPopup() {
        // The popup, its list view and its adapter are built only on the first call; later calls
        // show the same popup again.
        if (folderPopup == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_photo_folder, null);

            folderList = (ListView) popupView.findViewById(R.id.lv_folder);
            PhotoFolderAdapter adapter = new PhotoFolderAdapter(this, albums);
            folderList.setAdapter(adapter);
            folderList.setOnItemClickListener(new AlbumItemClickListener(this));

            // The height is one 86dp row per album, capped at five rows. For example, if a row is
            // 172px, 3 albums give 516px and 8 albums give 860px.
            int height = adapter.getCount() >= 5 ? DensityUtils.dip2px(this, 86.0F) * 5 : adapter.getCount() * DensityUtils.dip2px(this, 86.0F);

            folderPopup = new PopupWindow(popupView, ScreenMetrics.getInstance(this).getScreenWidth(), height);
            folderPopup.setAnimationStyle(R.style.popupAnimation);
        }

        folderPopup.setFocusable(true);
        folderPopup.setOutsideTouchable(true);
        // Together, focusable, outside-touchable and a background drawable let a touch outside the
        // popup close it.
        folderPopup.setBackgroundDrawable(new BitmapDrawable());

        int[] location = new int[2];
        photoGrid.getLocationOnScreen(location);

        // The y offset of minus the popup height minus the bottom bar height moves the popup up
        // from the grid's bottom edge, so its lower edge ends one bar height above that edge.
        folderPopup.showAsDropDown(photoGrid, 0, -folderPopup.getHeight() - bottomBar.getHeight());
    }

    /**
     * The first call builds the adapter with nextButton, the selection list and maxSize, then
     * attaches it to the grid. Later calls swap in the new photo list and invalidate the grid.
     * Every call relabels the folder button with buttonText.
     */
    void updateGrid(ArrayList<PhotoInfo> list, String buttonText) {
        if (gridAdapter == null) {
            gridAdapter = new PhotoGridAdapter(this, list, nextButton, selectedPhotos, maxSize);
            photoGrid.setAdapter(gridAdapter);
        } else {
            gridAdapter.setList(list);
            gridAdapter.notifyDataSetInvalidated();
        }

        folderButton.setText(buttonText);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
