/*
 * Content for a share: title, text, image and link. All are strings and read-only after parsing.
 * There is no code or msg, so this is the payload itself rather than a full answer.
 */
package nlwl.com.ui.model.bean;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShareShowBean implements Serializable {
    public String title;
    public String content;
    public String image;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
