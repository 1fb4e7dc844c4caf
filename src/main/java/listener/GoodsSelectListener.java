/*
 * Hands a tapped membership package to the host screen, with a separate method for each of the two
 * package types, driver and shop.
 */
package listener;

import nlwl.com.ui.shoppingmall.model.reponse.NewMemberResponse;

/**
 * A membership package was tapped in the driver (user) or shop package grid.
 */
public interface GoodsSelectListener {
    void selectItem_user(NewMemberResponse.DataDTO.UserCarDTO.GoodsVOSDTO item);

    void selectItem_shop(NewMemberResponse.DataDTO.ShopDTO.GoodsVOSDTO item);
}
