/*
 * Builds and shows a bottom-sheet filter dialog for goods. It holds brand, province and city chip
 * grids filled from a GoodsShaoXuanModel, a chip for the current location, and minimum and maximum
 * price fields. The views, item lists and adapters are made on the first show() and then reused,
 * so chosen chips and typed prices stay between showings until reset is pressed or requestReset()
 * has been called. Province, city and the location chip exclude one another: choosing one clears
 * the others and sets selectedAreaId, while brands are read only at confirm. Confirm checks the
 * prices, joins the chosen brand ids and passes everything to ScreenListener before dismissing.
 */
package app.shop.screen;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.App;
import nlwl.com.ui.shoppingmall.adapter.ScreenAdapter;
import nlwl.com.ui.shoppingmall.model.GoodsShaoXuanModel;
import nlwl.com.ui.shoppingmall.model.ScreenModel;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

public class ScreenDialog {
    private FragmentActivity activity;
    private Dialog dialog;
    private GoodsShaoXuanModel model;
    /**
     * These views are found in the layout inflated on the first show(), so they stay null until
     * then.
     */
    private EditText maxPriceInput;
    private EditText minPriceInput;
    private TextView locationText;
    private ImageView locateIcon;
    private ImageView brandToggle;
    private RecyclerView brandRecycler;
    private ImageView cityToggle;
    private RecyclerView cityRecycler;
    private ImageView provinceToggle;
    private RecyclerView provinceRecycler;


    /**
     * The adapters and lists are built once and changed in place: handlers flip ScreenModel select
     * flags and then call notifyDataSetChanged so the grids redraw.
     */
    private ScreenAdapter brandAdapter;
    private ScreenAdapter cityAdapter;
    private ScreenAdapter provinceAdapter;
    private List<ScreenModel> brandItems;
    private List<ScreenModel> cityItems;
    private List<ScreenModel> provinceItems;
    /**
     * Created on the first location tap, then paused on each result and resumed on later taps,
     * never recreated.
     */
    private ObjectAnimator rotationAnimator;
    /**
     * True while a location request is running, which makes further taps on the location icon do
     * nothing.
     */
    private boolean locating;
    /**
     * True while the location chip is selected; at the moment it was selected, selectedAreaId was
     * set to currentCity.
     */
    private boolean locationSelected = false;
    /**
     * City text behind the location chip: taken from App.getToken2() on the first build, replaced
     * by each fix and set to null on failure. The chip can only be toggled while this is
     * non-empty.
     */
    private String currentCity;
    /**
     * Area handed to onConfirm: a province id, a city id, the current city name, or null when
     * nothing is chosen.
     */
    private String selectedAreaId = null;
    /**
     * Prices parsed at the last confirm; 0 stands for an empty field.
     */
    private double minPrice = 0, maxPrice = 0;
    /**
     * Reused across confirms and emptied with setLength(0) rather than replaced.
     */
    private StringBuilder selectedIds;
    private ScreenListener listener;
    /**
     * A grid's toggle arrow is only shown and wired after its adapter reports position -1, which
     * also sets its flag to expanded.
     */
    private boolean brandExpanded = false, cityExpanded = false, provinceExpanded = false;
    /**
     * Set by requestReset() and consumed by the next show(), after the views exist.
     */
    private boolean resetPending;

    /**
     * Only stores references; the model's data is first read when show() builds the lists.
     */
    public ScreenDialog(FragmentActivity activity, GoodsShaoXuanModel model, ScreenListener listener) {
        this.activity = activity;
        this.model = model;
        this.listener = listener;
    }


