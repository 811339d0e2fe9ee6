/*
 * Background task that builds the photo picker's album list from the device media store and the
 * app's data folder. It first refills ThumbnailsUtil with image-id-to-thumbnail URIs. Then it
 * walks all external images newest first and groups them into one AlbumInfo per bucket name. JPEG
 * files from the data directory become an extra album placed in front. Albums are written straight
 * into activity.albums from the worker thread, and onPostExecute fills the grid with the first
 * album.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.text.TextUtils;

import cn.teltanex.storeboss.pubblico.entity.AlbumInfo;
import cn.teltanex.storeboss.pubblico.entity.PhotoInfo;
import cn.teltanex.storeboss.pubblico.entity.ThumbnailsUtil;
import cn.teltanex.storeboss.pubblico.util.StorageUtils;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

class LoadAlbumsTask extends AsyncTask<Void, Void, Object> {
	
	final PicSelectActivity activity;
	
    LoadAlbumsTask(PicSelectActivity activity){
        this.activity = activity;
    }
    @Override
    protected Object doInBackground(Void... params) {
        return loadAlbums(params);
    }

    protected Object loadAlbums(Void... params) {
        // Clearing first means the map holds only thumbnails returned by this query.
        ThumbnailsUtil.clear();
        String[] projection = new String[] { Thumbnails._ID, Thumbnails.IMAGE_ID, Thumbnails.DATA, };
        Cursor myCursor = activity.contentResolver.query(Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
        if (myCursor != null && myCursor.moveToFirst()) {
            int imageId, idthmColumn, idImagecolumn;
            String uri;
            idImagecolumn = myCursor.getColumnIndex(Thumbnails.IMAGE_ID);
            idthmColumn = myCursor.getColumnIndex(Thumbnails.DATA);

            do {
                imageId = myCursor.getInt(idImagecolumn);
                uri = myCursor.getString(idthmColumn);
                ThumbnailsUtil.put(imageId, "file://" + uri);
            } while (myCursor.moveToNext());
        }
        if (myCursor != null) myCursor.close();

        // Sorting by date_modified descending makes each album's first photo, and therefore its
        // cover, its newest image.
        Cursor cursor = activity.contentResolver.query(Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified DESC");
        // tempMap indexes albums by bucket display name, so each later photo of a bucket joins the
        // AlbumInfo already created for it.
        HashMap<String, AlbumInfo> tempMap = new HashMap<String, AlbumInfo>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int image_id = cursor.getInt(cursor.getColumnIndex(Media._ID));
                String path_absolute = cursor.getString(cursor.getColumnIndex(Media.DATA));
                String name_album = cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME));

                ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();
                PhotoInfo photoInfo = new PhotoInfo();
                // For a bucket already seen, the photo is appended to that album's list. The same
                // object is set back at its index in activity.albums (index 0 if not found), which
                // leaves the list order unchanged.
                if (tempMap.containsKey(name_album)) {
                    AlbumInfo info1 = tempMap.remove(name_album);
                    int location = activity.albums.contains(info1) ? activity.albums.indexOf(info1) : 0;
                    photoInfo.setImage_id(image_id);
                    photoInfo.setPath_file("file://" + path_absolute);
                    photoInfo.setPath_absolute(path_absolute);
                    info1.getList().add(photoInfo);
                    activity.albums.set(location, info1);
                    tempMap.put(name_album, info1);
                } else {
                    AlbumInfo _info = new AlbumInfo();
                    list.clear();
                    photoInfo.setImage_id(image_id);
                    photoInfo.setPath_file("file://" + path_absolute);
                    photoInfo.setPath_absolute(path_absolute);
                    list.add(photoInfo);
                    _info.setImage_id(image_id);
                    _info.setPath_file("file://" + path_absolute);
                    _info.setPath_absolute(path_absolute);
                    _info.setName_album(name_album);
                    _info.setList(list);
                    activity.albums.add(_info);
                    tempMap.put(name_album, _info);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        File cacheFolder = null;
        String cachePath = StorageUtils.getDataDir();
        AlbumInfo _info = null;
        // The data directory is scanned only when StorageUtils returns a non-empty path that is a
        // directory containing at least one entry.
        if (!TextUtils.isEmpty(cachePath)) {
            cacheFolder = new File(cachePath);
            if (cacheFolder.isDirectory() && cacheFolder.listFiles().length > 0) {
                File[] listCache = cacheFolder.listFiles();
                for (int i = 0; i < listCache.length; i++) {
                    String path_absolute = listCache[i].getAbsolutePath();
                    // Only names ending in .jpg, in any case, are taken. The first match creates a
                    // single album named after the folder with that file as cover, and these
                    // photos carry no image id.
                    if (path_absolute.toLowerCase().endsWith(".jpg")) {
                        if (_info == null) {
                            _info = new AlbumInfo();
                            _info.setName_album(cacheFolder.getName());
                            _info.setPath_absolute(path_absolute);
                            _info.setPath_file("file://" + path_absolute);
                            _info.setList(new ArrayList<PhotoInfo>());
                        }
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPath_absolute(path_absolute);
                        photoInfo.setPath_file("file://" + path_absolute);
                        _info.getList().add(photoInfo);
                    }
                }
            }
        }
        if (_info != null) {
            // The data-folder album goes to index 0, ahead of all media-store albums, so it is the
            // one shown first when it exists.
            activity.albums.add(0, _info);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        for (int i = 0; i < activity.albums.size(); i++) {
            LogUtils.e(activity.albums.get(i).getPath_absolute());
        }
        // Only the first album is shown at the start; with no albums the grid gets an empty list
        // and a null name.
        if (activity.albums.size() > 0) {
            activity.updateGrid(activity.albums.get(0).getList(), activity.albums.get(0).getName_album());
        } else {
        	activity.updateGrid(new ArrayList<PhotoInfo>(), null);
        }
    }
}
