/*
 * Holds a response envelope made of an int code, a message string and one DataDTO for a version
 * entry. The entry carries version text, a numeric version, a status, a download link, a
 * description, platform and product types, two time values and a delete flag. Both classes are
 * plain Serializable holders whose getters return exactly what the public fields or setters last
 * stored, with no checks or conversions.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

public class NewVersionModel implements Serializable {

    public int code;
    /**
     * Null until setData is called or the field is written directly, so callers should check it
     * before reading any version field.
     */
    public DataDTO data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO implements Serializable{

        public String _id;
        /**
         * The version is held twice, as the version String and as the versionNum double. Nothing
         * here derives one from the other, so they can disagree if only one is set.
         */
        public String version;
        public int status;
        public String downloadLink;
        public String describe;
        public double versionNum;
        public int platformType;
        public int productType;
        /**
         * createdTime and updatedTime are ints, so they are limited to the int range, at most
         * 2147483647, and they read 0 when unset.
         */
        public int createdTime;
        public int updatedTime;
        public int delete;

        public String get_id() {
            return _id;
        }

        public String getVersion() {
            return version;
        }

        public int getStatus() {
            return status;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public String getDescribe() {
            return describe;
        }

        public double getVersionNum() {
            return versionNum;
        }

        public int getPlatformType() {
            return platformType;
        }

        public int getProductType() {
            return productType;
        }

        public int getCreatedTime() {
            return createdTime;
        }

        public int getUpdatedTime() {
            return updatedTime;
        }

        public int getDelete() {
            return delete;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDownloadLink(String downloadLink) {
            this.downloadLink = downloadLink;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setVersionNum(double versionNum) {
            this.versionNum = versionNum;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setCreatedTime(int createdTime) {
            this.createdTime = createdTime;
        }

        public void setUpdatedTime(int updatedTime) {
            this.updatedTime = updatedTime;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }
    }
}