    /**
     * The first call inflates the layout, builds the lists and adapters and wires every handler.
     * Later calls skip all of that, show the same dialog again and apply any pending reset.
     */
    public void show() {
        // Cleared on every show, so the location icon accepts a new tap even if an earlier request
        // has not yet reported back.
        locating = false;
        if (dialog == null) {
            dialog = null;
            dialog = new Dialog(activity, R.style.dialog_style);
            LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.window_screen1, null);
            //最高价
            maxPriceInput = (EditText) root.findViewById(R.id.max_price_input);
            //最低价
            minPriceInput = (EditText) root.findViewById(R.id.min_price_input);
            //定位数据展示
            locationText = (TextView) root.findViewById(R.id.location_text);
            //定位图片
            locateIcon = (ImageView) root.findViewById(R.id.locate_icon);
            //展开收起
            brandToggle = root.findViewById(R.id.brand_toggle);
            //品牌列表
            brandRecycler = root.findViewById(R.id.brand_recycler);
            //展开收起
            cityToggle = root.findViewById(R.id.city_toggle);
            //城市列表
            cityRecycler = root.findViewById(R.id.city_recycler);
            //展开收起
            provinceToggle = root.findViewById(R.id.province_toggle);
            //省份列表
            provinceRecycler = root.findViewById(R.id.province_recycler);

            brandExpanded = false;
            cityExpanded = false;
            provinceExpanded = false;

            // Each of the three chip grids is laid out in three columns.
            brandRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            provinceRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
            cityRecycler.setLayoutManager(new GridLayoutManager(activity, 3));


            // Each list mirrors one model list in the same order, with every entry unselected and
            // keeping its name and id. The province and city lists are built the same way below.
            brandItems = new ArrayList<>();
            for (int i = 0; i < model.getData().getBrands().size(); i++) {
                brandItems.add(new ScreenModel(false, model.getData().getBrands().get(i).getName(), model.getData().getBrands().get(i).getId()));
            }

            cityItems = new ArrayList<>();
            for (int i = 0; i < model.getData().getCities().size(); i++) {
                cityItems.add(new ScreenModel(false, model.getData().getCities().get(i).getName(), model.getData().getCities().get(i).getId()));
            }

            provinceItems = new ArrayList<>();
            for (int i = 0; i < model.getData().getProvinces().size(); i++) {
                provinceItems.add(new ScreenModel(false, model.getData().getProvinces().get(i).getName(), model.getData().getProvinces().get(i).getId()));
            }

            // Position -1 is the adapter's signal to show the toggle arrow and make the grid
            // collapsible. For brands, any other position is ignored here, because brand choices
            // live in the ScreenModel flags that confirm reads.
            brandAdapter = new ScreenAdapter(brandItems, activity, 6, false, new ScreenAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {

                    if (position == -1) {
                        brandExpanded = true;
                        brandToggle.setVisibility(View.VISIBLE);
                        brandToggle.setImageResource(R.drawable.ic_arrow_up);
                        // Each -1 report installs a fresh click listener on the toggle. That
                        // listener flips the whole grid between GONE and VISIBLE and swaps the
                        // arrow image to match.
                        brandToggle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (brandExpanded) {
                                    brandExpanded = false;
                                    brandRecycler.setVisibility(View.GONE);
                                    brandToggle.setImageResource(R.drawable.ic_arrow_right);
                                } else {
                                    brandExpanded = true;
                                    brandRecycler.setVisibility(View.VISIBLE);
                                    brandToggle.setImageResource(R.drawable.ic_arrow_up);
                                }
                            }
                        });
                    }

                }
            });
            brandRecycler.setAdapter(brandAdapter);

            // Positions other than -1 are judged by the item's flag as it stands when the callback
            // runs. If the province is now selected, the city chips and the location chip are
            // cleared and its id becomes the area; if it is now unselected, the area becomes null.
            provinceAdapter = new ScreenAdapter(provinceItems, activity, 9, true, new ScreenAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    if (position == -1) {
                        provinceExpanded = true;
                        provinceToggle.setVisibility(View.VISIBLE);
                        provinceToggle.setImageResource(R.drawable.ic_arrow_up);
                        provinceToggle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (provinceExpanded) {
                                    provinceExpanded = false;
                                    provinceRecycler.setVisibility(View.GONE);
                                    provinceToggle.setImageResource(R.drawable.ic_arrow_right);
                                } else {
                                    provinceExpanded = true;
                                    provinceRecycler.setVisibility(View.VISIBLE);
                                    provinceToggle.setImageResource(R.drawable.ic_arrow_up);
                                }
                            }
                        });
                    } else {
                        if (provinceItems.get(position).isSelect()) {
                            for (int i = 0; i < cityItems.size(); i++) {
                                cityItems.get(i).setSelect(false);
                            }
                            // cityAdapter is assigned further down, but this line runs only on a
                            // tap, after show() has finished building it.
                            cityAdapter.notifyDataSetChanged();
                            locationText.setBackgroundResource(R.drawable.screen_location_bg_normal);
                            locationSelected = false;
                            selectedAreaId = provinceItems.get(position).getId();
                        } else {
                            // Deselecting a province leaves no area at all, because the city chips
                            // and the location chip were already cleared when it was chosen.
                            selectedAreaId = null;
                        }
                    }
                }
            });


            provinceRecycler.setAdapter(provinceAdapter);

            // Same rules as the province grid with the roles swapped: selecting a city clears
            // every province and the location chip and stores the city id, while deselecting it
            // clears the area.
            cityAdapter = new ScreenAdapter(cityItems, activity, 9, true, new ScreenAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    if (position == -1) {
                        cityExpanded = true;
                        cityToggle.setVisibility(View.VISIBLE);
                        cityToggle.setImageResource(R.drawable.ic_arrow_up);
                        cityToggle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (cityExpanded) {
                                    cityExpanded = false;
                                    cityRecycler.setVisibility(View.GONE);
                                    cityToggle.setImageResource(R.drawable.ic_arrow_right);
                                } else {
                                    cityExpanded = true;
                                    cityRecycler.setVisibility(View.VISIBLE);
                                    cityToggle.setImageResource(R.drawable.ic_arrow_up);
                                }
                            }
                        });
                    } else {
                        if (cityItems.get(position).isSelect()) {
                            for (int i = 0; i < provinceItems.size(); i++) {
                                provinceItems.get(i).setSelect(false);
                            }
                            provinceAdapter.notifyDataSetChanged();
                            locationText.setBackgroundResource(R.drawable.screen_location_bg_normal);
                            locationSelected = false;
                            selectedAreaId = cityItems.get(position).getId();
                        } else {
                            selectedAreaId = null;
                        }

                    }


                }
            });
            cityRecycler.setAdapter(cityAdapter);

            // With currentCity empty or null a tap does nothing, not even deselecting the chip.
            // Selecting it clears both grids and stores the city name itself, not an id, as the
            // area.
            locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(currentCity)) {
                        if (!locationSelected) {
                            locationText.setBackgroundResource(R.drawable.screen_location_bg_selected);
                            locationSelected = true;
                            for (int i = 0; i < cityItems.size(); i++) {
                                cityItems.get(i).setSelect(false);
                            }
                            for (int i = 0; i < provinceItems.size(); i++) {
                                provinceItems.get(i).setSelect(false);
                            }
                            provinceAdapter.notifyDataSetChanged();
                            cityAdapter.notifyDataSetChanged();
                            selectedAreaId = currentCity;
                        } else {
                            locationText.setBackgroundResource(R.drawable.screen_location_bg_normal);
                            locationSelected = false;
                            selectedAreaId = null;
                        }
                    }
                }
            });


            // getToken2() supplies the initial city text; when it is empty, currentCity stays null
            // and the chip cannot be selected until a fix arrives.
            if (TextUtils.isEmpty(((App) activity.getApplication()).getToken2())) {
                locationText.setText("暂无定位");
            } else {
                currentCity = ((App) activity.getApplication()).getToken2();
                locationText.setText(currentCity);
            }

            // Cancel dismisses without calling the listener, so typed prices and chosen chips are
            // still there on the next show.
            root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });


            // Taps during a request are ignored. The animator spins the icon a full turn every 300
            // ms with no end; results pause it, and the next tap resumes it where it stopped.
            root.findViewById(R.id.location_icon_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!locating) {
                        if (rotationAnimator == null) {
                            rotationAnimator = ObjectAnimator.ofFloat(locateIcon, "rotation", 0f, 360f);
                            rotationAnimator.setDuration(300);
                            rotationAnimator.setInterpolator(new LinearInterpolator());
                            rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                            rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
                            rotationAnimator.start();
                        } else {
                            rotationAnimator.resume();
                        }
                        locating = true;
                        locationText.setText("定位中");
                        LocationHelper.requestLocation(activity, new LocationHelper.LocationCallback() {
                            @Override
                            public void onLocation(AMapLocation aMapLocation) {
                                // Runs once per tap. A selected chip keeps its earlier area value.
                                currentCity = aMapLocation.getCity();
                                locationText.setText(aMapLocation.getCity());
                                locating = false;
                                rotationAnimator.pause();
                            }

                            @Override
                            public void error(String error) {
                                ToastUtils.showToastLong(activity, error);
                                locationText.setText("定位失败");
                                locating = false;
                                rotationAnimator.pause();
                                currentCity = null;
                            }
                        });
                    }

                }
            });


            // Reset clears every chip flag, the location chip, the area and both prices. It keeps
            // currentCity and the open dialog, and it does not call the listener.
            root.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < provinceItems.size(); i++) {
                        provinceItems.get(i).setSelect(false);
                    }
                    provinceAdapter.notifyDataSetChanged();

                    for (int i = 0; i < cityItems.size(); i++) {
                        cityItems.get(i).setSelect(false);
                    }
                    cityAdapter.notifyDataSetChanged();

                    for (int i = 0; i < brandItems.size(); i++) {
                        brandItems.get(i).setSelect(false);
                    }
                    brandAdapter.notifyDataSetChanged();

                    locationText.setBackgroundResource(R.drawable.screen_location_bg_normal);
                    locationSelected = false;
                    selectedAreaId = null;
                    maxPriceInput.setText("");
                    minPriceInput.setText("");
                    minPrice = 0;
                    maxPrice = 0;
                }
            });

            root.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field counts as 0.0; the maximum below is read the same way.
                    String minMoney = minPriceInput.getText().toString();
                    if (!TextUtils.isEmpty(minMoney)) {
                        minPrice = Double.parseDouble(minMoney);
                    } else {
                        minPrice = 0.0;
                    }


                    String maxMoney = maxPriceInput.getText().toString();
                    if (!TextUtils.isEmpty(maxMoney)) {
                        maxPrice = Double.parseDouble(maxMoney);
                    } else {
                        maxPrice = 0.0;
                    }

                    // Both empty (0 and 0) passes. An empty max is not compared, so a lower bound
                    // alone can be confirmed.
                    if (!TextUtils.isEmpty(maxMoney) && maxPrice < minPrice) {
                        // Example: a min of 50 and a max of 30 stops here with the dialog still
                        // open, while minPrice and maxPrice already hold 50 and 30. A min of 50
                        // with an empty max passes.
                        ToastUtils.showToastLong(activity, "最高价不能小于最低价");
                        return;
                    }

                    // Built on the first confirm and emptied on later ones, so ids from an earlier
                    // confirm never carry over.
                    if (selectedIds == null) {
                        selectedIds = new StringBuilder();
                    } else {
                        selectedIds.setLength(0);
                    }

                    // Selected brand ids are joined in list order with bare commas, e.g. ids 3 and
                    // 7 give "3,7"; no selection gives an empty string.
                    for (int i = 0; i < brandItems.size(); i++) {
                        if (brandItems.get(i).isSelect()) {
                            if (selectedIds.length() == 0) {
                                selectedIds.append(brandItems.get(i).getId());
                            } else {
                                selectedIds.append("," + brandItems.get(i).getId());
                            }
                        }
                    }

                    if (listener != null) {
                        // The area goes in the first argument and the brand id string in the
                        // second.
                        listener.onConfirm(selectedAreaId, selectedIds.toString(), minPrice, maxPrice);
                    }
                    // The dialog closes even when no listener was given.
                    dialog.dismiss();
                }
            });

            // The keyboard stays hidden when the window opens, and panning keeps a focused price
            // field visible.
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            // The height fills the display minus 120 dp, with the navigation bar height added back
            // while the bar is showing. For example, if dip2px returns 360 px, a display 2000 px
            // tall without a bar gives a height of 1640 px.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int max = dm.heightPixels;
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_animation1);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = -100;
            // The width spans the full display width.
            lp.width = activity.getResources().getDisplayMetrics().widthPixels; // 宽度
            if (VirtualKeyUtils.isNavigationBarShow(activity)) {
                lp.height = max + VirtualKeyUtils.getNavigationBarHeight(activity) - DensityUtil.dip2px(activity, 120); // 高度
            } else {
                lp.height = max - DensityUtil.dip2px(activity, 120); // 高度
            }
            // The window background is made transparent, so only the inflated layout's own
            // background shows.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);
        }
        // The dialog is shown before a pending reset runs, so the clearing below always acts on
        // views that already exist.
        dialog.show();

        // The same clearing as the reset button, deferred to this point because requestReset() may
        // be called before the first show() has built the lists and views.
        if (resetPending) {
            resetPending = false;
            for (int i = 0; i < provinceItems.size(); i++) {
                provinceItems.get(i).setSelect(false);
            }
            provinceAdapter.notifyDataSetChanged();

            for (int i = 0; i < cityItems.size(); i++) {
                cityItems.get(i).setSelect(false);
            }
            cityAdapter.notifyDataSetChanged();

            for (int i = 0; i < brandItems.size(); i++) {
                brandItems.get(i).setSelect(false);
            }
            brandAdapter.notifyDataSetChanged();

            locationText.setBackgroundResource(R.drawable.screen_location_bg_normal);
            locationSelected = false;
            selectedAreaId = null;
            maxPriceInput.setText("");
            minPriceInput.setText("");
            minPrice = 0;
            maxPrice = 0;
        }
    }

    /**
     * 标记重置选择，下次 {@link #show()} 显示对话框后清空所有选择和价格。
     */
    public void requestReset() {
        resetPending = true;
    }

    /**
     * Called once per successful confirm, with selectedAreaId (possibly null), the comma-joined
     * brand ids (possibly empty), and the two prices, where 0 means an empty field.
     */
    public interface ScreenListener {
        void onConfirm(String minFreightLevelNos,String maxFreightLevelNos, double minPrice,double maxPrice);
    }

}
