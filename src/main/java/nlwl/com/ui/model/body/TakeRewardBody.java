/*
 * Two strings, appSource and rewardId, both null until set.
 */
package nlwl.com.ui.model.body;

/**
 * Claim a reward.
 */
public class TakeRewardBody {
    public String appSource;
    public String rewardId;
}
