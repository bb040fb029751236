/*
 * Copies the bundled gobang7.db resource into the app's databases folder on first use and returns
 * the file's path. The constructor only stores the context. CopyDBFile does all the work and can
 * be called again, since it copies only while the target file is missing.
 */
package com.cynono.admob;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabaseHelper {
    /**
     * This is the same file name that MySQLhelper opens.
     */
    private final String DB_NAME = "gobang7.db"; //保存的数据库文件名
    private SQLiteDatabase myDatabase;
    private Context context;
    public MyDatabaseHelper(Context context){
        this.context = context;
    }
    public String CopyDBFile() throws IOException {
        OutputStream os = null;
        InputStream is = null;

        // mkdir creates only the last folder, so the parent directories must already exist.
        File dir = new File("data/data/"+context.getPackageName()+"/databases");// 创建目录
        if(!dir.exists()||!dir.isDirectory()){  //判断文件夹目录是否存在
            dir.mkdir();
        }
        File file = new File(dir,DB_NAME);
        Log.i("widthPixels","data/data/"+context.getPackageName()+"/databases");
        try{
            // An existing file, even an empty one, is kept as it is, so later calls skip the copy
            // and only return the path.
            if(!file.exists()){
                file.createNewFile();
                // 得到数据库文件的数据流
                is = context.getClass().getClassLoader().getResourceAsStream("assets/"+DB_NAME);
                // 得到数据库文件的写入流
                os = new FileOutputStream(file);
                Log.i("widthPixels2","data/data/"+context.getPackageName()+"/databases");

                // Copies in 1024-byte chunks until read returns -1 at end of stream; count holds
                // how many bytes each read filled.
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    os.write(buffer, 0, count);
                }
                os.flush();
                os.close();
            }
        }catch (IOException e) {
            // An IOException inside the try is printed rather than thrown, and the path is still
            // returned. The empty or partial file is deleted, so the next call copies again.
            e.printStackTrace();
            file.delete();
        } finally {
            if (os != null) {
                os.flush();
                os.close();
            }
            if (is != null) {
                is.close();
            }
        }
        return file.getPath();

    }


}
