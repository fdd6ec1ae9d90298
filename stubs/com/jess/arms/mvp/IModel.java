// Stand-in for MVPArms' IModel: the members this app calls.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
