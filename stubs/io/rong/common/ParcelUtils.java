// Stand-in for RongCloud IM SDK: nullable reads and writes of parcel fields.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value != null ? 1 : 0);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, int value) {
        out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value != null ? 1 : 0);
        if (value != null) {
            out.writeParcelable(value, 0);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() != 1) {
            return null;
        }
        Parcelable p = in.readParcelable(cls.getClassLoader());
        return cls.isInstance(p) ? cls.cast(p) : null;
    }
}
