/*
 * Shows one level card: it gets the level index from the fragment arguments, fetches the user's
 * growth data with a POST that carries the stored login key, and draws the matching list entry as
 * reached, current or locked, with a progress bar. newInstance stores the index. onCreateView
 * binds the views, reads the index back and starts the request. The response callback calls
 * bindLevel, which finishes with applyLevelStyle. The views and position must be set before the
 * response arrives, and the order of steps in onCreateView makes sure of that.
 */
package nlwl.com.ui.activity.CardCurrencyDev;

import nlwl.com.ui.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.youth.banner.util.LogUtils;

import nlwl.com.ui.shoppingmall.model.reponse.GrowUpResponse;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class LevelFragment extends Fragment {

    public TextView levelText, titleText, expText, remainText;
    public ImageView levelIcon;
    public ProgressBar progressBar;
    public RelativeLayout levelBackground;
    public TextView currentBadge;


    public View rootView;

    /**
     * Stores the index under "type", where onCreateView reads it back as position. onCreateView
     * calls getArguments without a null check, so the fragment must be created through this
     * factory.
     */
    public static LevelFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        LevelFragment fragment = new LevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int position;
    /**
     * These are filled from the response in bindLevel. The starting values 0 and 1 last only until
     * the first successful response.
     */
    public int currentExp = 0;
    public int currentLevel = 1;
    /**
     * This is the entry of the response list at index position. A null entry skips every text,
     * progress and style update in bindLevel, though the badge is still set.
     */
    public GrowUpResponse.DataDTO.ListDTO levelItem;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up before loadUserData runs, so bindLevel, called later from the
        // network callback, finds them already assigned.
        rootView = inflater.inflate(R.layout.fragment_level, container, false);
        levelText = rootView.findViewById(R.id.level_text);
        titleText = rootView.findViewById(R.id.title_text_b0d);
        TextView titleLabel = rootView.findViewById(R.id.title_label);
        expText = rootView.findViewById(R.id.exp_text);
        remainText = rootView.findViewById(R.id.remain_text);
        levelIcon = rootView.findViewById(R.id.level_icon);
        progressBar = rootView.findViewById(R.id.progressBar);
        levelBackground = rootView.findViewById(R.id.container_527);
        currentBadge = rootView.findViewById(R.id.current_badge);

        Bundle args = getArguments();

        position = args.getInt("type"); // 0到9，对应1-10级（按顺序）

        // The request starts only after position is read, because bindLevel uses position both to
        // pick the list entry and to decide the badge.
        loadUserData();

        return rootView;

    }

    /**
     * Reads the current experience and level from the response, picks the list entry at position
     * and fills the card. The list must hold at least position + 1 entries, or get throws
     * IndexOutOfBoundsException. The branches below are tested in order, so the first match wins.
     */
    public final void bindLevel(GrowUpResponse response) {
        currentExp = response.getData().getCurrentSuffer();
        levelItem = response.getData().getList().get(position);
        currentLevel = response.getData().getCurrentLevel();
        // The badge shows only on the card whose level number equals the user's level. For
        // example, position 2 is level 3 and shows the badge when currentLevel is 3.
        if (position + 1 == currentLevel) {
            currentBadge.setVisibility(View.VISIBLE);
        } else {
            currentBadge.setVisibility(View.GONE);
        }
        if (levelItem != null) {

            // This case is checked first. An item of level 1 with exactly 1 experience shows
            // currentExp over the item's upgrade value, as "1/<upgrade>经验值", and scales the bar by
            // upgrade rather than by LvUtils.getLvNow, even when the user is above level 1.
            if (levelItem.getLevel() == 1 && currentExp == 1) {
                expText.setText(currentExp + "/" + levelItem.getUpgrade() + "经验值");
                remainText.setText("还需要" + (LvUtils.getLvNow(currentLevel) - currentExp) + "经验值");
                progressBar.setMax(levelItem.getUpgrade());
                progressBar.setProgress(currentExp);
            } else if (levelItem.getLevel() < currentLevel) {
                expText.setText(LvUtils.getLvNow(levelItem.getLevel()) + "经验值");
                remainText.setText("已达成");
                progressBar.setMax(levelItem.getUpgrade());
                progressBar.setProgress(levelItem.getUpgrade());
            } else if (levelItem.getLevel() == currentLevel) {
                expText.setText(currentExp + "/" + LvUtils.getLvNow(currentLevel) + "经验值");
                remainText.setText("还需要" + (LvUtils.getLvNow(currentLevel) - currentExp) + "经验值");
                progressBar.setMax(LvUtils.getLvNow(currentLevel));
                progressBar.setProgress(currentExp);
            } else if (levelItem.getLevel() > currentLevel) {
                expText.setText("需要" + LvUtils.getLvNow(levelItem.getLevel()) + "经验值");
                remainText.setText("未解锁");
                progressBar.setMax(levelItem.getUpgrade());
                progressBar.setProgress(0);
            }

            // The level number is turned into a string to match the cases of applyLevelStyle. A
            // level outside 1 to 10 leaves the label, title, icon and background as they were.
            applyLevelStyle("" + levelItem.getLevel());
        }
    }

    /**
     * With no stored key, the app exits through DataError.exitApp and no request is sent.
     * Otherwise the key is posted to IP.USER_GET and the typed response goes to bindLevel.
     */
    public final void loadUserData() {
        String key = SharedPreferencesUtils.getInstances(getActivity()).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(getActivity());
            return;
        }
        OkHttpResUtils.post()
                .url(IP.USER_GET)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<GrowUpResponse>() {
                    @Override
                    public void onResponse(GrowUpResponse growUpResponse, int id) {
                        // Only code 0 counts as success. Any other code logs the message and
                        // leaves the card as the layout drew it.
                        if (growUpResponse.getCode() == 0) {
                            bindLevel(growUpResponse);
                        } else {
                            LogUtils.e(growUpResponse.getMsg());
                        }
                    }

                    // A network failure is only logged, so the card keeps whatever it showed
                    // before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                    }
                });

    }


    /**
     * Each case sets the text label, the title, the icon and the background for one level number
     * given as text.
     */
    public final void applyLevelStyle(String level) {
        switch (level) {
            case "1":
                levelText.setText("Level.1");
                titleText.setText("初入江湖");
                levelIcon.setImageResource(R.mipmap.level_000a);
                levelBackground.setBackgroundResource(R.mipmap.level_0007);
                break;
            case "2":
                levelText.setText("Level.2");
                titleText.setText("初露锋芒");
                levelIcon.setImageResource(R.mipmap.level_000c);
                levelBackground.setBackgroundResource(R.mipmap.level_000b);
                break;
            case "3":
                levelText.setText("Level.3");
                titleText.setText("江湖少侠");
                levelIcon.setImageResource(R.mipmap.level_000e);
                levelBackground.setBackgroundResource(R.mipmap.level_000d);
                break;
            case "4":
                levelText.setText("Level.4");
                titleText.setText("江湖大侠");
                levelIcon.setImageResource(R.mipmap.level_0010);
                levelBackground.setBackgroundResource(R.mipmap.level_000f);
                break;
            case "5":
                levelText.setText("Level.5");
                titleText.setText("武林高手");
                levelIcon.setImageResource(R.mipmap.level_0012);
                levelBackground.setBackgroundResource(R.mipmap.level_0011);
                break;
            case "6":
                levelText.setText("Level.6");
                titleText.setText("英雄豪杰");
                levelIcon.setImageResource(R.mipmap.level_0014);
                levelBackground.setBackgroundResource(R.mipmap.level_0013);
                break;
            case "7":
                levelText.setText("Level.7");
                titleText.setText("名震江湖");
                levelIcon.setImageResource(R.mipmap.level_0016);
                levelBackground.setBackgroundResource(R.mipmap.level_0015);
                break;
            case "8":
                levelText.setText("Level.8");
                titleText.setText("一代宗师");
                levelIcon.setImageResource(R.mipmap.level_0018);
                levelBackground.setBackgroundResource(R.mipmap.level_0017);
                break;
            case "9":
                levelText.setText("Level.9");
                titleText.setText("笑傲江湖");
                levelIcon.setImageResource(R.mipmap.level_001a);
                levelBackground.setBackgroundResource(R.mipmap.level_0019);
                break;
            case "10":
                levelText.setText("Level.10");
                titleText.setText("孤独求败");
                levelIcon.setImageResource(R.mipmap.level_0009);
                levelBackground.setBackgroundResource(R.mipmap.level_0008);
                break;
            default:
                break;
        }
    }

}
