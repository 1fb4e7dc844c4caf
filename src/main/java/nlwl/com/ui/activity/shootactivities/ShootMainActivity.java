/*
 * Shows a coin-reward activity screen: a RecyclerView of blog posts below a header that holds
 * three redeemable goods, the user's coin balance, shortcut buttons and a scrolling marquee of
 * notices. onCreate styles the system bars, builds the header views in initViews, then starts
 * getData for the main payload and loadLaba for the marquee. A successful getData stores shootData
 * and calls initData, which attaches the adapter and fills the header through bindGoods. The coin
 * label is written both by initData and by loadGoldCount, and each request posts the "key" value
 * read from SharedPreferencesUtils. loadRank and requestNewUser share one loading dialog.
 */
package nlwl.com.ui.activity.shootactivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.melbelor.LoadingLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.ShootHeaderAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.GoldNumberModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShootLabaModel;
import nlwl.com.ui.model.ShootMainModel;
import nlwl.com.ui.model.ShootRankModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Handles the back button through its own onClick, while header buttons get anonymous listeners
 * built in initViews and bindGoods.
 */
public class ShootMainActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.simpleMarqueeView)
    public SimpleMarqueeView simpleMarqueeView;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Created fresh by each successful initData, so a reload after an error replaces the previous
     * adapter.
     */
    public ShootHeaderAdapter headerAdapter;
    /**
     * Created on first use by loadRank or requestNewUser and then reused, so both requests show
     * and dismiss the same dialog instance.
     */
    public DialogLoading loadingDialog;
    /**
     * Rebuilt on every bindGoods call and applied to all three product thumbnails.
     */
    public RequestOptions glideOptions;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    /**
     * Inflated once in initViews and handed to each new adapter as its header, so the header
     * fields below keep pointing at the views the adapter shows.
     */
    public View headerView;

    public Button goodButton1;
    public Button goodButton2;
    public Button goodButton3;
    public Button newUserButton;
    public Button ewmButton;
    public Button uploadShopButton;
    public Button goodsButton;
    public Button rankButton;
    public Button exchangeButton;
    public Button exaButton;

    public TextView blogTitleView;
    public TextView coinCountView;
    public ImageView videoImage;
    public ImageView exchangeIcon;
    public ImageView exaIcon;
    /**
     * Null until getData succeeds. bindGoods and the goods click listeners read it, and the
     * listeners read it at click time rather than at bind time.
     */
    public ShootMainModel.DataBean shootData;
    public ImageView thumbImage1;
    public ImageView thumbImage2;
    public ImageView thumbImage3;
    public TextView stockText1;
    public TextView stockText2;
    public TextView stockText3;
    public TextView coinText1;
    public TextView coinText2;
    public TextView coinText3;
    public TextView activityTimeView;

    /**
     * Visible range in post indexes, not adapter rows. Both values are refreshed on every scroll
     * callback and compared with the video player's play position.
     */
    public int minPlayPosition;
    public int maxPlayPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot_main);
        ButterKnife.bind(this);
        // On KitKat the status bar is made translucent and tinted white through
        // SystemBarTintManager. On Lollipop and later those translucent flags are cleared again
        // and content is laid out under a transparent status bar drawn by the window itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.colorWhite);
            statusBarHelper.setNavigationBarTintResource(R.color.colorWhite);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows sit one below their post index, as the header holds row 0.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with the header and posts 0 to 2 on screen, the first visible row is 0
                // and the last is 3, giving min -1 and max 2.
                minPlayPosition = layoutManager.findFirstVisibleItemPosition() - 1;
                maxPlayPosition = layoutManager.findLastVisibleItemPosition() - 1;
                // The play position is negative when nothing is playing, so the range check only
                // runs while a video holds a position.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    // release the playing video once its position leaves the tracked range
                    if ((playPosition < minPlayPosition) || (playPosition > maxPlayPosition)) {
                        // A video in full-screen mode is left playing even if its row scrolled
                        // away.
                        if (!GSYVideoManager.isFullState(mActivity)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinding every row lets the released player's row redraw in its
                            // stopped state.
                            rv.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // initViews must run before getData, because initData and bindGoods write into the header
        // views and fields it creates.
        initViews();
        getData();
        // The marquee request runs in parallel with the main request and does not wait for it or
        // depend on its result.
        loadLaba();

    }

    /**
     * Shows the loading state, then ends in one of two states: initData on a code-0 response
     * carrying data, or the error view on anything else. Each error view's reload button calls
     * getData again, restarting the same flow.
     */
    public final void getData() {
        loadingLayout.showLoading();
        // With no connection, no request is sent; the user gets a toast and a retry button.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        OkHttpResUtils.post()
                .url(IP.SHOOTMAIN)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<ShootMainModel>() {

                    @Override
                    public void onResponse(ShootMainModel response, int id) {
                        // Any non-zero code, or a code-0 response with no data, falls through to
                        // the retry view.
                        if (response.getCode() == 0 && response.getData() != null) {
                            shootData = response.getData();
                            initData();
                        } else {
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other exception
                        // shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                });
    }

    /**
     * Runs only after shootData is set by getData. It expects the payload's goods list to hold at
     * least three items, because bindGoods reads indexes 0, 1 and 2.
     */
    public final void initData() {
        //如果数据为空隐藏
        if (shootData.getBlogs() == null || shootData.getBlogs().size() == 0) {
            blogTitleView.setVisibility(View.GONE);
        }

        // This balance comes from the main payload. loadGoldCount, started in onStart, writes the
        // same label, so whichever response arrives last decides the shown value.
        coinCountView.setText(shootData.getCoinCount() + "金币");
        // The blog list is passed to the adapter even when it is empty or null, so the header is
        // shown even with no posts.
        headerAdapter = new ShootHeaderAdapter(shootData.getBlogs(), mActivity);
        headerAdapter.setHeaderView(headerView);
        rv.setAdapter(headerAdapter);
        bindGoods();
        loadingLayout.showContent();
        loadingLayout.showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the shared video manager so a paused video resumes with the
        // screen.
        GSYVideoManager.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when returning from the exchange, goods or detail
        // screens, so the balance is refreshed after the user may have spent coins.
        loadGoldCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    /**
     * Fills the marquee from a list of strings. A failure in this request is only logged and never
     * blocks the rest of the screen.
     */
    public void loadLaba() {
        OkHttpResUtils.post()
                .url(IP.SHOOT_LABA)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<ShootLabaModel>() {

                    @Override
                    public void onResponse(ShootLabaModel response, int id) {
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The response items are copied one by one into a new list that is
                            // then given to the marquee factory.
                            List<String> list = new ArrayList<>();
                            for (String text : response.getData()) {
                                list.add(text);
                            }
                            MarqueeFactory marqueeFactory = new SimpleMF<String>(mActivity);
                            marqueeFactory.setData(list);
                            simpleMarqueeView.setMarqueeFactory(marqueeFactory);
                            // Flipping starts only after the factory is set, since the view has no
                            // items to flip before that.
                            simpleMarqueeView.startFlipping();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches both rank lists and opens RankListActivity with them. Nothing is opened while the
     * network is down or the request fails.
     */
    public void loadRank() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        // Both branches show the dialog; the first branch also creates the shared instance.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.SHOOT_RSNK)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<ShootRankModel>() {

                    @Override
                    public void onResponse(ShootRankModel response, int id) {
                        // The dialog is dismissed first so it closes whatever the response code
                        // is.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            Intent intent = new Intent(mActivity, RankListActivity.class);
                            // The lists are cast to ArrayList so they can travel as parcelable
                            // extras under "data1" for the overall ranking and "data2" for the
                            // area ranking.
                            intent.putParcelableArrayListExtra("data1", (ArrayList<? extends Parcelable>) response.getData().getRankData());
                            intent.putParcelableArrayListExtra("data2", (ArrayList<? extends Parcelable>) response.getData().getAreaRankData());
                            // The user's positions and the area name are turned into strings by
                            // concatenation, so RankListActivity reads them as strings, not
                            // numbers.
                            intent.putExtra("rank1", "" + response.getData().getRankSort());
                            intent.putExtra("rank2", "" + response.getData().getAreaRankSort());
                            intent.putExtra("rank2name", "" + response.getData().getAreaRankName());
                            startActivity(intent);
                        } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // Dismissed after the toast so the dialog does not stay up after a failed
                        // request.
                        loadingDialog.dismiss();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Only the back button id is handled here; clicks from any other view passed to this
        // method do nothing.
        if (v.getId() == R.id.ib_back) {
            finish();
        }
    }

    /**
     * Refreshes only the coin label. A no-permission response exits the app, other failures with a
     * response stay silent, and network errors show a toast.
     */
    public final void loadGoldCount() {
        OkHttpResUtils.post()
                .url(IP.GOLD_NUMBER)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<GoldNumberModel>() {

                    @Override
                    public void onResponse(GoldNumberModel response, int id) {
                        // The label gets the count followed by the coin unit, the same format
                        // initData uses.
                        if (response.getCode() == 0 && response.getData() != null) {
                            coinCountView.setText(response.getData().getCount() + "金币");
                        } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * Fills the three fixed product slots of the header from goods1 indexes 0 to 2, loads their
     * thumbnails and wires both the thumbnail and the button of each slot to the same detail
     * screen.
     */
    public final void bindGoods() {
        // Failed image loads show the default drawable, and loaded images are center-cropped with
        // rounded corners of 8.
        glideOptions = new RequestOptions()
                .error(R.drawable.ic_default)
                .transform(new CenterCropRoundCornerTransform(8));
        // Begin and end times are converted to strings before TimeUtils formats them, and both are
        // joined into one line of the activity rules text.
        activityTimeView.setText("6、活动时间：" + TimeUtils.getDateToShoot("" + shootData.getActivityBeginTime()) + "至" + TimeUtils.getDateToShoot("" + shootData.getActivityEndTime()));
        // The remaining count comes from stock, while the button text below shows virtualStock as
        // the number already exchanged.
        stockText1.setText("剩余" + shootData.getGoods1().get(0).getStock() + "件");
        stockText2.setText("剩余" + shootData.getGoods1().get(1).getStock() + "件");
        stockText3.setText("剩余" + shootData.getGoods1().get(2).getStock() + "件");
        coinText1.setText("（" + shootData.getGoods1().get(0).getCoinCount() + "金币）");
        coinText2.setText("（" + shootData.getGoods1().get(1).getCoinCount() + "金币）");
        coinText3.setText("（" + shootData.getGoods1().get(2).getCoinCount() + "金币）");

        goodButton1.setText("已经兑换" + shootData.getGoods1().get(0).getVirtualStock() + "件");
        goodButton2.setText("已经兑换" + shootData.getGoods1().get(1).getVirtualStock() + "件");
        goodButton3.setText("已经兑换" + shootData.getGoods1().get(2).getVirtualStock() + "件");

        RequestBuilder builder1 = Glide.with(mActivity).asDrawable();
        // Thumb values are paths joined to the IP.IP_IMAGE prefix to build a full image URL.
        builder1.load(IP.IP_IMAGE + shootData.getGoods1().get(0).getThumb());
        builder1.apply(glideOptions).into(thumbImage1);

        RequestBuilder builder2 = Glide.with(mActivity).asDrawable();
        builder2.load(IP.IP_IMAGE + shootData.getGoods1().get(1).getThumb());
        builder2.apply(glideOptions).into(thumbImage2);

        RequestBuilder builder3 = Glide.with(mActivity).asDrawable();
        builder3.load(IP.IP_IMAGE + shootData.getGoods1().get(2).getThumb());
        builder3.apply(glideOptions).into(thumbImage3);


        // Each product opens GoodDetailsActivity with the item as a parcelable "data" extra. The
        // "images" extra is added only when the item has an image list, so the detail screen may
        // receive none.
        thumbImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodDetailsActivity.class);
                intent.putExtra("data", (Parcelable) shootData.getGoods1().get(0));
                if (shootData.getGoods1().get(0).getImages() != null) {
                    intent.putStringArrayListExtra("images",
                            (ArrayList<String>) shootData.getGoods1().get(0).getImages());
                }
                mActivity.startActivity(intent);
            }
        });
        thumbImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodDetailsActivity.class);
                intent.putExtra("data", (Parcelable) shootData.getGoods1().get(1));
                if (shootData.getGoods1().get(1).getImages() != null) {
                    intent.putStringArrayListExtra("images", (ArrayList<String>) shootData.getGoods1().get(1).getImages());
                }
                mActivity.startActivity(intent);
            }
        });
        thumbImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodDetailsActivity.class);
                intent.putExtra("data", (Parcelable) shootData.getGoods1().get(2));
                if (shootData.getGoods1().get(2).getImages() != null) {
                    intent.putStringArrayListExtra("images", (ArrayList<String>) shootData.getGoods1().get(2).getImages());
                }
                mActivity.startActivity(intent);
            }
        });

        // The buttons repeat the thumbnail listeners, so tapping either the image or the exchange
        // count of a slot opens the same item.
        goodButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodDetailsActivity.class);
                intent.putExtra("data", (Parcelable) shootData.getGoods1().get(0));
                if (shootData.getGoods1().get(0).getImages() != null) {
                    intent.putStringArrayListExtra("images",
                            (ArrayList<String>) shootData.getGoods1().get(0).getImages());
                }
                mActivity.startActivity(intent);
            }
        });
        goodButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodDetailsActivity.class);
                intent.putExtra("data", (Parcelable) shootData.getGoods1().get(1));
                if (shootData.getGoods1().get(1).getImages() != null) {
                    intent.putStringArrayListExtra("images", (ArrayList<String>) shootData.getGoods1().get(1).getImages());
                }
                mActivity.startActivity(intent);
            }
        });
        goodButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodDetailsActivity.class);
                intent.putExtra("data", (Parcelable) shootData.getGoods1().get(2));
                if (shootData.getGoods1().get(2).getImages() != null) {
                    intent.putStringArrayListExtra("images", (ArrayList<String>) shootData.getGoods1().get(2).getImages());
                }
                mActivity.startActivity(intent);
            }
        });
    }


    /**
     * Finds every header child once so later code can write to fields instead of searching the
     * view tree again, and attaches listeners that do not depend on shootData.
     */
    public final void initViews() {
        // Passing rv as the parent with attach set to false gives the header RecyclerView layout
        // params without adding it to the list; the adapter places it as row 0.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.header_shoot_main, rv, false);
        blogTitleView = headerView.findViewById(R.id.blog_title);
        coinCountView = headerView.findViewById(R.id.coinCount);
        videoImage = headerView.findViewById(R.id.video_image);
        stockText1 = headerView.findViewById(R.id.stock_text1);
        stockText2 = headerView.findViewById(R.id.stock_text2);
        stockText3 = headerView.findViewById(R.id.stock_text3);
        coinText1 = headerView.findViewById(R.id.coin_text1);
        coinText2 = headerView.findViewById(R.id.coin_text2);
        coinText3 = headerView.findViewById(R.id.coin_text3);
        activityTimeView = headerView.findViewById(R.id.activity_pindan_tv);
        thumbImage1 = headerView.findViewById(R.id.thumb_image1);
        thumbImage2 = headerView.findViewById(R.id.thumb_image2);
        thumbImage3 = headerView.findViewById(R.id.thumb_image3);

        // The icon and the button below both open ExaListActivity, just as the exchange icon and
        // the exchange button both open ExchangeListActivity.
        exaIcon = headerView.findViewById(R.id.exa_icon);
        exaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ExaListActivity.class);
                startActivity(intent);
            }
        });
        exchangeIcon = headerView.findViewById(R.id.exchange_icon);
        exchangeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ExchangeListActivity.class);
                startActivity(intent);
            }
        });

        // The goods buttons only get their text and listeners in bindGoods, after the main payload
        // has arrived.
        goodButton1 = headerView.findViewById(R.id.good_button1);
        goodButton2 = headerView.findViewById(R.id.good_button2);
        goodButton3 = headerView.findViewById(R.id.good_button3);


        newUserButton = headerView.findViewById(R.id.btn_newuser);
        newUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Claims the new-user reward through a request instead of opening a screen.
                requestNewUser();
            }
        });

        ewmButton = headerView.findViewById(R.id.btn_ewm);
        ewmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ShootEwmDialogActivity.class);
                startActivity(intent);
            }
        });

        uploadShopButton = headerView.findViewById(R.id.btn_upload_shop);
        uploadShopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, UploadShopActivity.class);
                startActivity(intent);
            }
        });


        goodsButton = headerView.findViewById(R.id.btn_goods);
        goodsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, GoodsActivity.class);
                startActivity(intent);
            }
        });


        rankButton = headerView.findViewById(R.id.btn_rank);
        rankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ranking only after its data is fetched, so the screen is never started
                // empty.
                loadRank();
            }
        });


        exchangeButton = headerView.findViewById(R.id.btn_exchange);
        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ExchangeListActivity.class);
                startActivity(intent);
            }
        });


        exaButton = headerView.findViewById(R.id.btn_exa);
        exaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ExaListActivity.class);
                startActivity(intent);
            }
        });

        // The video image is a plain link to ActivitiesVideoActivity and is separate from the
        // list's inline players.
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, ActivitiesVideoActivity.class));
            }
        });


    }

    /**
     * Posts the claim for the new-user reward with the same offline check and shared dialog as
     * loadRank.
     */
    public void requestNewUser() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToastLong(this, "网络不可用");
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        OkHttpResUtils.post()
                .url(IP.NEW_USER)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "领取成功");
                            // After a successful claim the balance is fetched again so the coin
                            // label shows the reward without reloading the whole screen.
                            loadGoldCount();
                        } else if (response.getCode() == 1 && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // The dialog closes on both network errors and server responses, so the
                        // button can be pressed again.
                        loadingDialog.dismiss();
                    }
                });
    }


}
