/*
 * Carries twelve string fields (type, id, experience, salary, address, number, companyName,
 * welfare, driverType, carType, repairType, date) and implements Android's Parcelable so the
 * object can be passed through a Parcel. writeToParcel writes the fields in a fixed order. The
 * Parcel constructor reads them back in that same order, and CREATOR calls that constructor when
 * the platform rebuilds the object. Two more constructors build the object empty or from all
 * twelve values, and each field also has a getter and a setter.
 */
package nlwl.com.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecruitmentShareModel implements Parcelable {
    /**
     * The platform finds this static field named CREATOR when it rebuilds the object.
     * createFromParcel hands the work to the Parcel constructor, and newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<RecruitmentShareModel> CREATOR = new Creator<RecruitmentShareModel>() {
        @Override
        public RecruitmentShareModel createFromParcel(Parcel in) {
            return new RecruitmentShareModel(in);
        }

        @Override
        public RecruitmentShareModel[] newArray(int size) {
            return new RecruitmentShareModel[size];
        }
    };
    /**
     * type has no comment of its own, but it is the first value written and the first value read.
     */
    public String type;
    /**
     * id
     */
    public String id;
    /**
     * 年限
     */
    public String experience;
    /**
     * 工资
     */
    public String salary;
    /**
     * 地址
     */
    public String address;
    /**
     * 人数
     */
    public String number;
    /**
     * 公司
     */
    public String companyName;
    /**
     * 福利
     */
    public String welfare;
    /**
     * 类型
     */
    public String driverType;
    /**
     * carType and repairType sit between driverType and date, both in the twelve-argument
     * constructor and in the parcel order.
     */
    public String carType;
    public String repairType;
    /**
     * 日期
     */
    public String date;
    public RecruitmentShareModel() {
    }

    public String getAddress() {
        return address;
    }

    public String getCarType() {
        return carType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDate() {
        return date;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getExperience() {
        return experience;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getRepairType() {
        return repairType;
    }

    public String getSalary() {
        return salary;
    }

    public String getType() {
        return type;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    /**
     * The parameters follow the same order as the parcel layout, from type through date. All of
     * them are Strings, so the compiler will not catch an argument passed in the wrong position.
     */
    public RecruitmentShareModel(String type, String id, String experience, String salary, String address, String number, String companyName, String welfare, String driverType, String carType, String repairType, String date) {
        this.type = type;
        this.id = id;
        this.experience = experience;
        this.salary = salary;
        this.address = address;
        this.number = number;
        this.companyName = companyName;
        this.welfare = welfare;
        this.driverType = driverType;
        this.carType = carType;
        this.repairType = repairType;
        this.date = date;
    }

    /**
     * Each read must mirror writeToParcel one for one. readString gives back null where
     * writeString stored null, so null fields survive the round trip. If a field is added to only
     * one of the two methods, every later value shifts by one place; for example, the salary text
     * would arrive in experience.
     */
    public RecruitmentShareModel(Parcel in) {
        type = in.readString();
        id = in.readString();
        experience = in.readString();
        salary = in.readString();
        address = in.readString();
        number = in.readString();
        companyName = in.readString();
        welfare = in.readString();
        driverType = in.readString();
        carType = in.readString();
        repairType = in.readString();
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
     * flags is not used. The write order here must stay identical to the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(experience);
        dest.writeString(salary);
        dest.writeString(address);
        dest.writeString(number);
        dest.writeString(companyName);
        dest.writeString(welfare);
        dest.writeString(driverType);
        dest.writeString(carType);
        dest.writeString(repairType);
        dest.writeString(date);
    }
}
