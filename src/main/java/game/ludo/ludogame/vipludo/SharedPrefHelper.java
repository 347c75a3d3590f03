/*
 * Reads and writes typed values in one private preference file named by PREFS_NAME: booleans,
 * strings, ints, and lists of strings or Result entries stored as JSON text. Each method reopens
 * the file by name from the stored context. Each setter uses apply, so the write to disk happens
 * later while a read right after sees the new value in memory.
 */
package game.ludo.ludogame.vipludo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import game.ludo.ludogame.vipludo.pojo.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPrefHelper {

    Context context;
    /**
     * MovieAdapter opens this same file name directly to call contains and remove on keys this
     * class writes.
     */
    public static final String PREFS_NAME = "ludo_pref";
    public SharedPrefHelper(Context context)
    {
        this.context = context;
    }
    public void setCondi(String key, Boolean value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as false; getString and getintValue likewise fall back to an empty
     * string and 0.
     */
    public Boolean getCondi(String key) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean(key, false);
    }

    public void setString(String key, String value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(key, "");
    }

    public void setintValue(String key, int value) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getintValue(String key) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getInt(key, 0);
    }

    public void setLangArray(String key, ArrayList<String> list) {
        // The TypeToken keeps the list's element type for Gson, which a plain ArrayList.class
        // would lose to erasure.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        SharedPreferences mFavoritesPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor favoritesEditor = mFavoritesPrefs.edit();
        favoritesEditor.putString(key, new Gson().toJson(list, type) ).apply();
    }

    public ArrayList<String> getLangArray(String key) {
        SharedPreferences mFavoritesPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String jsonFavorites = mFavoritesPrefs.getString(key, "");
        return  new Gson().fromJson(jsonFavorites, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * Overwrites the key with the whole list as one JSON array, so callers pass the full current
     * list, not a change.
     */
    public void setListMovies(String key, ArrayList<Result> list) {
        Type type = new TypeToken<ArrayList<Result>>() {
        }.getType();
        SharedPreferences mFavoritesPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor favoritesEditor = mFavoritesPrefs.edit();
        favoritesEditor.putString(key, new Gson().toJson(list, type) ).apply();
    }

    /**
     * Each call returns a new list parsed from the stored JSON; changing it does not touch the
     * stored value until setListMovies is called.
     */
    public ArrayList<Result> getListMovies(String key) {
        SharedPreferences mFavoritesPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With no stored key, the default is passed to Gson; MovieAdapter checks contains before
        // reading "players".
        String jsonFavorites = mFavoritesPrefs.getString(key, "");
        return  new Gson().fromJson(jsonFavorites, new TypeToken<ArrayList<Result>>() {
        }.getType());
    }
}
