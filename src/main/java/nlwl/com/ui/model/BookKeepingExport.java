/*
 * Holds one string, data, read through getData; it stays null until assigned.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class BookKeepingExport implements Serializable {
    public String data;

    public String getData() {
        return data;
    }
}
