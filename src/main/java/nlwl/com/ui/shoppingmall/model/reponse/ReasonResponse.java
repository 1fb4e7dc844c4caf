/*
 * A list of DataDTO reasons, each with a text, an int id and a select flag, sits alongside the
 * status code and message.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer: the refund reasons to choose from; fields named as the JSON names them. The
 * select flag is the list's own single choice.
 */
public class ReasonResponse implements Serializable {
    public int code;
    public List<DataDTO> data;
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO implements Serializable {
        public String text;
        public int id;
        public boolean select;

        /**
         * The empty constructor allows building an item field by field, while the two-argument one
         * sets text and id together; both leave select false.
         */
        public DataDTO() {
        }

        public DataDTO(String text, int id) {
            this.text = text;
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Setting one item does not clear the others, so keeping a single choice is up to the
         * caller.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
