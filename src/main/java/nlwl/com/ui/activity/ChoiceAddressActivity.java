/*
 * Keeps two parallel lists, the found POIs and their display strings, with the string list backing
 * the ListView adapter, so index i of both is the same place. onCreate runs an empty-keyword
 * search, which asks for places within 1000 m of the saved coordinates, while the search button
 * runs a keyword search in the saved city. Each result replaces both lists, and a tap returns that
 * place through choose and closes the page.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.utils.ToastUtils;

/**
 * Picks a place: opens on the places around the last location fix, or searches a keyword in the
 * current city, through the AMap POI search. The tapped place goes back to the caller with result
 * code 4 as "address", "locationX" (longitude) and "locationY" (latitude) strings with its
 * province and city, and as "poi", "lat" and "lng" for the chat location message.
 */
public class ChoiceAddressActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener {

    public EditText edSearch;
    public ListView lvAddress;
    /**
     * Parallel to names: both are cleared and filled together in onPoiSearched, so one tap
     * position indexes both.
     */
    public List<PoiItem> poiList = new ArrayList<>();
    public List<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    /** The used-truck forms wait for result code 4; the shop forms take any. */
    public int chosenResultCode = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_address);
        edSearch = (EditText) findViewById(R.id.ed_search);
        lvAddress = (ListView) findViewById(R.id.lv_address);
        ImageButton ibBack = (ImageButton) findViewById(R.id.ib_back);
        TextView tvSearch = (TextView) findViewById(R.id.tv_search);
        ibBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes poiList because names, which backs the adapter, is filled
                // in the same order.
                choose(poiList.get(position));
            }
        });
        // The first search lists nearby places; with no saved coordinates it does nothing, and the
        // list stays empty with no toast.
        search("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_search:
                search(edSearch.getText().toString().trim());
                break;
        }
    }

    /** An empty keyword lists the places around the last fix. */
    public final void search(String keyword) {
        App app = App.getInstance();
        LatLonPoint center = null;
        if (app != null && !TextUtils.isEmpty(app.getLatitude()) && !TextUtils.isEmpty(app.getLongitude())) {
            try {
                // LatLonPoint takes latitude first; text that won't parse leaves no center.
                center = new LatLonPoint(Double.parseDouble(app.getLatitude()), Double.parseDouble(app.getLongitude()));
            } catch (NumberFormatException e) {
                center = null;
            }
        }
        // A keyword search needs no center, but a nearby search cannot run without one.
        if (TextUtils.isEmpty(keyword) && center == null) {
            return;
        }
        // The saved city name comes from getToken2, or is empty when none is saved.
        String city = app == null || app.getToken2() == null ? "" : app.getToken2();
        // The city is set only for keyword searches; the nearby search is limited by the bound
        // instead.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", TextUtils.isEmpty(keyword) ? "" : city);
        query.setExtensions("all");
        // A single page of up to 24 results, the first one; no further pages are loaded.
        query.setPageSize(24);
        query.setPageNum(0);
        try {
            PoiSearch poiSearch = new PoiSearch(mActivity, query);
            if (TextUtils.isEmpty(keyword)) {
                // The radius is 1000 metres around the saved fix.
                poiSearch.setBound(new PoiSearch.SearchBound(center, 1000));
            }
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Both lists are cleared first, so a failed search also empties the list.
        poiList.clear();
        names.clear();
        // Only code 1000 with a non-null list fills the rows; any other code leaves them empty and
        // shows the toast.
        if (code == 1000 && result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                // Places without coordinates are dropped, because choose reads their latitude and
                // longitude.
                if (item.getLatLonPoint() == null) {
                    continue;
                }
                poiList.add(item);
                names.add(addressOf(item));
            }
        }
        if (poiList.isEmpty()) {
            ToastUtils.showToastShort(mActivity, "暂无位置信息");
        }
        // Called even when the list is empty, so rows from the last search disappear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    /** Province is left out when it equals the city, as the shop search does. */
    public final String addressOf(PoiItem item) {
        String province = item.getProvinceName() == null ? "" : item.getProvinceName();
        String city = item.getCityName() == null ? "" : item.getCityName();
        String area = item.getAdName() == null ? "" : item.getAdName();
        // Province 北京市 with city 北京市 gives 北京市 once; province 广东省 with city 深圳市 gives both.
        String prefix = province.equals(city) ? city : province + city;
        // Parts run from region to district, then the snippet, then the title.
        return prefix + area + item.getSnippet() + item.getTitle();
    }

    public final void choose(PoiItem item) {
        Intent data = new Intent();
        String address = addressOf(item);
        double lat = item.getLatLonPoint().getLatitude();
        double lng = item.getLatLonPoint().getLongitude();
        data.putExtra("address", address);
        // Coordinates go as text through string concatenation, so 116.397 becomes "116.397"; the
        // capitalised keys below carry the same values for callers that read those names.
        data.putExtra("locationX", lng + "");
        data.putExtra("locationY", lat + "");
        data.putExtra("LocationX", lng + "");
        data.putExtra("LocationY", lat + "");
        data.putExtra("province", item.getProvinceName());
        data.putExtra("provinceCode", item.getProvinceCode());
        data.putExtra("city", item.getCityName());
        data.putExtra("cityCode", item.getCityCode());
        data.putExtra("poi", address);
        // lat and lng go as doubles, not strings, for the chat location message.
        data.putExtra("lat", lat);
        data.putExtra("lng", lng);
        setResult(chosenResultCode, data);
        finish();
    }
}
