// Stand-in for RongCloud IM SDK: the body of a message whose type isn't registered.
package io.rong.imlib.model;

import android.os.Parcel;

public class UnknownMessage extends MessageContent {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<UnknownMessage> CREATOR = new Creator<UnknownMessage>() {
        @Override
        public UnknownMessage createFromParcel(Parcel in) {
            return new UnknownMessage();
        }

        @Override
        public UnknownMessage[] newArray(int size) {
            return new UnknownMessage[size];
        }
    };
}
