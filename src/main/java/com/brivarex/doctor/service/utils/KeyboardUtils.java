/*
 * Opens and closes the soft keyboard. showKeyboard focuses the input before asking the input
 * method to show it; closeKeyboard hides it using the window token of the view focused in the
 * activity.
 */
package com.brivarex.doctor.service.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Focuses the input and opens the soft keyboard on it.
     */
    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        openKeyboard(editText);
    }

    /**
     * Called alone, this needs the input to have focus already.
     */
    public static void openKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(Activity activity) {
        // A null activity or no focused view leaves no window token, so nothing is done.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
