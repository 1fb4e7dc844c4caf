/*
 * Holds one option in a filter panel: its shown text, its id and whether it is picked, with the
 * picked flag changing in place.
 */
package nlwl.com.ui.shoppingmall.model;

/**
 * 筛选面板里的一个选项（品牌、省、市）：显示文字、id 和选中状态
 */
public class ScreenModel {

    public boolean select;
    public String content;
    public String id;

    /**
     * All three values are required; for example, new ScreenModel(false, name, id) builds an
     * option shown unpicked.
     */
    public ScreenModel(boolean select, String content, String id) {
        this.select = select;
        this.content = content;
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
