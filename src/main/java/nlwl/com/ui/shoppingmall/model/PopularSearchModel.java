/*
 * Maps the hot-search reply, a plain list of words.
 */
package nlwl.com.ui.shoppingmall.model;

import java.util.List;

/**
 * 热门搜索词，显示在首页的滚动条里
 */
public class PopularSearchModel {

    public int code;
    public String msg;
    /**
     * ShopMainFragment passes this list straight to SimpleMF; a null list leaves the marquee as it
     * was.
     */
    public List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
