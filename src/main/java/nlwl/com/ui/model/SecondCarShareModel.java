/*
 * Carries eight string fields (brand, id, carType, mali, price, address, imageUrl, date) and
 * implements Android's Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR calls that constructor when the
 * platform rebuilds the object, and also allocates typed arrays. The empty constructor and the
 * eight-argument constructor build the object in code, and each field has a getter and a setter.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SecondCarShareModel implements Parcelable {
    /**
     * createFromParcel hands the work to the Parcel constructor. newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<SecondCarShareModel> CREATOR = new Creator<SecondCarShareModel>() {
        @Override
        public SecondCarShareModel createFromParcel(Parcel in) {
            return new SecondCarShareModel(in);
        }

        @Override
        public SecondCarShareModel[] newArray(int size) {
            return new SecondCarShareModel[size];
        }
    };
    /**
     * 车辆型号
     */
    public String brand;
    /**
     * id
     */
    public String id;
    /**
     * 车辆类型
     */
    public String carType;
    /**
     * mali has no comment of its own. It sits between carType and price in the constructor and in
     * the parcel order.
     */
    public String mali;
    /**
     * 价格
     */
    public String price;
    /**
     * 地址
     */
    public String address;
    /**
     * 图片
     */
    public String imageUrl;
    /**
     * 日期
     */
    public String date;

    public SecondCarShareModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarType() {
        return carType;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMali() {
        return mali;
    }

    public String getPrice() {
        return price;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMali(String mali) {
        this.mali = mali;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The parameter order is brand, id, carType, mali, price, address, imageUrl, date, which is
     * the same as the parcel order. All of them are Strings, so arguments passed in the wrong
     * position still compile.
     */
    public SecondCarShareModel(String brand, String id, String carType, String mali, String price, String address, String imageUrl, String date) {
        this.brand = brand;
        this.id = id;
        this.carType = carType;
        this.mali = mali;
        this.price = price;
        this.address = address;
        this.imageUrl = imageUrl;
        this.date = date;
    }

    /**
     * Each readString must line up with the writeString at the same position in writeToParcel. If
     * a field is added to only one side, for example, the price text would arrive in mali and
     * every later field would shift by one.
     */
    public SecondCarShareModel(Parcel in) {
        brand = in.readString();
        id = in.readString();
        carType = in.readString();
        mali = in.readString();
        price = in.readString();
        address = in.readString();
        imageUrl = in.readString();
        date = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The order here must stay identical to the order of the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeString(id);
        dest.writeString(carType);
        dest.writeString(mali);
        dest.writeString(price);
        dest.writeString(address);
        dest.writeString(imageUrl);
        dest.writeString(date);
    }
}
