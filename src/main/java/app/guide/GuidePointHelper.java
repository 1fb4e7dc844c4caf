/*
 * Sets up a horizontal row of guide indicator points. getGuideType reads the stored type string
 * from shared preferences and maps it to a number. setupGuideList passes that number, with a
 * position derived from the current step, to a new GuidePointAdapter. Nothing is set up when the
 * stored type is missing or unmapped.
 */
package app.guide;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.activity.shopmsgguide.adapter.GuidePointAdapter;
import nlwl.com.ui.utils.SharedPreferencesUtils;

/**
 * 引导页指示点辅助类
 */
public class GuidePointHelper {
    
    /**
     * 根据当前步骤设置横向指示点列表
     * 
     * @param context   上下文
     * @param recyclerView  RecyclerView
     * @param number  当前步骤
     */
    public static void setupGuideList(Context context,
            RecyclerView recyclerView, int number) {
        // getGuideType gives -1 for a null context or a missing or unmapped type, and then the
        // RecyclerView is left as it is.
        int type = getGuideType(context);
        if (type == -1) {
            return;
        }
        // Steps 1 and 2 pass themselves as the second adapter argument; steps 3, 4 and 5 pass type
        // minus 2, type minus 1 and type; steps 6 to 8, 11 and 12 pass 3; steps 9 and 10 pass 4.
        // Any other step leaves the RecyclerView untouched. For type 7, step 3 gives 5 and step 5
        // gives 7; for type 6, step 3 gives 4.
        switch (number) {
            case 1:
                // Each case installs a new horizontal, non-reversed layout manager before setting
                // its adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                GuidePointAdapter pointAdapter = new GuidePointAdapter(type, 1);
                recyclerView.setAdapter(pointAdapter);
                break;
            case 2:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                GuidePointAdapter pointAdapter2 = new GuidePointAdapter(type, 2);
                recyclerView.setAdapter(pointAdapter2);
                break;
            case 3:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                GuidePointAdapter pointAdapter3 = new GuidePointAdapter(type, type - 2);
                recyclerView.setAdapter(pointAdapter3);
                break;
            case 4:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                GuidePointAdapter pointAdapter4 = new GuidePointAdapter(type, type - 1);
                recyclerView.setAdapter(pointAdapter4);
                break;
            case 5:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                GuidePointAdapter pointAdapter5 = new GuidePointAdapter(type, type);
                recyclerView.setAdapter(pointAdapter5);
                break;
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                GuidePointAdapter pointAdapter6 = new GuidePointAdapter(type, 3);
                recyclerView.setAdapter(pointAdapter6);
                break;
            case 9:
            case 10:
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                GuidePointAdapter pointAdapter7 = new GuidePointAdapter(type, 4);
                recyclerView.setAdapter(pointAdapter7);
                break;
        }
    }

    /**
     * 获取指示点总数，类型为空或未知时返回 -1
     */
    public static int getGuideType(Context context) {
        if (context == null) return -1;
        String typeStr = SharedPreferencesUtils.getInstances(context).getString("type");
        if (TextUtils.isEmpty(typeStr)) {
            return -1;
        }
        String type = "-1";
        // First pass: stored 2, 3, 4, 5 and 7 become 1 to 5 in that order; any other value keeps
        // -1.
        switch (typeStr) {
            case "2":
                type = "1";
                break;
            case "3":
                type = "2";
                break;
            case "4":
                type = "3";
                break;
            case "5":
                type = "4";
                break;
            case "7":
                type = "5";
                break;
        }

        // Second pass: 1 and 2 become 7, 3 to 5 become 6, and -1 is left as it is, so only 7, 6 or
        // -1 can be returned; e.g. stored 4 goes to 3 and then to 6.
        switch (type) {
            case "1":
            case "2":
                type = "7";
                break;
            case "3":
            case "4":
            case "5":
                type = "6";
                break;
        }
        // type is always one of the fixed strings above here, so parseInt always gets a valid
        // number.
        return Integer.parseInt(type);
    }
}
