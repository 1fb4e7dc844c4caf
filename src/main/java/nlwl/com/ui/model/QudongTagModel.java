/*
 * Pairs a name with a selecter flag, filled by either constructor or the setters; the no-argument
 * form leaves name null and the flag false.
 */
package nlwl.com.ui.model;

public class QudongTagModel {
    public String name;
    public boolean selecter;


    public String getName() {
        return name;
    }

    public boolean isSelecter() {
        return selecter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public QudongTagModel() {
    }

    public QudongTagModel(String name, boolean selecter) {
        this.name = name;
        this.selecter = selecter;
    }


}
