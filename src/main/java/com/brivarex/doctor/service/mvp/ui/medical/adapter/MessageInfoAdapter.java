package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The chat of a consultation: the doctor's answers on the right, the patient's messages on the left;
 * a picture message shows its image.
 */
public class MessageInfoAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public MessageInfoAdapter(List<MessageInfo> data) {
        super(R.layout.item_consult_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        boolean byDoctor = item.getType() == Constants.ConsultMsgType.ANS || item.getType() == Constants.ConsultMsgType.APPEND_ANS;
        boolean picture = item.getMsg_type() == Constants.MsgType.IMAGE;
        TextView content = helper.getView(R.id.tv_msg_content);
        content.setGravity(byDoctor ? Gravity.END : Gravity.START);
        helper.setText(R.id.tv_msg_content, picture ? "[图片]" : item.getContent())
                .setGone(R.id.iv_msg_pic, picture);
        if (picture) {
            Glide.with(mContext).load(item.getContent()).into((ImageView) helper.getView(R.id.iv_msg_pic));
        }
    }
}
