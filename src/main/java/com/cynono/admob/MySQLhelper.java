/*
 * Defines the schema of the gobang7.db SQLite database through SQLiteOpenHelper. The framework
 * calls onCreate when the database is new and onUpgrade when its stored version is below 99. Both
 * paths run the same fourteen CREATE TABLE IF NOT EXISTS statements, so they add only missing
 * tables and never alter or drop existing ones.
 */
package com.cynono.admob;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLhelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "gobang7.db";    //定义数据库的名字
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases stored with a lower
     * version. Opening a database stored with a higher version makes the default onDowngrade
     * throw.
     */
    private static final int DATABASE_VERSION = 99;   //定义数据库的版本号
    public MySQLhelper(Context context){   //生成一个数据库输出的帮助对象
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db) {
        // For an INTEGER PRIMARY KEY, SQLite fills in the next id when a row is inserted without
        // one. AUTOINCREMENT also keeps the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS info " +
                        "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "uid INTEGER, " +
                        "uname TEXT," +
                        "win INTEGER," +
                        "fail1 INTEGER," +
                        "score INTEGER, " +
                        "ones INTEGER, " +
                        "background INTEGER, " +
                        "email TEXT, " +
                        "onetwo INTEGER ," +
                        "music INTEGER," +
                        "touch INTEGER, " +
                        "friend TEXT, " +
                        "games TEXT," +
                "member INTEGER);"
        );
        // No table declares a FOREIGN KEY clause, so SQLite does not check that integer columns
        // such as black, white, tournament or rule match ids in other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS games (" +
                "gid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "publisher INTEGER," +
                "tournament INTEGER,"+
                "round TEXT,"+
                "rule INTEGER,"+
                "black INTEGER,"+
                "white INTEGER,"+
                "bresult TEXT,"+
                "btime INTEGER,"+
                "wtime INTEGER,"+
                "opening INTEGER,"+
                "alt TEXT,"+
                "swap TEXT," +
                "xy1 TEXT,"+
                "info TEXT);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS city (" +
                "cid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "ncn TEXT,"+
                "ntw TEXT,"+
                "country INTEGER);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS country (" +
                "cid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "ncn TEXT,"+
                "ntw TEXT,"+
                "abbr TEXT," +
                "cn1 TEXT);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS player (" +
                "pid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "surname TEXT,"+
                "country INTEGER,"+
                "city INTEGER,"+
                "gender INTEGER,"+
                "native_name TEXT,"+
                "disp_id INTEGER,"+
                "num INTEGER," +
                "birth TEXT);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS tournament (" +
                "tid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "ncn TEXT,"+
                "ntw TEXT,"+
                "country INTEGER,"+
                "city INTEGER,"+
                "year INTEGER,"+
                "month INTEGER,"+
                "start TEXT,"+
                "end1 TEXT," +
                "rule INTEGER," +
                "rated INTEGER);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS rule (" +
                "rid INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "name TEXT," +
                "ncn TEXT,"+
                "ntw TEXT,"+
                "info TEXT);"
        );

        // Each online6 row carries two parallel sets of id, name, cn, time and ip columns,
        // suffixed 1 and 2; only the second set has an xy column.
        db.execSQL("CREATE TABLE IF NOT EXISTS online6 (" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "id1 INTEGER," +
                "name1 TEXT,"+
                "cn1 TEXT,"+
                "time1 TEXT,"+
                "ip1 TEXT," +
                "id2 INTEGER," +
                "name2 TEXT,"+
                "cn2 TEXT," +
                "xy2 TEXT," +
                "time2 TEXT," +
                "ip2 TEXT," +
                "heibai INTEGER,"+//黑白
                "on1 INTEGER,"+
                "kid TEXT);"

        );

        db.execSQL("CREATE TABLE IF NOT EXISTS chat (" +
                "c_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "up3 INTEGER," +
                "content TEXT);"
        );

        db.execSQL("CREATE TABLE IF NOT EXISTS like1 (" +
                "lid INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid INTEGER," +
                "gid INTEGER," +
                "like1 INTEGER," +
                "nolike1 INTEGER," +
                "liuyan1 TEXT);"
        );

        // onend1 types tournament as TEXT while games types it as INTEGER, so under SQLite column
        // affinity an integer written here is stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS onend1 (" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "pid1 INTEGER," +
                "name1 TEXT,"+
                "cn1 TEXT,"+
                "pid2 INTEGER,"+
                "name2 TEXT,"+
                "cn2 TEXT,"+
                "xy1 TEXT,"+
                "bresult TEXT,"+
                "gid INTEGER,"+
                "tournament TEXT,"+
                "time1 TEXT,"+
                "yesno INTEGER,"+
                "like1 INTEGER," +
                "nolike1 INTEGER);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS ai02 (" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "b1 TEXT,"+//历史记录的所有棋子
                "w1 TEXT,"+
                "num INTEGER,"+//棋子的步数
                "z0 TEXT,"+//棋谱的界面
                "z1 TEXT,"+//棋谱的棋子
                "z2 TEXT,"+//棋谱的旁侧棋子
                "gid0 TEXT,"+//历史记录的界面
                "gid1 TEXT,"+//历史记录的数字
                "gid2 TEXT,"+//历史记录的旁侧棋子
                "n0 INTEGER,"+//棋谱引用新号码
                "n1 INTEGER,"+//棋谱的原始号码
                "n2 INTEGER,"+
                "n3 INTEGER,"+
                "str0 TEXT,"+//黑链接
                "str1 TEXT,"+//白链接
                "yn INTEGER);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS ai01 (" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "b1 TEXT,"+//历史记录的黑棋子
                "w1 TEXT,"+//历史记录的白棋子
                "num INTEGER,"+//棋子的步数
                "yn INTEGER,"+
                "my INTEGER,"+
                "gid INTEGER,"+
                "bresult TEXT);"
        );
        db.execSQL("CREATE TABLE IF NOT EXISTS game_step7(" +
                "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "xy0 TEXT,"+//已知开局棋子坐标
                "step7 TEXT,"+//可走的后7步
                "num0 INTEGER,"+
                "num7 INTEGER,"+
                "my INTEGER,"+//我的身份，0为先手，1为后手
                "gid INTEGER,"+
                "bresult TEXT);"
        );
    }
    /**
     * Calling onCreate leaves existing tables and rows untouched. A column added to one of the
     * statements above reaches only databases where that table does not exist yet, so existing
     * installs keep their old columns.
     */
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
        onCreate(db);
    }

}
