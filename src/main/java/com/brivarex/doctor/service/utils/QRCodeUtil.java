package com.brivarex.doctor.service.utils;

import android.graphics.Bitmap;

import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QRCodeUtil {

    /**
     * A width x height QR code of content, without a logo; null when it can't be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return CodeUtils.createImage(content, width, height, null);
    }
}
