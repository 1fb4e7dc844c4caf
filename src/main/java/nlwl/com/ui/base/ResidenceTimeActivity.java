package nlwl.com.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class ResidenceTimeActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        long time = System.currentTimeMillis();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clickAppraiseType(String appraiseType) {

    }
}
