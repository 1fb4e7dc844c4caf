/*
 * Adds a boolean data flag, read by isData, to BaseResponse; when unset, it reads false.
 */
package nlwl.com.ui.shoppingmall.model.reponse;

public class AddCategorySuccessResponse extends BaseResponse {

    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
