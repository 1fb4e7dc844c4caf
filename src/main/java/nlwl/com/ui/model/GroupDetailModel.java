/*
 * Holds a group-detail reply: code, msg and a DataBean carrying a member list, an image path,
 * rules and resume text. Each member is a MemberListBean that is both Serializable and Parcelable,
 * so it can be passed between Android components either way. writeToParcel writes its four strings
 * in one fixed order and CREATOR reads them back in that same order, so the two must always be
 * changed together.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; fields named as the JSON names them.
 */
public class GroupDetailModel implements Serializable {
    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public List<MemberListBean> memberList;
        public String groupDetailImg;
        public String rules;
        public String resume;

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public String getGroupDetailImg() {
            return groupDetailImg;
        }

        public String getRules() {
            return rules;
        }

        public String getResume() {
            return resume;
        }

        public static class MemberListBean implements Serializable, Parcelable {
            /**
             * Rebuilds a member by reading nickName, headImg, userId and level in the order
             * writeToParcel wrote them; a Parcel stores no field names, so reading out of order
             * would put each string into the wrong field.
             */
            public static final Creator<MemberListBean> CREATOR = new Creator<MemberListBean>() {
                @Override
                public MemberListBean createFromParcel(Parcel in) {
                    MemberListBean bean = new MemberListBean();
                    bean.nickName = in.readString();
                    bean.headImg = in.readString();
                    bean.userId = in.readString();
                    bean.level = in.readString();
                    return bean;
                }

                @Override
                public MemberListBean[] newArray(int size) {
                    return new MemberListBean[size];
                }
            };

            public String nickName;
            public String headImg;
            public String userId;
            public String level;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUserId() {
                return userId;
            }

            public String getLevel() {
                return level;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the four strings in the order CREATOR reads them; a new field must be added
             * at the same position in both methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(nickName);
                dest.writeString(headImg);
                dest.writeString(userId);
                dest.writeString(level);
            }
        }
    }
}
