/*
 * Holds seven String details of a contact and a shop. The only constructor sets all seven at once,
 * and getters and setters then read or replace them one field at a time. toString renders all
 * seven in declaration order.
 */
package nlwl.com.ui.model.bean;

/**
 * Unlike the neighbouring model classes, it is not Serializable and has no no-argument
 * constructor, so code that needs either cannot use it as is.
 */
public class UserConstant {
    /*联系人*/
    public String contacts;
    /*手机号一*/
    public String mobile1;
    /*手机号二*/
    public String mobile2;
    /*店名*/
    public String shop_name;
    /*店铺照片*/
    public String shop_photo;
    /*店铺地址*/
    public String shop_address;
    /*店铺描述*/
    public String shop_describe;

    /**
     * All seven parameters are Strings, so passing them in the wrong order compiles without error.
     * The order is contacts, mobile1, mobile2, shop_name, shop_photo, shop_address, shop_describe,
     * and null is accepted for any of them.
     */
    public UserConstant(String contacts, String mobile1, String mobile2, String shop_name, String shop_photo, String shop_address, String shop_describe) {
        this.contacts = contacts;
        this.mobile1 = mobile1;
        this.mobile2 = mobile2;
        this.shop_name = shop_name;
        this.shop_photo = shop_photo;
        this.shop_address = shop_address;
        this.shop_describe = shop_describe;
    }

    public String getContacts() {
        return contacts;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getShop_describe() {
        return shop_describe;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_photo() {
        return shop_photo;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public void setMobile2(String mobile2) {
        this.mobile2 = mobile2;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public void setShop_describe(String shop_describe) {
        this.shop_describe = shop_describe;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_photo(String shop_photo) {
        this.shop_photo = shop_photo;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'. For example,
        // contacts "A" with every other field null gives UserConstant{contacts='A',
        // mobile1='null', ...}.
        return "UserConstant{" +
                "contacts='" + contacts + '\'' +
                ", mobile1='" + mobile1 + '\'' +
                ", mobile2='" + mobile2 + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", shop_photo='" + shop_photo + '\'' +
                ", shop_address='" + shop_address + '\'' +
                ", shop_describe='" + shop_describe + '\'' +
                '}';
    }
}
