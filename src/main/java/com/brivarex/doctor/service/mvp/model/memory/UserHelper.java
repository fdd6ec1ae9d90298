/*
 * Reads the session token from the "user" preferences file through one shared instance. clear
 * empties that whole file.
 */
package com.brivarex.doctor.service.mvp.model.memory;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivarex.doctor.service.app.MainApp;

/**
 * The stored session of the signed-in user.
 */
public class UserHelper {
    private static final String SP_USER = "user";
    private static final String KEY_TOKEN_ID = "token_id";
    private static final UserHelper INSTANCE = new UserHelper();

    public static UserHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Gives an empty string rather than null when no token is stored, so ServerConnection then
     * appends an empty token to its URL.
     */
    public String getTokenId() {
        return prefs().getString(KEY_TOKEN_ID, "");
    }

    public void clear() {
        prefs().edit().clear().apply();
    }

    private SharedPreferences prefs() {
        return MainApp.getInstance().getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }
}
