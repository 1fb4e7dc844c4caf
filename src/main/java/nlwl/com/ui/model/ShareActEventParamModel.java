/*
 * Holds a server answer carrying an export image, whose background link is nested, and a stream
 * code id.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ShareActEventParamModel implements Serializable {
    public ExportImageData exportImage;
    public String actStreamCodeId;

    public static class ExportImageData implements Serializable {
        public String bgUrl;
    }
}
