/*
 * Wraps a single SQLite table of name strings that is used as a score list. Callers construct
 * Data, call open() to create the helper and get a writable database, run inserts, queries or
 * deletes on ourDatabase, then call close(). Every data method depends on open() having run first.
 * returnData reads the stored names back as integers and ranks them from highest to lowest.
 */
package game.dimenson.nizar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

public class Data {

	public static final String KEY_ROWID = "_id";
	public static final String KEY_NAME = "persons_name";
	private static final String DATABASE_TABLE = "peopleTable";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "DataBasedb";

	private DbHelper ourHelper;
	private final Context ourContext;
	private SQLiteDatabase ourDatabase;

	public Data(Context c) {
		ourContext = c;

	}

	/**
	 * Creates the table on first use. A version bump drops the table and recreates it, so all
	 * stored rows are lost.
	 */
	private static class DbHelper extends SQLiteOpenHelper {

		public DbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + DATABASE_TABLE + " (" + KEY_ROWID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_NAME
					+ " TEXT NOT NULL" + ");");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	public Data open() throws SQLException {
		ourHelper = new DbHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();

		return this;
	}

	public void close() {
		ourHelper.close();
	}

	public long createEntry(String name) {
		ContentValues cv = new ContentValues();
		cv.put(KEY_NAME, name);
		// Returns the new row id from SQLiteDatabase.insert, or -1 if the insert failed.
		return ourDatabase.insert(DATABASE_TABLE, null, cv);
	}

	public String getData() {
		String[] columns = new String[] { KEY_ROWID, KEY_NAME };
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null,
				null, null);

		String result = "";
		int iRow = c.getColumnIndex(KEY_ROWID);
		int iName = c.getColumnIndex(KEY_NAME);
		
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
		
			// Each row becomes "<id>)  ...........  <name> \n". An empty table yields the empty
			// string.
			result = result + c.getString(iRow) + ")" + "  ...........  "
					+ c.getString(iName)+ " " + "\n";
		}
		c.close();

		return result;
	}

	public void DeleteAll() {

		ourDatabase.execSQL("delete from " + DATABASE_TABLE);

	}

	public void deleteDuplicate(String name) {
		
		// Removes every row with this name, not only the extra copies; name is bound as a
		// parameter, not spliced into the SQL.
		ourDatabase.execSQL("delete from " + DATABASE_TABLE + " where "
				+  KEY_NAME+ " = ?", new Object[] { name });
		
	}

	public String returnData() {
		int n = 0;
		 int j = 0 ;
		String[] columns = new String[] { KEY_NAME };
		Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null,
				null, null);

		String result = "";

		int iName = c.getColumnIndex(KEY_NAME);
		int[] array = new int[(c.getCount())];

		try {
			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				// Each stored name must be a decimal integer. Any other text makes Integer.valueOf
				// throw NumberFormatException, and the finally block still closes the cursor.
				array[j] = Integer.valueOf(c.getString(iName));
				j++;
			}
		} finally {
			c.close();
		}
		// Sorting ascending and then walking from the end ranks scores downward: stored "30", "5"
		// and "12" sort to [5, 12, 30] and print as 1) 30, 2) 12, 3) 5.
		Arrays.sort(array);

		// highest score first
		for ( j=(array.length-1) ; j>=0 ; j--) {
			n++;
			result = result+ (String.valueOf(n)) +") ............  " + (String.valueOf(array[j])) +"\n"; 
			
		}

		return result;
	}
}
