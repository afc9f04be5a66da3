/*
 * Creates and opens the app's local SQLite database under a fixed file name and version. When the
 * database file does not exist yet, onCreate runs two CREATE TABLE statements: a login table with
 * username, password and a random field, and a register table holding a merchant's account, bank
 * card and contact details.
 */
package com.lantetix.shanghu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {

    private static final String name = "lantetix.db"; //数据库名字

    /**
     * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade on an existing
     * database instead of onCreate, so new tables added to onCreate would not appear on installed
     * copies.
     */
    private static final int version = 2; //数据库版本
    private Context context;


    /**
     * Every column except the autoincrement id is untyped text, so numeric values such as card
     * numbers keep their digits and leading zeros as strings.
     */
    private static final String CREATE_login = "create table login (id integer primary key autoincrement,"
            + "username text," //用户名
            + "password text,"//密码
            + "random text)";

    private static final String CREATE_REGISTER = "create table register(id integer primary key autoincrement, "
            + "username text," //用户名
            + "password text,"//密码
            + "randomCode text," //验证码
            + "bankNo text,"  //银行卡号
            + "bankName text," //银行卡名称
            + "cardHolder text,"//银行卡持有者
            + "contact text," // 联系人
            + "title text,"//商家名称
            + "contactPhone text,"//商家联系电话
            + "contactAddress text,"//商家联系地址
            + "email text,"//商家电子邮箱
            + "abbreviation text)";//商家简称

    public MySQLiteHelper(Context context) {
        super(context, name, null, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Both statements run inside the framework's creation transaction; if either fails, the
        // exception propagates and the database is not marked as created at this version.
        sqLiteDatabase.execSQL(CREATE_login);
        sqLiteDatabase.execSQL(CREATE_REGISTER);
        Log.e("TAG", "Create succeeded");
    }

    @Override
    public void onUpgrade(SQLiteDatabase
                                  sqLiteDatabase, int oldVersion, int newVersion) {
    }

}
