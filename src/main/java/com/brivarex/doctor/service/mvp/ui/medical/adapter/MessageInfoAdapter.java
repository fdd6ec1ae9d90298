/*
 * Binds consultation messages to one chat row. It aligns the text to the end for the doctor's
 * answer types and to the start otherwise, swaps the text for an image on picture messages, and
 * turns a voice message into a tap-to-play label. One MediaPlayer is shared by the whole adapter,
 * and each play releases the previous one first.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.List;

/**
 * The chat of a consultation: the doctor's answers on the right, the patient's messages on the left;
 * a picture message shows its image, a voice message plays on tap.
 */
public class MessageInfoAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * The player last started; it is replaced on every play.
     */
    private MediaPlayer mPlayer;

    public MessageInfoAdapter(List<MessageInfo> data) {
        super(R.layout.item_consult_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        // Only ANS and APPEND_ANS count as the doctor's messages; any other type is drawn as the
        // patient's.
        boolean byDoctor = item.getType() == Constants.ConsultMsgType.ANS || item.getType() == Constants.ConsultMsgType.APPEND_ANS;
        boolean picture = item.getMsg_type() == Constants.MsgType.IMAGE;
        boolean voice = item.getMsg_type() == Constants.MsgType.AUDIO;
        TextView content = helper.getView(R.id.tv_msg_content);
        // Gravity is set on every bind, because a recycled row could otherwise keep the alignment
        // of the message it showed before.
        content.setGravity(byDoctor ? Gravity.END : Gravity.START);
        // setGone(id, true) means visible, so a picture row hides the text view and shows the
        // image view, and other rows do the reverse.
        helper.setText(R.id.tv_msg_content, voice ? "[语音] 点击播放" : item.getContent())
                .setGone(R.id.tv_msg_content, !picture)
                .setGone(R.id.iv_msg_pic, picture);
        if (picture) {
            Glide.with(mContext).load(item.getContent()).into((ImageView) helper.getView(R.id.iv_msg_pic));
        }
        // Non-voice rows clear the listener, so a recycled row that once held a voice message no
        // longer plays on tap.
        content.setOnClickListener(voice ? v -> play(item.getContent()) : null);
    }

    /** Plays a voice message from its url, in place of the one playing. */
    private void play(String url) {
        // Releasing first means only one voice message plays at a time.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(url);
            // prepareAsync returns at once, and playback starts in the prepared callback.
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtils.showShort("语音无法播放");
        }
    }
}
