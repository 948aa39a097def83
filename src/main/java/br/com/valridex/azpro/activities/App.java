/*
 * Application object owning one ServerDatabaseHelper for 'azpro.db' version 1, created in
 * onCreate; getDatabase returns null before then.
 */
package br.com.valridex.azpro.activities;

import android.app.Application;

import br.com.valridex.azpro.util.ServerDatabaseHelper;

public class App extends Application{

    private ServerDatabaseHelper database;

    public App(){
    }

    public ServerDatabaseHelper getDatabase(){
        return database;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        database = new ServerDatabaseHelper(this, "azpro.db", null, 1);
    }
}
