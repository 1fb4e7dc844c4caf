/*
 * Sends a banner tap to a screen by advert type when the banner was rebuilt from cached data after
 * a failed request. It reaches the fragment through the cache observer and that observer's network
 * callback. Type 1 opens invite friends. Type 3 opens the essay web screen with an optional first
 * frame, video URL and title. Any other type records the advert id and opens the general web page
 * under a fixed advertisement title.
 */
package nlwl.com.ui.fragment;

import android.content.Intent;

import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;

import com.youth.banner.listener.OnBannerListener;
class RefuelHomeErrorCacheBannerListener implements OnBannerListener {

    final RefuelHomeErrorCacheObserver owner;

    RefuelHomeErrorCacheBannerListener(RefuelHomeErrorCacheObserver owner) {
        this.owner = owner;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // position indexes fragment.adverts, which the cache observer filled as one slide per
        // advert in the same order.
        if (owner.owner.fragment.adverts.get(position).getType() == 1) {
            Intent intent = new Intent(owner.owner.fragment.mActivity, InviteFriendsActivity.class);
            owner.owner.fragment.mActivity.startActivity(intent);
        } else if (owner.owner.fragment.adverts.get(position).getType() == 3) {
            Intent intent = new Intent(owner.owner.fragment.mActivity, TruckFriendEssayWebActivity.class);
            if (owner.owner.fragment.adverts.get(position).getFirstFrame() != null) {
                intent.putExtra("videoImg", owner.owner.fragment.adverts.get(position).getFirstFrame());
            }
            if (owner.owner.fragment.adverts.get(position).getVideoUrl() != null) {
                intent.putExtra("videoUrl", owner.owner.fragment.adverts.get(position).getVideoUrl());
            }
            // The empty-string prefix makes a null URL arrive as "null". The video and title
            // extras above are added only when they are non-null.
            intent.putExtra("url", "" + owner.owner.fragment.adverts.get(position).getUrl());
            if (owner.owner.fragment.adverts.get(position).getArticleTitle() != null) {
                intent.putExtra("title", owner.owner.fragment.adverts.get(position).getArticleTitle());
            }
            owner.owner.fragment.mActivity.startActivity(intent);
        } else {
            // Only this fallback branch calls advertRecord, and it does so before the web page
            // starts.
            owner.owner.fragment.advertRecord(owner.owner.fragment.adverts.get(position).get_id());
            Intent intent = new Intent(owner.owner.fragment.mActivity, WebActivity.class);
            intent.putExtra("url", owner.owner.fragment.adverts.get(position).getUrl());
            // The title is a fixed advertisement label, not the advert's own title.
            intent.putExtra("title", "广告");
            owner.owner.fragment.mActivity.startActivity(intent);
        }
    }
}
