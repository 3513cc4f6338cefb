/*
 * Local SQLite store of accounts signed in on the device, reached through the lazily created
 * singleton defaultDB. The user table marks a signed-in row with login 1. userLogout opens the
 * database through a private SQLiteOpenHelper, which creates the table on first open. It then sets
 * login to 0 on every row that had 1, and closes the database again.
 */
package com.pritatix.sdk.channel.pritatix.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SDK本地已登录帐号库
 */
public class DbUtils {

	private static final String DB_NAME = "pritatix.db";

	public static final String TABLE_USER = "user";

	/**
	 * login defaults to 1, so a row inserted without it counts as signed in, as in the channel
	 * test's insert.
	 */
	private static final String CREATE_USER = "CREATE TABLE " + TABLE_USER
			+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, sid TEXT, token TEXT, login INTEGER DEFAULT 1)";

	private static DbUtils _instance = null;

	public static synchronized DbUtils defaultDB() {
		if (_instance == null) {
			_instance = new DbUtils();
		}
		return _instance;
	}

	/**
	 * 将已登录帐号标记为已注销
	 */
	public void userLogout(Context context) {
		// Each call opens a fresh helper and closes the database afterwards, so no connection is
		// kept between calls.
		SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("login", 0);
		db.update(TABLE_USER, values, "login = ?", new String[] { "1" });
		db.close();
	}

	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			// Schema version 1 with an empty onUpgrade, so a changed CREATE_USER reaches only
			// databases created afresh.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_USER);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
