/*
 * Shows the signed-in user's tags from the server in a RecyclerView. It lets the user add a tag,
 * edit one, delete a whole tag, or delete a single condition inside a tag. initAdapter builds
 * tagAdapter and its click routing, and initContent attaches it and calls getData. getData posts
 * the login key to IP.NSC_TAG_LIST and switches llLoading between the loading, error, empty and
 * content states. Adding and editing both go through resultLauncher to
 * SynoLinBegBugTagAddActivity, and a RESULT_OK return reloads the list. Each deletion is confirmed
 * in a dialog first, and then deleteTag removes the row locally while deleteLabel reloads the
 * whole list.
 */
package nlwl.com.ui.synolin.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelor.LoadingLayout;

import app.core.RequestParams;

import nlwl.com.ui.R;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MyTagModel;
import nlwl.com.ui.synolin.adapter.SynoLinBegBuyTagAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import okhttp3.Call;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;

public class SynoLinBegBuyListActivity extends BaseRecruitActivity {
  @BindView(R.id.rv)
  public RecyclerView rv;
  @BindView(R.id.ib_back)
  public ImageButton ibBack;
  @BindView(R.id.ll_loading)
  public LoadingLayout llLoading;
  @BindView(R.id.ll_height)
  public LinearLayout llHeight;

