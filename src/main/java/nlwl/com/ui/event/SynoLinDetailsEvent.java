/*
 * Holds an event payload: an id, an optional list of ids, edit, share and first-add flags, a list
 * position and a type. It can also be passed through an Android Parcel. Fields are public and also
 * have accessors. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel is read back strictly in sequence.
 */
package nlwl.com.ui.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SynoLinDetailsEvent implements Parcelable {

    /**
     * 是否显示编辑
     */
    public boolean showEdit;

    /**
     * 是否显示分享
     */
    public boolean showShare;

    public boolean firstAdd;

    public int position;

    public int type;

    public List<String> ids;
    public String id;

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isFirstAdd() {
        return firstAdd;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setFirstAdd(boolean firstAdd) {
        this.firstAdd = firstAdd;
    }

    @Override
    public String toString() {
        return "SynoLinDetailsEvent{" +
                "showEdit=" + showEdit +
                ", showShare=" + showShare +
                ", firstAdd=" + firstAdd +
                ", position=" + position +
                ", ids=" + ids +
                ", id='" + id + '\'' +
                '}';
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }

    public String getId() {
        return id;
    }

    /**
     * With this constructor the three flags stay false, position stays 0, and ids stays null until
     * a setter or a direct field write fills them.
     */
    public SynoLinDetailsEvent(String id) {
        this.id = id;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    /**
     * Sets the id and both display flags; firstAdd, position and ids keep their defaults.
     */
    public SynoLinDetailsEvent(String id, boolean showEdit, boolean showShare) {
        this.showEdit = showEdit;
        this.showShare = showShare;
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.showEdit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        // A null ids list is written as a null marker, and createStringArrayList gives null back
        // rather than an empty list.
        dest.writeStringList(this.ids);
        dest.writeString(this.id);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; changing the order on only
     * one side shifts every later read.
     */
    public SynoLinDetailsEvent(Parcel in) {
        this.showEdit = in.readByte() != 0;
        this.showShare = in.readByte() != 0;
        this.firstAdd = in.readByte() != 0;
        this.position = in.readInt();
        this.ids = in.createStringArrayList();
        this.id = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the Parcel
     * constructor and makes typed arrays.
     */
    public static final Parcelable.Creator<SynoLinDetailsEvent> CREATOR = new Parcelable.Creator<SynoLinDetailsEvent>() {
        @Override
        public SynoLinDetailsEvent createFromParcel(Parcel source) {
            return new SynoLinDetailsEvent(source);
        }

        @Override
        public SynoLinDetailsEvent[] newArray(int size) {
            return new SynoLinDetailsEvent[size];
        }
    };
}
