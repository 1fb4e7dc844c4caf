/*
 * Lists drafts from the local database for the user id read from shared preferences. The list
 * reloads on every resume and on pull-to-refresh. In initAdapter, row taps and the edit button go
 * to openDraft, and the delete button goes to confirmDelete, which branches on whether the draft
 * has an id. Both delete paths remove the row at the position captured at click time once the
 * deletion succeeds. The view fields are null after the matching _ViewBinding is unbound, which
 * the loading helpers guard against.
 */
package nlwl.com.ui.synolin.fragment;

import android.Manifest;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import app.core.ListUtils;
import app.core.RequestParams;

import app.dialog3.MessageDialog2;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import event.CarDetailsEvent;

import app.api.NetworkErrorCallback;

import listener.ConfirmDialogListener;

import app.log.Logger;

import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.synolin.activity.SynoLinAddStepThreeActivity;
import nlwl.com.ui.synolin.adapter.SynoLinDraftAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitFragment;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;

/**
 * Shows the current user's locally stored normemex-car drafts and lets each one be opened for
 * editing or deleted. Drafts that already have a server id are deleted remotely, and the rest are
 * deleted from the local database.
 */
public class SynoLinMineDraftListFragment extends BaseRecruitFragment {

  @BindView(R.id.wrl_content)
  public WyhRefreshLayout wrlContent;
  @BindView(R.id.rv_content)
  public RecyclerView rvContent;

  /**
   * Read in initData and passed to the draft query in loadDrafts.
   */
  public String userId;
  /**
   * Created in initAdapter and attached to rvContent in initViews, so initAdapter has to run first
   * or the list gets a null adapter.
   */
  public SynoLinDraftAdapter adapter;
  @BindView(R.id.ll_loading)
  public LoadingLayout llLoading;

  public SynoLinMineDraftListFragment() {
  }

  public static SynoLinMineDraftListFragment newInstance() {
    return new SynoLinMineDraftListFragment();
  }

  /**
   * llLoading is null once the binding is cleared, so both helpers do nothing after the view is
   * gone.
   */
  public final void hideLoading() {
    if (llLoading != null) {
      llLoading.showContent();
    }
  }

  public final void showEmptyHint() {
    if (llLoading != null) {
      // 添加提示文字
      llLoading.showEmpty("您还没有草稿!");
    }
  }

  public final void showStoragePermissionHint() {
    MessageDialog2.Builder builder = new MessageDialog2.Builder(getThis());
    builder.setMessage("要使用草稿箱功能需要使用您的存储权限，单击确定去开启");
    builder.setTitle("权限提醒");
    builder.setRightListener(v -> {
    });
    MessageDialog2 messageDialog = builder.build();
    messageDialog.show();
  }

  @Override
  public int getContentViewId() {
    return R.layout.normemex_car_mine_list_draft;
  }