  /**
   * Created in initAdapter and attached to rv in initContent. getData replaces its items with each
   * successful non-empty response.
   */
  public SynoLinBegBuyTagAdapter tagAdapter;
  /**
   * Registered during field initialization, which is early enough for registerForActivityResult's
   * rule that registration happens before the activity starts. Every result is handled by
   * onResultReturned.
   */
  public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onResultReturned);
  /**
   * Created on the first delete request and then reused for both deleteTag and deleteLabel.
   */
  public DialogLoading loadingDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_normemex_car_beg_buy_list;
  }

  @Override
  public void initAdapter() {
    tagAdapter = new SynoLinBegBuyTagAdapter();
    tagAdapter.setOnItemClickListener((adapter, view, position) -> {

    });
    // Only child views whose ids are registered here are reported to the child-click listener
    // below.
    tagAdapter.addChildClickViewIds(R.id.ll_tag, R.id.iv_delete);
    tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      MyTagModel.DataBean bean = (MyTagModel.DataBean) adapter.getItem(position);
      // A position that yields no item is ignored.
      if (bean == null) return;
      int id = view.getId();
      if (id == R.id.ll_tag) {
        // Tapping the tag body opens the editor for that tag. When the editor returns,
        // onResultReturned decides whether to reload.
        resultLauncher.launch(SynoLinBegBugTagAddActivity.createEditIntent(getThis(), bean));
      } else if (id == R.id.iv_delete) {
        // Passing null as the TagItem tells confirmDeleteTag to delete the whole tag rather than
        // one condition.
        confirmDeleteTag(bean, null);
      }
    });
    // The adapter's own delete callback supplies a bean and a TagItem; a non-null TagItem sends
    // the confirmed delete to deleteLabel.
    tagAdapter.setOnTagDeleteListener(this::confirmDeleteTag);
  }

  @Override
  public void initContent() {
    rv.setLayoutManager(new LinearLayoutManager(getThis()));
    rv.setAdapter(tagAdapter);
    getData();
  }

  public final void getData() {
    // The loading state is shown first and then replaced by whichever outcome follows. The
    // missing-key path leaves it showing, because the app is exiting.
    llLoading.showLoading("\u52a0\u8f7d\u4e2d");
    if (!NetUtils.isConnected(getThis())) {
      showRetry();
      return;
    }

    String key = getLoginKey();
    // An empty login key ends the session through DataError.exitApp instead of sending a request.
    if (TextUtils.isEmpty(key)) {
      DataError.exitApp(getThis());
      return;
    }

    RequestParams params = new RequestParams(IP.NSC_TAG_LIST);
    params.put("key", key);
    postHttpBuilder()
      .url(params.getUrl())
      .params(params.getParams())
      .build()
      .execute(new NetworkErrorCallback<MyTagModel>() {
        @Override
        public void onFailed(Call call, Exception e, int id) {
          showRetry();
        }

        @Override
        public void onResponse(MyTagModel response, int id) {
          // A code of 0 with a null or empty list shows the empty hint, and in that case the
          // adapter keeps whatever items it already held.
          if (response.getCode() == 0) {
            if (response.getData() == null || response.getData().size() == 0) {
              showEmptyHint();
              return;
            }

            tagAdapter.setNewInstance(response.getData());
            hideLoading();
          } else if (response.getMsg() != null && response.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
            DataError.exitApp(getThis());
          } else if (response.getCode() == 1) {
            showRetry();
          }
        }
      });
  }

  /**
   * The null checks in these three helpers let them run safely from network callbacks that arrive
   * after the views are unbound. The error view's retry action calls getData again.
   */
  public final void showRetry() {
    if (llLoading != null) {
      llLoading.showError(this::getData);
    }
  }

  public final void showEmptyHint() {
    if (llLoading != null) {
      llLoading.showEmpty("\u8bf7\u6dfb\u52a0\u6c42\u8d2d!");
    }
  }

  public final void hideLoading() {
    if (llLoading != null) {
      llLoading.showContent();
    }
  }

  /**
   * The back button closes the screen; iv_right opens the editor with no tag, for creating a new
   * one.
   */
  @OnClick({R.id.ib_back, R.id.iv_right})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.ib_back) {
      finish();
    } else if (id == R.id.iv_right) {
      resultLauncher.launch(SynoLinBegBugTagAddActivity.createIntent(getThis()));
    }
  }

  public static void startFromActivity(FragmentActivity activity) {
    Intent intent = new Intent(activity, SynoLinBegBuyListActivity.class);
    activity.startActivity(intent);
  }

  public static void startFromFragment(Fragment fragment) {
    Intent intent = new Intent(fragment.getActivity(), SynoLinBegBuyListActivity.class);
    fragment.startActivity(intent);
  }

  /**
   * Any result other than RESULT_OK, such as backing out of the editor, leaves the list as it is.
   */
  public final void onResultReturned(ActivityResult result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      getData();
    }
  }

  /**
   * Shows a confirm dialog and routes the choice: a null tagItem deletes the whole tag, otherwise
   * only that condition is removed. Choosing the other button does nothing.
   */
  public final void confirmDeleteTag(MyTagModel.DataBean bean, SynoLinBegBuyTagAdapter.TagItem tagItem) {
    DialogHintUtils.showAlert(getThis(), "\u63d0\u793a", "\u786e\u5b9a\u5220\u9664\u6807\u7b7e?", "\u786e\u5b9a", "\u53d6\u6d88", new ConfirmDialogListener() {
      @Override
      public void Yes() {
        if (tagItem == null) {
          deleteTag(bean);
        } else {
          deleteLabel(bean, tagItem);
        }
      }

      @Override
      public void No() {

      }
    });
  }

  /**
   * Deletes the whole tag.
   *
   * @param bean the tag to delete
   */
  public final void deleteTag(@NonNull MyTagModel.DataBean bean) {
    if (!NetUtils.isConnected(getThis())) {
      ToastUtilsHelper.showLongCenter("\u7f51\u7edc\u4e0d\u53ef\u7528");
      return;
    }

    if (loadingDialog == null) {
      loadingDialog = new DialogLoading(getThis());
    }
    loadingDialog.show();

    // The request is built with OkHttpResUtils and addParams, unlike the RequestParams and
    // postHttpBuilder route used elsewhere in this class.
    OkHttpResUtils.post()
      .url(IP.NSC_TAG_DELETE)
      .addParams("key", getLoginKey())
      .addParams("id", bean.get_id())
      .build()
      .execute(new NetworkErrorCallback<MsgModel>() {
        @Override
        public void onAfter(int id) {
          loadingDialog.dismiss();
        }

        @Override
        public void onResponse(MsgModel model, int id) {
          if (model.getCode() == 0) {
            // The row is removed locally without a reload. When that leaves zero items, the empty
            // hint replaces the list.
            tagAdapter.remove(bean);
            if (tagAdapter.getItemCount() <= 0) {
              showEmptyHint();
            }
            ToastUtilsHelper.showShortCenter("\u5220\u9664\u6210\u529f");
          } else if (model.getMsg() != null && model.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
            DataError.exitApp(getThis());
          } else if (model.getCode() == 1) {
            // Appending an empty string turns a null message into text, so the toast never
            // receives null.
            ToastUtilsHelper.showLongCenter(model.getMsg() + "");
          }
        }
      });
  }

  /**
   * Removes a single condition from a tag.
   *
   * @param bean    the tag
   * @param tagItem the condition to remove
   */
  public final void deleteLabel(@NonNull MyTagModel.DataBean bean, @NonNull SynoLinBegBuyTagAdapter.TagItem tagItem) {
    if (!NetUtils.isConnected(getThis())) {
      ToastUtilsHelper.showLongCenter("\u7f51\u7edc\u4e0d\u53ef\u7528");
      return;
    }

    if (loadingDialog == null) {
      loadingDialog = new DialogLoading(getThis());
    }
    loadingDialog.show();

    RequestParams params = new RequestParams(IP.NSC_TAG_LABEL_DELETE);
    params.put("key", getLoginKey());
    params.put("id", bean.get_id());
    // The posted keys depend on the condition type. Area and truck type send the item's id and
    // name, while price sends both bounds from the bean, not from tagItem, so the range is removed
    // as a pair. Any other type uses the type string as the key with the item's id as the value;
    // for example, type "x" with id "7" posts x=7.
    if (TextUtils.equals(SynoLinBegBuyTagAdapter.TagItem.AREA_ID, tagItem.getType())) {
      params.put(SynoLinBegBuyTagAdapter.TagItem.AREA_ID, tagItem.getId());
      params.put(SynoLinBegBuyTagAdapter.TagItem.AREA_NAME, tagItem.getName());
    } else if (TextUtils.equals(SynoLinBegBuyTagAdapter.TagItem.TRUCK_TYPE_ID, tagItem.getType())) {
      params.put(SynoLinBegBuyTagAdapter.TagItem.TRUCK_TYPE_ID, tagItem.getId());
      params.put(SynoLinBegBuyTagAdapter.TagItem.TRUCK_TYPE_NAME, tagItem.getName());
    } else if (TextUtils.equals(SynoLinBegBuyTagAdapter.TagItem.PRICE_MIN, tagItem.getType())) {
      params.put(SynoLinBegBuyTagAdapter.TagItem.PRICE_MIN, String.valueOf(bean.getPriceMin()));
      params.put(SynoLinBegBuyTagAdapter.TagItem.PRICE_MAX, String.valueOf(bean.getPriceMax()));
    } else {
      params.put(tagItem.getType(), tagItem.getId());
    }
    postHttpBuilder()
      .url(params.getUrl())
      .params(params.getParams())
      .build()
      .execute(new NetworkErrorCallback<MsgModel>() {
        @Override
        public void onAfter(int id) {
          loadingDialog.dismiss();
        }

        @Override
        public void onResponse(MsgModel model, int id) {
          if (model.getCode() == 0) {
            // The list is reloaded rather than edited in place, because removing one condition
            // changes the tag's content. If the server then returns no tags, getData shows the
            // empty hint.
            getData();
            ToastUtilsHelper.showShortCenter("\u5220\u9664\u6210\u529f");
          } else if (model.getMsg() != null && model.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")) {
            DataError.exitApp(getThis());
          } else if (model.getCode() == 1) {
            ToastUtilsHelper.showLongCenter(model.getMsg() + "");
          }
        }
      });
  }
}
