/*
 * Stores server entries (description, login, password, ip, port and a favorite flag) in a local
 * SQLite table and maps its rows to Casa objects. getInstance creates one helper per process, and
 * every query and write then goes through the static sharedDatabase handle. The favorite flag is
 * managed here: findFavorite falls back to the first entry by description and marks it, and
 * setFavorite first clears the flag on every row and then sets it on one.
 */
package br.com.valridex.azpro.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import br.com.valridex.azpro.model.Casa;

public class ServerDatabaseHelper extends SQLiteOpenHelper {
	
	private static String DATABASE_NAME = "azpro.db";
	
	/**
	 * Static, so every instance and method uses the same writable connection, opened in the
	 * constructor and reassigned in getInstance.
	 */
	private static SQLiteDatabase sharedDatabase;
	private static ServerDatabaseHelper instance;
	private SQLiteStatement insertStatement;

	public ServerDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		ServerDatabaseHelper.sharedDatabase = this.getWritableDatabase();
		
		insertStatement = ServerDatabaseHelper.sharedDatabase.compileStatement(
					" INSERT INTO casas (descricao, login, senha, ip, porta) "
				+	" values(?, ?, ?, ?, ?)");
	}
	
	/**
	 * Reads columns by position, so it relies on the table's column order: _id, descricao, login,
	 * senha, ip, porta. From SELECT * the trailing favorito column, at index 6, is ignored.
	 */
	private static Casa readServerConfig(Cursor cursor) {
		Casa serverConfig = new Casa();
		serverConfig.setId(cursor.getInt(0));
		serverConfig.setDescricao(cursor.getString(1));
		serverConfig.setLogin(cursor.getString(2));
		serverConfig.setSenha(cursor.getString(3));
		serverConfig.setIp(cursor.getString(4));
		serverConfig.setPorta(cursor.getInt(5));
		return serverConfig;
	}
	
	/**
	 * Closes the cursor itself, so callers must not use it afterwards. An empty result gives an
	 * empty list, not null.
	 */
	private List<Casa> readAll(Cursor cursor) {
		List<Casa> configs = new ArrayList<Casa>();
		if (cursor.moveToFirst()) {
			do {
				Casa serverConfig = readServerConfig(cursor);
				configs.add(serverConfig);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return configs;
	}
	
	public static ServerDatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is passed so that the process-wide helper does not keep a
			// reference to the activity that asked for it. Version 1 is the schema version checked
			// against onUpgrade.
			instance = new ServerDatabaseHelper(context.getApplicationContext(), ServerDatabaseHelper.DATABASE_NAME, null, 1);
			ServerDatabaseHelper.sharedDatabase = instance.getWritableDatabase();
		}
		return instance;
	}
	
	public List<Casa> findAll() {
		Cursor cursor = ServerDatabaseHelper.sharedDatabase.rawQuery(
				" SELECT * FROM casas",	null);
		return readAll(cursor);
	}
	
	/**
	 * Values are bound as strings, with the port converted through + "". SQLite's integer affinity
	 * stores numeric text in porta as an integer. favorito is not set, so a new row starts with
	 * NULL and is matched by neither favorite query.
	 */
	public void insert(Casa config) {
		ServerDatabaseHelper.sharedDatabase.execSQL(
						  " INSERT INTO casas(descricao, login, senha, ip, porta) "
						+ " values(?, ?, ?, ?, ?)", new String[] { config.getDescricao(), config.getLogin(), config.getSenha(), config.getIp(), config.getPorta() + ""} );
	}
	
	public List<Casa> findFavorites() {
		Cursor cursor = ServerDatabaseHelper.sharedDatabase.rawQuery(
				" SELECT * FROM casas WHERE FAVORITO = 1", null);
		return readAll(cursor);
	}
	
	// Returns the favorite entry; if none is marked, marks and returns the first by description
	public Casa findFavorite() {
		Cursor cursor = ServerDatabaseHelper.sharedDatabase.rawQuery(
				"SELECT _id, descricao, login, senha, ip, porta FROM casas WHERE favorito = 1", null);
		Casa serverConfig = new Casa();
		// Only the first flagged row is read. If the table is empty the method returns null,
		// otherwise a Casa.
		if (cursor.moveToFirst()) {
			serverConfig.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			serverConfig.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
			serverConfig.setLogin(cursor.getString(cursor.getColumnIndex("login")));
			serverConfig.setSenha(cursor.getString(cursor.getColumnIndex("senha")));
			serverConfig.setIp(cursor.getString(cursor.getColumnIndex("ip")));
			serverConfig.setPorta(cursor.getInt(cursor.getColumnIndex("porta")));
		} else {
			List<Casa> all = findAllOrdered();
			if (all.size() > 0) {
				serverConfig = all.get(0);
				// Persists the fallback choice, so later calls find it through the favorito = 1
				// query.
				setFavorite(serverConfig);
			} else {
				serverConfig = null;
			}
		}
		cursor.close();
		return serverConfig;
	}
	
	/**
	 * The id is bound as text and compared with the integer _id column. The cursor is read
	 * straight after moveToFirst, so the row is expected to exist.
	 */
	public Casa findById(int id) {
		Cursor cursor = ServerDatabaseHelper.sharedDatabase.rawQuery(
				"SELECT _id, descricao, login, senha, ip, porta FROM casas WHERE _id = ?", new String[] { id + "" });
		Casa serverConfig = new Casa();
		cursor.moveToFirst();
		serverConfig.setId(cursor.getInt(cursor.getColumnIndex("_id")));
		serverConfig.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
		serverConfig.setLogin(cursor.getString(cursor.getColumnIndex("login")));
		serverConfig.setSenha(cursor.getString(cursor.getColumnIndex("senha")));
		serverConfig.setIp(cursor.getString(cursor.getColumnIndex("ip")));
		serverConfig.setPorta(cursor.getInt(cursor.getColumnIndex("porta")));
		cursor.close();
		return serverConfig;
	}
	
	public List<Casa> findAllOrdered() {
		List<Casa> listaCasas = new ArrayList<Casa>();
		// Sorting uses SQLite's default binary collation, so uppercase letters come first: "Zeta"
		// is listed before "alpha".
		Cursor cursor = ServerDatabaseHelper.sharedDatabase.rawQuery("SELECT _id, descricao, login, senha, ip, porta FROM casas ORDER BY descricao", null);			

		if (cursor.moveToFirst()) {
			do {
				Casa serverConfig = new Casa();
				serverConfig.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				serverConfig.setDescricao(cursor.getString(cursor.getColumnIndex("descricao")));
				serverConfig.setLogin(cursor.getString(cursor.getColumnIndex("login")));
				serverConfig.setSenha(cursor.getString(cursor.getColumnIndex("senha")));
				serverConfig.setIp(cursor.getString(cursor.getColumnIndex("ip")));
				serverConfig.setPorta(cursor.getInt(cursor.getColumnIndex("porta")));
				listaCasas.add(serverConfig);
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		
		return listaCasas;
	}
	
	public void setFavorite(Casa favorite) {
		// Run in this order, the two updates leave at most one row flagged: only the given id, or
		// none if that id is not in the table.
		ServerDatabaseHelper.sharedDatabase.execSQL(" UPDATE casas SET favorito = 0 ");
		ServerDatabaseHelper.sharedDatabase.execSQL(" UPDATE casas SET favorito = 1 WHERE _id = ? ", new String[] { favorite.getId() + "" });
	}
	
	public void update(Casa config) {
		ServerDatabaseHelper.sharedDatabase.execSQL(
				  " UPDATE casas " 
				+ " SET descricao = ?, login = ?, senha = ?, ip = ?, porta = ? "   
				+ " WHERE _id = ? ", new String[] { config.getDescricao(), config.getLogin(), config.getSenha(), config.getIp(), config.getPorta() + "", config.getId() + "" });
	}
	
	public void delete(Casa config) {
		ServerDatabaseHelper.sharedDatabase.execSQL(
				  " DELETE FROM casas " 
				+ " WHERE _id = ? ", new String[] { config.getId() + "" });
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order here must match the positions read by readServerConfig. favorito has no
		// default, so it is NULL until setFavorite runs.
		String sqlnew = "create table casas( _id integer primary key autoincrement, " +
							" descricao text not null, " +
							" login text not null, " +
							" senha text not null, " +
							" ip text not null, " +
							" porta integer, " +
							" favorito integer" +
						");";
		db.execSQL(sqlnew);
		Log.i("AZPro", "Passou no oncreate da tabela");

	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(ServerDatabaseHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		// Any version change drops the table and rebuilds it empty, so stored entries do not
		// survive an upgrade.
		db.execSQL("DROP TABLE IF EXISTS casas");
		onCreate(db);
	}

}
