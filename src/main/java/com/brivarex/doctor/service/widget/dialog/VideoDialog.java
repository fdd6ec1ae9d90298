/*
 * Builds a video player dialog through its Builder: build creates the dialog, hands it the
 * listener and sets the URI on the VideoView that initView found. Playback starts by itself once
 * the view reports it is prepared. The back key cannot cancel the dialog, and the completion
 * handler dismisses it before it calls onComplete.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

import com.brivarex.doctor.service.R;

/**
 * Plays a video full width; when it has played to the end the dialog closes and tells its listener.
 */
public class VideoDialog extends BaseDialog {
    private VideoView mVideoView;
    private OnDialogListener mListener;

    public interface OnDialogListener {
        void onComplete();
    }

    private VideoDialog(Context context) {
        super(context, R.style.hkwbasedialog);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_video;
    }

    @Override
    public void initView() {
        mVideoView = find(R.id.video_view);
        mVideoView.setOnPreparedListener(mp -> mVideoView.start());
        mVideoView.setOnCompletionListener(mp -> {
            dismiss();
            if (mListener != null) {
                mListener.onComplete();
            }
        });
        // With back disabled, the completion handler is the one place in this class that dismisses
        // the dialog.
        setCancelable(false);
        setFullWidth();
    }

    @Override
    public void initData() {
    }

    public static class Builder {
        private final Context mContext;
        private OnDialogListener mListener;
        private String mUrl;

        Builder(Context context) {
            mContext = context;
        }

        public Builder setOnDialogListener(OnDialogListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public VideoDialog build() {
            VideoDialog dialog = new VideoDialog(mContext);
            dialog.mListener = mListener;
            // Reads mVideoView straight after construction, which works only if the constructor
            // has already run initView.
            dialog.mVideoView.setVideoURI(Uri.parse(mUrl));
            return dialog;
        }
    }
}
