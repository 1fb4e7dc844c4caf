/*
 * Shows one location on a map, with a marker at the latitude, longitude and place title passed in
 * the launching intent. The map view gets the activity's onCreate, onResume, onPause and onDestroy
 * calls so it follows the screen's lifecycle.
 */
package nlwl.com.ui.im;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;

public class LocationActivity extends BaseActivity {
    public AMap aMap;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.map)
    public MapView map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        // Missing extras default to 0.0, which places the marker at latitude 0 and longitude 0.
        double lat = getIntent().getDoubleExtra("lat", 0.0);
        double lng = getIntent().getDoubleExtra("lng", 0.0);
        String title = getIntent().getStringExtra("poi");

        // The MapView must get onCreate with the saved state before getMap() is used.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        LatLng mMapSelectLatlng = new LatLng(lat, lng);
        aMap.addMarker(new MarkerOptions()
                .position(mMapSelectLatlng)
                .title(TextUtils.isEmpty(title) ? "" : title));
        // Sets zoom level 16 first and then centres on the point, so the view ends on the marker
        // at that zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(mMapSelectLatlng));
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }
}
