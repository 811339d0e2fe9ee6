/*
 * Provides a city SQLite database stored in the app cache directory, seeding the file from a raw
 * resource when it is absent. getDatabase resolves the cache path, stores it in cachePath, and
 * hands the full file path to openDatabase, which copies the file if needed and then opens it. The
 * handle is kept in the database field and returned, and is null when copying hits a caught I/O
 * error.
 */
package cn.teltanex.storeboss.manage.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.teltanex.storeboss.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabaseLoader {
    
    /**
     * Chunk size for the resource copy; each read moves at most this many bytes.
     */
    private final int bufferSize = 400000;
    private Context context = null;
    private SQLiteDatabase database = null;
    /**
     * Null until the first getDatabase call, then the absolute cache directory path.
     */
    public String cachePath = null;
    
    public CityDatabaseLoader(Context context){
        this.context = context;
    }
    
    public SQLiteDatabase getDatabase(){
        
        cachePath = context.getCacheDir().getAbsolutePath();
        File dir = new File(cachePath);
        database = openDatabase(cachePath + "/usercenter_citys.db");
        return database;
    }
    
    // Copies the bundled city database into the cache on first use, then opens it
    private SQLiteDatabase openDatabase(String path){
            SQLiteDatabase db = null;
            try {
                File file = new File(path);
                if (!file.exists()){
                    InputStream is = context.getResources().openRawResource(R.raw.citys);
                    // Bytes go to a .tmp sibling and are renamed to the real path only after the
                    // full copy. An interrupted copy therefore leaves no file at path, and the
                    // next call copies again.
                    FileOutputStream fos = new FileOutputStream(path + ".tmp");
                   
                    byte[] buffer = new byte[bufferSize];
                    int count = 0;

                    // read returns -1 at end of stream, and the loop stops on any count not above
                    // zero.
                    while((count = is.read(buffer)) > 0){
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    is.close();
                    new File(path + ".tmp").renameTo(file);
                }
                
                db = SQLiteDatabase.openOrCreateDatabase(path,null);
            } catch (FileNotFoundException e) {
                Log.e("Database", "File not found");
                e.printStackTrace();
            } catch (IOException e) {
                Log.e("Database", "IO exception");
                e.printStackTrace();
            }
            return db;
    }
}
