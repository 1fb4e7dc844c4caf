/*
 * Carries recruitment detail settings between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, because a Parcel
 * stores values by position and not by name. CREATOR rebuilds instances through that constructor.
 */
package nlwl.com.ui.args;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecruitDetailsArg implements Parcelable {
    public boolean enabled;
    public int recruitType;
    public String title;
    public boolean pinned;
    public boolean favorite;
    public int count;
    public List<String> tags;

    public RecruitDetailsArg() {

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRecruitType(int recruitType) {
        this.recruitType = recruitType;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getRecruitType() {
        return recruitType;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean getPinned() {
        return pinned;
    }

    public boolean getFavorite() {
        return favorite;
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recruitType);
        dest.writeString(this.title);
        // Booleans travel as single bytes, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeStringList(this.tags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: type, title, pinned, favorite,
     * count, tags. A new field has to go in at the same place in both methods.
     */
    public RecruitDetailsArg(Parcel in) {
        this.recruitType = in.readInt();
        this.title = in.readString();
        this.pinned = in.readByte() != 0;
        this.favorite = in.readByte() != 0;
        this.count = in.readInt();
        this.tags = in.createStringArrayList();
    }

    /**
     * The Parcelable contract requires this field. newArray only allocates a typed array of the
     * given size with null entries.
     */
    public static final Creator<RecruitDetailsArg> CREATOR = new Creator<RecruitDetailsArg>() {
        @Override
        public RecruitDetailsArg createFromParcel(Parcel source) {
            return new RecruitDetailsArg(source);
        }

        @Override
        public RecruitDetailsArg[] newArray(int size) {
            return new RecruitDetailsArg[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getCount() {
        return count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
