/*
 * Stand-in for the customised NIM UI kit's chat-room attributes (no registry serves that kit):
 * the room that ComNetworkData.getNimInfo answers with, and the user's props shown beside the
 * user's messages. Handed to ChatRoomMessageFragment as its "attribute" argument.
 */
package com.netease.nim.uikit.business.chatroom.module;

import android.os.Parcel;
import android.os.Parcelable;

public class NimArrtiEntity implements Parcelable {
    private String roomId;
    private NimUserProps props;

    public NimArrtiEntity() {
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public NimUserProps getProps() {
        return props;
    }

    public void setProps(NimUserProps props) {
        this.props = props;
    }

    protected NimArrtiEntity(Parcel in) {
        roomId = in.readString();
        if (in.readInt() == 1) {
            props = new NimUserProps();
            props.setTag(in.readInt());
            props.setTagName(in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomId);
        dest.writeInt(props == null ? 0 : 1);
        if (props != null) {
            dest.writeInt(props.getTag());
            dest.writeString(props.getTagName());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NimArrtiEntity> CREATOR = new Creator<NimArrtiEntity>() {
        @Override
        public NimArrtiEntity createFromParcel(Parcel in) {
            return new NimArrtiEntity(in);
        }

        @Override
        public NimArrtiEntity[] newArray(int size) {
            return new NimArrtiEntity[size];
        }
    };
}
