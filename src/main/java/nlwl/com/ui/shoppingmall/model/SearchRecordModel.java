/*
 * Wraps a list of search-record strings in a Serializable holder; the list stays null until set
 * and is never copied.
 */
package nlwl.com.ui.shoppingmall.model;

import java.io.Serializable;
import java.util.List;

public class SearchRecordModel implements Serializable {

    public List<String> searchRecords;

    public List<String> getSearchRecords() {
        return searchRecords;
    }

    public void setSearchRecords(List<String> searchRecords) {
        this.searchRecords = searchRecords;
    }
}
