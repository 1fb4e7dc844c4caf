/*
 * Runs the mall search screen. It prefills the box from the "search" extra and shows up to ten
 * past keywords from the cache as tags. It opens GoodsListActivity when the user presses Enter,
 * taps the search button or taps a tag. Each non-empty keyword is moved to the front of the cached
 * "searchRecords" list, and every search then closes this screen. Tapping the box or its container
 * schedules an 800 ms suggestion list, and the retrieving flag marks whether that list is showing.
 * The keyboard is raised 200 ms after every resume and hidden on pause.
 */
package nlwl.com.ui.shoppingmall;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

import listener.ConfirmDialogListener;
import callback.DelayedCallback;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.TabEntity;
import nlwl.com.ui.shoppingmall.adapter.RetrieveAdapter;
import nlwl.com.ui.shoppingmall.model.SearchRecordModel;
import nlwl.com.ui.shoppingmall.utils.ItemRetrieveDecoration;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DialogHintUtils;

/**
 * Receives clicks for the five view ids that the binding class registers; onClick tells them apart
 * by id.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ed_search)
    public EditText edSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.stl)
    public CommonTabLayout stl;
    @BindView(R.id.iv_clear_record)
    public ImageView ivClearRecord;
    @BindView(R.id.ll_search_record)
    public LinearLayout llSearchRecord;
    @BindView(R.id.tagView)
    public TagContainerLayout tagView;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.rvRetrieve)
    public RecyclerView rvRetrieve;
    @BindView(R.id.ll_retrieve)
    public LinearLayout llRetrieve;

    /**
     * Filled in initData with two label-only entries and handed to stl.
     */
    public ArrayList<CustomTabEntity> tabs = new ArrayList<>();

    /**
     * 是否已经打开了检索界面
     */
    public boolean retrieving = false;
    /**
     * Current search term, set from the intent extra, a tag tap, Enter or the search button;
     * searchGoods reads it and treats null or "" as no keyword.
     */
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because bind looks the fields up by
        // id in it, and initData must come after bind because it uses those fields.
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Uses the same enter and exit animations as finish, so opening and closing look alike.
        overridePendingTransition(nlwl.com.ui.R.anim.search_enter, nlwl.com.ui.R.anim.search_exit);
        initData();
    }


    /**
     * Wires the screen's listeners once per onCreate; the decoration, tags and tabs are all set up
     * here.
     */
    public final void initData() {
        //传入一个参数作为搜索关键字
        keyword = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(keyword)){
            edSearch.setText(keyword);
        }
        // Added only here, since each extra addItemDecoration call would stack another decoration
        // on the list.
        rvRetrieve.addItemDecoration(new ItemRetrieveDecoration());
        //读取是否有搜索记录
        loadSearchRecords();
        //监听编辑框的变化
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tagView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
               // A tap fills the box and keyword with the tag text and searches at once, which
               // also moves that tag to the front of the history and closes this screen.
               if (!TextUtils.isEmpty(text)){
                   edSearch.setText(text);
                   keyword = text;
                   searchGoods();
               }
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

        });

        // Both tabs are text only; the two zeros are passed in place of icon resources.
        tabs.add(new TabEntity("搜商品", 0, 0));
        tabs.add(new TabEntity("搜店铺", 0, 0));
        stl.setTabData(tabs);

        edSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed on both key down and key up by returning true, but the search
                // runs only on ACTION_DOWN, so one press searches once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = edSearch.getText().toString();
                        searchGoods();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_record:
                // On confirm, the cache entry is overwritten with a new SearchRecordModel rather
                // than removed, and loadSearchRecords then redraws the tags from what is stored.
                DialogHintUtils.showAlert(mActivity, "提示", "您确定清空历史记录吗？", "确定", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        //清空搜索记录
                        CacheUtils.get(mActivity).put("searchRecords", new SearchRecordModel());
                        loadSearchRecords();
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_search:
                // The box may be empty; searchGoods then opens the goods list without a keyword
                // and saves nothing.
                keyword = edSearch.getText().toString();
                searchGoods();
                break;
            case R.id.ed_search:
            case R.id.rl_search:
                //有检索页面已经打开的情况下，则不再进行检索
                if (!retrieving){
                    loadSuggestions(edSearch.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to the screen raises the keyboard
        // again.
        DelayedUtils.delayed(200, new DelayedCallback() {
            @Override
            public void start() {
                //弹出软键盘
                edSearch.requestFocus();
                showKeybord(edSearch, mActivity);
                if (!TextUtils.isEmpty(edSearch.getText())) {
                    //把光标移动到文字尾部
                    edSearch.setSelection(edSearch.getText().length());
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, pairing with the delayed
        // show in onResume.
        closeKeybord(edSearch, mActivity);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(nlwl.com.ui.R.anim.search_enter, nlwl.com.ui.R.anim.search_exit);
    }

    /**
     * 搜索商品
     */
    public final void searchGoods() {
        //跳转到商品搜索列表
        if (!TextUtils.isEmpty(keyword)){
            // With a keyword, the list gets it as the "search" extra and the keyword is saved to
            // history; with none, the list opens with no extra and history is untouched. In both
            // cases this screen then finishes.
            Intent intent = new Intent(mActivity,GoodsListActivity.class);
            intent.putExtra("search", keyword);
            mActivity.startActivity(intent);
            //添加到搜索记录
            saveSearchRecord(keyword);
        }else {
            Intent intent = new Intent(mActivity,GoodsListActivity.class);
            mActivity.startActivity(intent);
        }
        finish();
    }

    /**
     * 根据输入的关键字显示联想检索列表，关键字为空时隐藏检索列表
     *
     * @param search 检索的关键字
     */
    public final void loadSuggestions(String search) {
        // Empty input hides the list and resets retrieving right away; non-empty input is shown
        // only after the 800 ms delay.
        if (TextUtils.isEmpty(search)) {
            hideRetrieve();
        } else {
            //联想搜索延迟操作
            DelayedUtils.delayed(800, new DelayedCallback() {
                @Override
                public void start() {
                    // The suggestions are a fixed list of five strings; a new layout manager and
                    // adapter replace the old ones on each run.
                    List<String> content = new ArrayList<>();
                    content.add("或者1");
                    content.add("或者a2");
                    content.add("或者aa3");
                    content.add("或者aaa4");
                    content.add("或者aaaa5");
                    rvRetrieve.setLayoutManager(new LinearLayoutManager(mActivity));
                    rvRetrieve.setAdapter(new RetrieveAdapter(content, new RetrieveAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                        }
                    }));
                    //延迟时间过后，如果检索框里面的内容已经为空，则不再显示
                    if (!TextUtils.isEmpty(edSearch.getText().toString())) {
                        showRetrieve();
                    }
                }
            });

        }

    }

    public final void showRetrieve() {
        retrieving = true;
        llRetrieve.setVisibility(View.VISIBLE);
    }

    public final void hideRetrieve() {
        retrieving = false;
        llRetrieve.setVisibility(View.GONE);
    }

    /**
     * 保存搜索记录
     */
    public final void saveSearchRecord(String search) {
        // Reads the cached history, puts the keyword first, caps the list at ten and writes it
        // back. Example: [a, b, c] with "b" becomes [a, c] and then [b, a, c]; adding a new word
        // to ten entries gives eleven, and removing index 10 drops the oldest.
        SearchRecordModel recordModel = (SearchRecordModel) CacheUtils.get(mActivity).getAsObject("searchRecords");
        //如果有历史记录
        if (recordModel != null && recordModel.getSearchRecords() != null) {
            //如果最新记录中存在相同的搜索记录，则置顶
            if (recordModel.getSearchRecords().contains(search)) {
                // contains and remove compare with equals, so matching is exact and
                // case-sensitive, and the keyword appears only once in the list.
                recordModel.getSearchRecords().remove(search);
                recordModel.getSearchRecords().add(0, search);
            } else {
                recordModel.getSearchRecords().add(0, search);
            }
        } else {
            recordModel = new SearchRecordModel();
            List<String> searchRecords = new ArrayList<>();
            searchRecords.add(search);
            recordModel.setSearchRecords(searchRecords);
        }
        //只保留最近十次搜索记录
        if (recordModel.getSearchRecords().size() > 10) {
            recordModel.getSearchRecords().remove(10);
        }
        // The whole model is written back under the same key that loadSearchRecords and the clear
        // dialog use.
        CacheUtils.get(mActivity).put("searchRecords", recordModel);
    }

    /**
     * 读取搜索记录，显示在页面上
     */
    public final void loadSearchRecords() {
        // A missing model or a null list shows no tags, and the section is set INVISIBLE, which
        // keeps its space in the layout, rather than GONE.
        SearchRecordModel recordModel = (SearchRecordModel) CacheUtils.get(mActivity).getAsObject("searchRecords");
        //如果有记录存在的情况下，则展示
        if (recordModel != null && recordModel.getSearchRecords() != null) {
            tagView.setTags(recordModel.getSearchRecords());
            llSearchRecord.setVisibility(View.VISIBLE);
        }else {
            tagView.setTags(new ArrayList<>());
            llSearchRecord.setVisibility(View.INVISIBLE);
        }
    }
}
