/*
 * Carries one image's name, id and URL, and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the three strings in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order to rebuild a copy.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageDownloadModel implements Parcelable {

    /**
     * Any of the three strings may be null, since Parcel string writes and reads carry null
     * through.
     */
    public String imageName;
    public String imageId;
    public String imageUrl;

    public ImageDownloadModel() {
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.imageName);
        parcel.writeString(this.imageId);
        parcel.writeString(this.imageUrl);
    }

    public ImageDownloadModel(String imageName, String imageId, String imageUrl) {
        this.imageName = imageName;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
    }

    public ImageDownloadModel(Parcel parcel) {
        this.imageName = parcel.readString();
        this.imageId = parcel.readString();
        this.imageUrl = parcel.readString();
    }

    public static final Creator<ImageDownloadModel> CREATOR = new Creator<ImageDownloadModel>() {

        @Override
        public ImageDownloadModel createFromParcel(Parcel parcel) {
            return new ImageDownloadModel(parcel);
        }

        @Override
        public ImageDownloadModel[] newArray(int i) {
            return new ImageDownloadModel[i];
        }
    };

}
