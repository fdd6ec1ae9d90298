package com.brivarex.doctor.service.mvp.ui.choosecity;

import java.io.Serializable;

/**
 * The picked area: its id and name, and the names of the path to it joined by spaces.
 */
public class ChooseAreaData implements Serializable {
    private final long id;
    private final String name;
    private final String fullName;

    public ChooseAreaData(long id, String name, String fullName) {
        this.id = id;
        this.name = name;
        this.fullName = fullName;
    }
}
