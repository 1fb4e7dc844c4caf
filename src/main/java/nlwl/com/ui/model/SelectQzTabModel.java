/*
 * Carries a status code, a message and a list of named categories, each holding named child tags
 * with a per-tag checked flag.
 */
package nlwl.com.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer of the help-request tag categories; fields named as the JSON names them, read by
 * Gson.
 */
public class SelectQzTabModel implements Serializable {
    public int code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {
        public String name;
        public List<ChildrenDTO> children;

        public static class ChildrenDTO implements Serializable {
            public String name;
            /**
             * Defaults to false; being public and mutable, it can hold a selection state set after
             * the answer is read.
             */
            public boolean isCheck;
        }
    }
}
