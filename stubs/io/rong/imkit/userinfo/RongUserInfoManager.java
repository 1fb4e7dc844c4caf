// Stand-in for RongCloud IM kit: the user-info cache, filled by the app's provider.
package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // The isCacheUserInfo flag is ignored in this stub, so getUserInfo always keeps in memory
        // whatever the provider returns, unlike RongCloud's kit, where this flag decides whether
        // fetched user info is cached.
        this.provider = provider;
    }

    /** The cached user; on a miss the provider is asked, and it may fill the cache later. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info == null && provider != null && userId != null) {
            info = provider.getUserInfo(userId);
            if (info != null) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info != null) {
            cache.put(info.getUserId(), info);
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
