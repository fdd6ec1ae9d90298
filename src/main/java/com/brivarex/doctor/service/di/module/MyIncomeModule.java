/*
 * Supplies the MyIncomeContract.View handed to the constructor to the Dagger graph, so classes
 * that inject the view all receive that same instance.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyIncomeModule {
    /**
     * Set once by the constructor and returned unchanged by every provideView call.
     */
    private final MyIncomeContract.View view;

    public MyIncomeModule(MyIncomeContract.View view) {
        this.view = view;
    }

    @Provides
    MyIncomeContract.View provideView() {
        return view;
    }
}
