// Stand-in for MVPArms' ArmsUtils: the members this app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    /** The application, known from the first screen that asked for the component. */
    private static Context sApplication;
    private ArmsUtils() {
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** MVPArms shows a snackbar on the top screen; this stand-in shows the text as a toast. */
    public static void snackbarText(String text) {
        makeText(sApplication, text);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        sApplication = context.getApplicationContext();
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
