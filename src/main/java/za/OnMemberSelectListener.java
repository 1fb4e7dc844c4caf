/*
 * Single callback receiving the chosen package's data object.
 */
package za;

import nlwl.com.ui.shoppingmall.model.reponse.MemberResponse;

/**
 * A membership package was picked in the member centre.
 */
public interface OnMemberSelectListener {
    void onMemberSelect(MemberResponse.DataDTO dataDTO);
}
