/*
 * Assigns the announcement screen's title, back view, list and refresh layout from views found by
 * id, and clears them on unbind. The list's id comes from the service package's R class; the other
 * ids use the yibao R class imported here. No listeners are set, so unbind only nulls fields.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementListActivity_ViewBinding implements Unbinder {

    private AnnouncementListActivity target;

    public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
        // With no root given, it searches the whole window through its decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
        this.target = target;

        target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTitle'", TextView.class);
        target.vBack = Utils.findRequiredView(source, R.id.tv_back, "field 'vBack'");
        // Fully qualified because the imported R is the yibao one; this id is taken from the
        // service package's R instead.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_announce, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AnnouncementListActivity target = this.target;
        // Binding may be cleared once; a second call throws instead of nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitle = null;
        target.vBack = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
