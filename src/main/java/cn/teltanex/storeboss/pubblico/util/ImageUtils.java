/*
 * Image display helpers. Most display methods build Universal Image Loader DisplayImageOptions
 * with memory and disk caching and differ only in which placeholders they use for loading, an
 * empty URI and failure. displayWithCallback instead goes through a single lazily built xUtils
 * BitmapUtils, whose disk cache location comes from StorageUtils. The two create methods draw a
 * loading icon centred on a solid background of a requested size, for use as placeholders.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.teltanex.storeboss.R;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageUtils {

    /**
     * Shared by every caller after the first getBitmapUtils call.
     */
    private static BitmapUtils bitmapUtils;

    /**
     * The context from the first call is the one kept; later contexts are ignored.
     */
    public static BitmapUtils getBitmapUtils(Context context) {
        if (bitmapUtils == null) {
            // If StorageUtils has no image directory, the instance works from memory only with the
            // disk cache turned off. Otherwise it caches on disk in that directory. getImageDir is
            // called twice here and creates the directory if it is missing.
            if (TextUtils.isEmpty(StorageUtils.getImageDir())) {
                bitmapUtils = new BitmapUtils(context);
                bitmapUtils.configDiskCacheEnabled(false);
            } else {
                bitmapUtils = new BitmapUtils(context, StorageUtils.getImageDir());
            }
        }
        return bitmapUtils;
    }

    /**
     * No placeholders are set, so the view keeps its current content while loading. A container
     * that is not an ImageView throws ClassCastException, which is caught and printed here.
     */
    public static <T extends View> void displayCached(Context context, T container, String uri) {
    	try{
	    	DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
					.cacheOnDisk(true).build();
			ImageLoader.getInstance().displayImage(uri, (ImageView) container, options);
    	} catch (Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * Resolves the two resource ids to Drawables and delegates. The fail image is also used for an
     * empty URI.
     */
    public static <T extends View> void displayWithResources(Context context, T container, String uri, int loading, int fail) {
        displayWithDrawables(
                context, container, uri,
                context.getResources().getDrawable(loading),
                context.getResources().getDrawable(fail)
        );
    }
    
    /**
     * The caller picks all three placeholders by resource id; the empty placeholder is separate
     * from the fail one.
     */
    public static <T extends View> void displayWithPlaceholders(Context context, ImageView container, String uri, int loading, int fail, int empty) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(loading)
		.showImageForEmptyUri(empty)
		.showImageOnFail(fail)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
        ImageLoader.getInstance().displayImage(uri, container, options);
    }

    /**
     * failImg covers both an empty URI and a load failure. The cast to ImageView is not guarded,
     * so a different view type throws.
     */
    public static <T extends View> void displayWithDrawables(Context context, T container, String uri, Drawable defaultImg, Drawable failImg) {
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(defaultImg)
		.showImageForEmptyUri(failImg)
		.showImageOnFail(failImg)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
    	ImageLoader.getInstance().displayImage(uri, (ImageView) container, options);
    }

    /**
     * The only method that uses the xUtils loader; back receives its load events.
     */
    public static <T extends View> void displayWithCallback(Context context, T container, String uri, BitmapLoadCallBack back) {
        getBitmapUtils(context).display(container, uri, back);
    }

    /**
     * Uses the app's default loading, hollow empty-URI and white failure drawables.
     */
    public static <T extends View> void displayDefault(Context context, ImageView container, String uri) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_default_loading)
		.showImageForEmptyUri(R.drawable.icon_default_holder_hollow)
		.showImageOnFail(R.drawable.img_default_holder_white)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
        ImageLoader.getInstance().displayImage(uri, container, options);
    }

    /**
     * Same as displayDefault except for the rounded empty-URI drawable.
     */
    public static <T extends View> void displayWithEmptyPlaceholder(Context context, ImageView container, String uri) {
    	DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.icon_default_loading)
		.showImageForEmptyUri(R.drawable.icon_default_holder_round_img_empty)
		.showImageOnFail(R.drawable.img_default_holder_white)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
        ImageLoader.getInstance().displayImage(uri, container, options);
    }

    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /**
     * 生成背景为浅灰色的占位图
     *
     * @param context
     * @param width
     * @param height
     * @return
     */
    public static Drawable createPlaceholder(Context context, int width, int height) {
        // The icon is decoded on every call; nothing is cached.
        Bitmap loading = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_default_loading);
        Drawable failed;
        // A zero width or height skips the canvas and returns the bare icon.
        if (width != 0 && height != 0) {
            // Integer halves of the spare space must both be positive. Example: width 200 with an
            // 80-pixel icon gives an offset of 60 and is drawn centred. Width 81 gives (81-80)/2 =
            // 0, so the method falls back to the bare icon.
            if ((width - loading.getWidth()) / 2 > 0 && (height - loading.getHeight()) / 2 > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Fills the whole bitmap light grey before the icon is drawn on top.
                canvas.drawColor(Color.parseColor("#f4f4f4"));
                Paint paint = new Paint();
                canvas.drawBitmap(loading, (width - loading.getWidth()) / 2, (height - loading.getHeight()) / 2, paint);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();
                failed = toDrawable(bitmap);
            } else {
                failed = toDrawable(loading);
            }
        } else {
            failed = toDrawable(loading);
        }
        return failed;
    }

    public static Drawable createWhitePlaceholder(Context context, int width, int height) {
        // Same layout rules as createPlaceholder, but it uses the white holder image on a white
        // fill.
        Bitmap loading = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_default_holder_white);
        Drawable failed;
        if (width != 0 && height != 0) {
            if ((width - loading.getWidth()) / 2 > 0 && (height - loading.getHeight()) / 2 > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.parseColor("#ffffff"));
                Paint paint = new Paint();
                canvas.drawBitmap(loading, (width - loading.getWidth()) / 2, (height - loading.getHeight()) / 2, paint);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();
                failed = toDrawable(bitmap);
            } else {
                failed = toDrawable(loading);
            }
        } else {
            failed = toDrawable(loading);
        }
        return failed;
    }
}
