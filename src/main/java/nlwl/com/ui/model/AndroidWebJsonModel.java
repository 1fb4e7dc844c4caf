/*
 * A flat holder for a code plus image url, content, url, title and id strings, with no nested
 * type.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class AndroidWebJsonModel implements Serializable {
    /**
     * code and imgUrl have only getters, so they change only through their public fields. The
     * other four strings can also be set.
     */
    public int code;
    public String imgUrl;
    public String content;
    public String url;
    public String title;
    public String id;

    public int getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
