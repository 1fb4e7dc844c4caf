/*
 * Fields are public with getters only; select starts false and changes only by direct assignment.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

/**
 * One entry of the money picker's left list: its name and whether it is the selected one.
 */
public class MoneyMol {

    public String name;
    public boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
