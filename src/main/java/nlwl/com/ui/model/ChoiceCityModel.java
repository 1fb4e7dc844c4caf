/*
 * Holds a letter, an int type, a name and a select flag, all with getters and setters. The object
 * can be built empty or filled in one call.
 */
package nlwl.com.ui.model;

import java.io.Serializable;

/**
 * Server answer; fields named as the JSON names them.
 */
public class ChoiceCityModel implements Serializable {
    public String letter;
    public int type;
    public String name;
    public boolean select;

    /**
     * Leaves letter and name null, type 0 and select false.
     */
    public ChoiceCityModel() {
    }

    /**
     * The parameters run type, letter, name, select, which is not the field order of letter then
     * type. Both strings share a type, so passing them swapped compiles and silently stores the
     * name as the letter.
     */
    public ChoiceCityModel(int type, String letter, String name, boolean select) {
        this.type = type;
        this.letter = letter;
        this.name = name;
        this.select = select;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
