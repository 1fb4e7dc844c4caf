/*
 * Sends a tap on a home banner slide to a screen chosen by the tapped advert's type. It reads the
 * advert list from the fragment, which it reaches through the network callback that built the
 * banner. Type 1 opens the invite-friends screen. Type 3 opens the essay web screen with optional
 * video and title extras. Any other type records the advert and opens the general web page.
 */
package nlwl.com.ui.fragment;

import android.content.Intent;

import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;

import com.youth.banner.listener.OnBannerListener;
class RefuelHomeBannerListener implements OnBannerListener {

    final RefuelHomeCallBack owner;

    RefuelHomeBannerListener(RefuelHomeCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner position indexes fragment.adverts directly. This works because the callback
        // builds one slide per advert in list order, so position 2 is the third advert.
        if (owner.fragment.adverts.get(position).getType() == 1) {
            Intent intent = new Intent(owner.fragment.mActivity, InviteFriendsActivity.class);
            owner.fragment.mActivity.startActivity(intent);
        } else if (owner.fragment.adverts.get(position).getType() == 3) {
            Intent intent = new Intent(owner.fragment.mActivity, TruckFriendEssayWebActivity.class);
            if (owner.fragment.adverts.get(position).getFirstFrame() != null) {
                intent.putExtra("videoImg", owner.fragment.adverts.get(position).getFirstFrame());
            }
            if (owner.fragment.adverts.get(position).getVideoUrl() != null) {
                intent.putExtra("videoUrl", owner.fragment.adverts.get(position).getVideoUrl());
            }
            // The empty-string prefix turns a null URL into the text "null" instead of leaving the
            // extra out.
            intent.putExtra("url", "" + owner.fragment.adverts.get(position).getUrl());
            if (owner.fragment.adverts.get(position).getArticleTitle() != null) {
                intent.putExtra("title", owner.fragment.adverts.get(position).getArticleTitle());
            }
            owner.fragment.mActivity.startActivity(intent);
        } else {
            // The advert id is passed to advertRecord before the page opens. Only this branch
            // reports it; types 1 and 3 open without a record.
            owner.fragment.advertRecord(owner.fragment.adverts.get(position).get_id());
            Intent intent = new Intent(owner.fragment.mActivity, WebActivity.class);
            intent.putExtra("url", owner.fragment.adverts.get(position).getUrl());
            intent.putExtra("title", "广告");
            owner.fragment.mActivity.startActivity(intent);
        }
    }
}
