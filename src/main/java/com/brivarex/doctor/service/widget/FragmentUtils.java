package com.brivarex.doctor.service.widget;

import androidx.fragment.app.Fragment;

import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;

/**
 * Tab badges of the home that hosts a fragment. A fragment names its tab in its own home; the
 * badge shows on the tab that holds the fragment.
 */
public class FragmentUtils {

    public static void showHomeTabMsgNum(Fragment fragment, int tab, int count) {
        if (fragment.getActivity() instanceof MainActivity) {
            MainActivity home = (MainActivity) fragment.getActivity();
            home.showTabMsgNum(home.tabOf(fragment), count);
        }
    }

    /**
     * Adds one to the badge (Constants.UpdateTabMsgNum.Plus) or takes one off (Reduce).
     */
    public static void updateHomeTabMsgNum(Fragment fragment, int tab, @Constants.UpdateTabMsgNum int type) {
        if (fragment.getActivity() instanceof MainActivity) {
            MainActivity home = (MainActivity) fragment.getActivity();
            home.updateTabMsgNum(home.tabOf(fragment), type == Constants.UpdateTabMsgNum.Plus ? 1 : -1);
        }
    }
}
