/*
 * Provides one process-wide read-only SQLite connection to files/databases/qm.db. On first use,
 * the database file is seeded by copying a bundled asset into that path and then opened. Every
 * query runs through rawQuery on that single connection.
 */
package app.sellatec.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.text2.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据库帮助类，通过getInstance()获取共享实例
 */
public class DatabaseHelper {
    public SQLiteDatabase database;

    public static DatabaseHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first initialised, which happens on the
     * first getInstance call, and JVM class initialisation ensures that happens only once.
     * AppContextHolder must already hold a context by then.
     */
    public static final class InstanceHolder {
        public static final DatabaseHelper instance = new DatabaseHelper();

        public static DatabaseHelper getInstance() {
            return instance;
        }
    }

    public DatabaseHelper() {
        Context context = AppContextHolder.getInstance().getAppContext();
        String path = context.getFilesDir().getAbsolutePath() + "/databases/qm.db";
        //判断指定路径的数据库文件是否存在，如果不存在则创建一个新的数据库文件
        File databasePath = new File(path);
        if (!databasePath.exists()) {
            //将assets中的数据库文件拷贝到files/databases目录
            try {
                new File(context.getFilesDir().getAbsolutePath() + "/databases/").mkdirs();
                // The empty file is created before copying. If the copy throws, the file is
                // deleted, so the next construction sees exists() false and tries the copy again.
                databasePath.createNewFile();
                try {
                    //将源文件复制到文件系统中的文件
                    FileOutputStream fos = new FileOutputStream(path);
                    InputStream is = context.getAssets().open("SellaTec.png");
                    byte[] buf = new byte[1024];//每次读取文件的字节数
                    int len = 0;//本次实际读取的字节数
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);//写入文件系统中的文件
                    }
                    is.close();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    databasePath.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //以只读方式打开文件系统中的数据库文件
        database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * No bind arguments are passed, so sql must contain no ? placeholders.
     */
    public Cursor query(String sql) {
        return rawQuery(sql, null);
    }

    public Cursor rawQuery(String sql, String[] args) {
        Cursor cursor = database.rawQuery(sql, args);
        return cursor;
    }
}
