/*
 * Records a voice message while held. ACTION_DOWN starts a MediaRecorder writing AAC in MPEG-4 to
 * record.m4a in the cache directory. UP or CANCEL stops it, but only UP hands the file to the
 * listener. mRecorder is non-null only while a recording runs, which stop relies on. Every
 * recording goes to the same path, so the listener must use the file before the next hold.
 */
package com.brivarex.doctor.service.widget.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;

/**
 * The hold-to-talk button of the reply bar, shown in place of the text input: holding records from
 * the microphone into the cache file record.m4a, releasing hands the recording on.
 */
public class RecordButton extends AppCompatButton {
    private MediaRecorder mRecorder;
    private OnRecordedListener mListener;

    public interface OnRecordedListener {
        void onRecorded(File file);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordedListener(OnRecordedListener listener) {
        mListener = listener;
    }

    private File file() {
        return new File(getContext().getCacheDir(), "record.m4a");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            stop(event.getActionMasked() == MotionEvent.ACTION_UP);
        }
        // Consumes every event, so the UP or CANCEL of the same gesture arrives here.
        return true;
    }

    private void start() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Requests the microphone and records nothing this time; the context must be an
            // Activity for the cast. A hold after the grant records.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The order is needed: MediaRecorder wants source, then output format, then encoder and
        // file, before prepare.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(file().getPath());
        try {
            mRecorder.prepare();
            mRecorder.start();
            setText("松开 发送");
        } catch (IOException | RuntimeException e) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /** Ends the recording; a released hold sends it, a cancelled or too short one does not. */
    private void stop(boolean send) {
        // Nothing is recording, because permission was missing or starting failed.
        if (mRecorder == null) {
            return;
        }
        setText("按住 说话");
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        if (send && mListener != null) {
            mListener.onRecorded(file());
        }
    }
}