  @Override
  public void initAdapter() {
    adapter = new SynoLinDraftAdapter();
    // A tap on the row body opens the draft, the same as the edit button; a null item is ignored.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      SynoLinDraft item = (SynoLinDraft) adapter.getItem(position);
      if (item != null) {
        openDraft(item);
      }
    });
    // Only these two ids are registered, so the child listener below receives clicks from just the
    // delete and edit views.
    adapter.addChildClickViewIds(R.id.tv_delete, R.id.tv_edit);
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      SynoLinDraft item = (SynoLinDraft) adapter.getItem(position);
      if (item != null) {
        switch (view.getId()) {
          case R.id.tv_delete:
            UmengTrackUtils.TruckEditDraft(requireContext(), "删除");
            confirmDelete(item, position);
            break;
          case R.id.tv_edit:
            UmengTrackUtils.TruckEditDraft(requireContext(), "编辑发布");
            openDraft(item);
            break;
        }
      }
    });
  }

  @Override
  public void initData() {
    this.userId = SharedPreferencesUtils.getInstances(getActivity()).getString("userId");
  }

  @Override
  public void initViews() {
    rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvContent.setAdapter(adapter);
    // All drafts come from one query with no paging, so load-more only stops the indicator.
    wrlContent.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {
      @Override public void onLoadMore() {
        wrlContent.setRefresh(false);
      }

      @Override public void onRefresh() {
        loadDrafts(false);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    loadDrafts(false);
  }

  public final void loadDrafts(boolean onCreate) {
    // The query returns the list directly, so it runs synchronously on the calling thread.
    List<SynoLinDraft> synoLinDraftList = AppDataBase.getInstance().synoLinDraftDao().getDraftsByUserId(userId);
    // An empty result switches the loading layout to the empty hint and any other result to
    // content; in both cases the list replaces the adapter's data.
    if (ListUtils.isEmpty(synoLinDraftList)) {
      showEmptyHint();// 展示空数据提示
    } else {
      hideLoading(); // 隐藏加载框
    }
    adapter.setNewInstance(synoLinDraftList);
    wrlContent.setRefresh(false);
  }

  public final void deleteDraftOnServer(SynoLinDraft draft, int position) {
    // When offline, only a toast is shown; no dialog opens and the row stays.
    if (!NetUtils.isConnected(getActivity())) {
      ToastUtilsHelper.showLongCenter("网络不可用");
      return;
    }
    DialogLoading dialog = new DialogLoading(getActivity(), "删除中");
    dialog.show();
    RequestParams rp = new RequestParams(IP.CAR_SELL_DRAFT_DELETE);
    rp.put("key", getHttpKey());
    rp.put("id", draft.getId());
    postHttpBuilder().url(rp.getUrl())
        .params(rp.getParams())
        .build()
        .execute(new NetworkErrorCallback<MsgModel>() {
          @Override public void onAfter(int id) {
            dialog.dismiss();
          }

          @Override public void onResponse(MsgModel item, int id) {
            // Code 0 means success and removes the row; the exact message 无权限访问! leads to
            // DataError.exitApp; any other message is toasted, and a null message shows as the
            // text null.
            if (item.getCode() == 0) {
              ToastUtilsHelper.showShortCenter("删除成功");
              adapter.removeAt(position);
            } else if (item.getMsg() != null && item.getMsg().equals("无权限访问!")) {
              DataError.exitApp(getActivity());
            } else {
              ToastUtilsHelper.showLongCenter(item.getMsg() + "");
            }
          }
        });
  }

  public final void confirmDelete(SynoLinDraft draft, int position) {
    Logger.logError(TAG + "delete#draft:" + draft);
    DialogHintUtils.showAlert(getActivity(), "提示",
        "确定要删除草稿箱吗？", "确定",
        "取消", new ConfirmDialogListener() {
          @Override public void Yes() {
            // TextUtils.isEmpty treats a null or empty id as a draft never sent to the server, so
            // it is deleted only locally, after storage permission is granted.
            if (TextUtils.isEmpty(draft.getId())) {
              // 表示为新增草稿。 只需要在本地数据库删除即可
              // 首先获取存储权限
              Disposable subscribe = new com.tbruyelle.rxpermissions2.RxPermissions(getThis()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                  Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(success -> {
                // success is true only when both permissions are granted; on denial the draft and
                // its row stay, and the permission dialog is shown instead.
                if (success) {
                  AppDataBase.getInstance().synoLinDraftDao().delete(draft);
                  adapter.removeAt(position);
                } else {
                  showStoragePermissionHint();
                }
              });
              addDisposable(subscribe);
            } else {
              deleteDraftOnServer(draft, position);
            }
          }

          @Override public void No() {
          }
        });
  }

  /**
   * The draft is not passed in the start call. It goes as a CarDetailsEvent, posted sticky on EventBus
   * before the activity is launched.
   */
  public final void openDraft(SynoLinDraft item) {
    // EventBus keeps a sticky event and delivers it to subscribers that register later, so the
    // activity still receives the draft after it starts.
    CarDetailsEvent carDetailsEvent = new CarDetailsEvent(item);
    EventBus.getDefault().postSticky(carDetailsEvent);
    SynoLinAddStepThreeActivity.startFromFragment(getThis());
  }
}
