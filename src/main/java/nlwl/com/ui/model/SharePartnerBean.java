/*
 * Describes one share sent by the server: title, thumbnail, web link, scene, platform and type
 * numbers, image, module, module source and share number. Every field is public and only getters
 * are given, so values arrive through deserialization or direct field writes.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class SharePartnerBean implements Serializable {
    public String share_title;
    public String thumb_image;
    public String share_weburl;
    public String scene_id;
    /**
     * Platform code kept as the raw int the server sends; nothing here maps it to a name.
     */
    public int share_platform;
    public String image;
    public String module_source;
    public String share_no;
    public String module;
    public int share_type;

    public String getShare_title() {
        return share_title;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public String getShare_weburl() {
        return share_weburl;
    }

    public String getScene_id() {
        return scene_id;
    }

    public int getShare_platform() {
        return share_platform;
    }

    public String getImage() {
        return image;
    }

    public String getModule_source() {
        return module_source;
    }

    public String getShare_no() {
        return share_no;
    }

    public String getModule() {
        return module;
    }

    public int getShare_type() {
        return share_type;
    }
}
