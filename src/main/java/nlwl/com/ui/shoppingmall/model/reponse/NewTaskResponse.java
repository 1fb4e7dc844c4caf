/*
 * Holds four text values, name, type, cardNum and jyz, built in one step. The only constructor
 * takes all four, so there is no no-arg constructor. Each setter later overwrites one field
 * without checks, nulls included.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

import java.io.Serializable;

public class NewTaskResponse implements Serializable {

    public String name;
    public String type;
    public String cardNum;
    public String jyz;


    public NewTaskResponse(String name, String type, String cardNum, String jyz) {
        this.name = name;
        this.type = type;
        this.cardNum = cardNum;
        this.jyz = jyz;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getJyz() {
        return jyz;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setJyz(String jyz) {
        this.jyz = jyz;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
