/*
 * Holds one chat message of a consultation and parcels it between Android components. There are no
 * setters, so the fields are filled only by the Parcel constructor or from outside the class.
 * writeToParcel and the Parcel constructor both use the order id, type, msg_type, content,
 * created_at. type and msg_type are both ints, so swapping them would raise no error but would mix
 * up the sender with the media kind.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chat message of a consultation: type is a Constants.ConsultMsgType (who wrote it), msg_type a
 * Constants.MsgType (text, image, audio); content is the text or the file's url.
 */
public class MessageInfo implements Parcelable {
    private int id;
    private int type;
    private int msg_type;
    private String content;
    private String created_at;

    public MessageInfo() {
    }

    /**
     * Mirrors writeToParcel field for field; content and created_at come back null if they were
     * written as null.
     */
    protected MessageInfo(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        msg_type = in.readInt();
        content = in.readString();
        created_at = in.readString();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(msg_type);
        dest.writeString(content);
        dest.writeString(created_at);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel in) {
            return new MessageInfo(in);
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };
}
