package com.brivarex.doctor.service.widget.pop;

import android.content.Context;

import com.brivarex.doctor.service.app.constant.OrderType;

import java.util.ArrayList;
import java.util.List;

/**
 * The order type drop-down: "全部" and the name of each OrderType.
 */
public class OrderOutTypeWindow extends OrderStatusTypeWindow {

    public OrderOutTypeWindow(Context context) {
        super(context);
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (OrderType type : OrderType.values()) {
            names.add(type.typeName);
        }
        setData(names);
    }
}
