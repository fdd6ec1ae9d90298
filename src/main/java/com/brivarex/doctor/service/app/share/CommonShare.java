package com.brivarex.doctor.service.app.share;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Shares a link through the share SDK; the listener hears how the share ended.
 */
public class CommonShare {

    public void share(Activity activity, ShareContent content, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(content.getTitle());
        params.setText(content.getText());
        params.setImageUrl(content.getImageUrl());
        params.setUrl(content.getUrl());
        Platform platform = new Platform();
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
