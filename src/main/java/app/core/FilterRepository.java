/*
 * Keeps a ShaiXuanModel in memory, shared through getInstance, and serves it by a memory, then
 * local cache, then network lookup, with an explicit refresh. load is loadWithRefresh(false); with
 * refresh true, markStale forces a network fetch even when memory holds valid data. A network
 * success is put in memory, cached locally under "shaiXuanModel2" and then handed to the caller,
 * and setFilter clears stale. Data counts as invalid when it is null or when its isDirty reports
 * true.
 */
package app.core;

import com.zhy.http.okhttp.OkHttpUtils;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import app.log.Logger;

import nlwl.com.ui.App;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;

import okhttp3.Call;

public class FilterRepository {

    public static volatile FilterRepository instance;

    public FilterRepository() {
        localSource = new LocalFilterSource();
        netSource = new NetFilterSource();
    }

    public static FilterRepository getInstance() {

        if (instance == null) {
            synchronized (FilterRepository.class) {
                if (instance == null) {
                    instance = new FilterRepository();
                }
            }
        }
        return instance;
    }

    public ShaiXuanModel filter;

    /**
     * Set by markStale and cleared only by setFilter; while it is true, loads bypass memory and
     * the local cache.
     */
    public boolean stale = false;

    public interface FilterSource {

        interface FilterCallback {
            void onSuccess(ShaiXuanModel shaiXuanModel);
            void onFail(String errorMsg);
        }

        void load(FilterCallback callback);
        void save(ShaiXuanModel shaiXuanModel);
    }

    public void markStale() {
        stale = true;
    }

    public FilterSource localSource;
    public FilterSource netSource;

    public static class NetFilterSource implements FilterSource {
        @Override
        public void load(FilterCallback callback) {
            Logger.logError("FilterData#Net#getFilterData");
            OkHttpUtils.post().url(IP.SHAIXUAN)
                    .build().execute(new ResultCallBack<ShaiXuanModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // Timeouts and refused connections get fixed texts; other errors
                            // forward their message, where a null message becomes "null".
                            if (e instanceof SocketTimeoutException) {
                                callback.onFail("网络连接超时");
                            } else if (e instanceof ConnectException) {
                                callback.onFail("网络连接失败");
                            } else {
                                callback.onFail("" + e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(ShaiXuanModel shaiXuanModel, int id) {
                            // Success needs a parsed body, code 0 and non-null data; anything else
                            // fails with the server msg, or with "" when nothing parsed.
                            if (null != shaiXuanModel && shaiXuanModel.getCode()==0 && null !=shaiXuanModel.getData()) {
                                callback.onSuccess(shaiXuanModel);
                            }else{
                                callback.onFail(null == shaiXuanModel ? "" : "" + shaiXuanModel.getMsg());
                            }
                        }
                    });
        }

        public void save(ShaiXuanModel shaiXuanModel) {
            // Do Nothing;
        }
    }

    public static class LocalFilterSource implements FilterSource {
        @Override
        public void save(ShaiXuanModel shaiXuanModel) {
            CacheUtils.get(App.getInstance()).put("shaiXuanModel2", shaiXuanModel);
        }

        @Override
        public void load(FilterCallback callback) {

            Logger.logError("FilterData#Local#getFilterData");

            // Cache and cast errors are caught and reported as a failure, so the repository falls
            // back to the network instead of throwing.
            try {
                ShaiXuanModel shaiXuanModel = (ShaiXuanModel) CacheUtils.get(App.getInstance()).getAsObject("shaiXuanModel2");
                if (isInvalidFilter(shaiXuanModel)) {
                    callback.onFail("本地数据过期");
                } else {
                    callback.onSuccess(shaiXuanModel);
                }
            } catch (Exception e) {
                callback.onFail(e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * isDirty is the model's own flag; a dirty copy is rejected both in memory and from the local
     * cache.
     */
    public static boolean isInvalid(ShaiXuanModel filter) {
        return null == filter || filter.isDirty();
    }

    public static boolean isInvalidFilter(ShaiXuanModel filter) {
        return isInvalid(filter);
    }

    public void load(FilterSource.FilterCallback callback) {
        loadWithRefresh(false, callback);
    }

    public void loadWithRefresh(boolean refresh, FilterSource.FilterCallback callback) {

        // Example: loadWithRefresh(true, cb) with valid filter data still marks stale, skips
        // memory and the local cache, and fetches from the network.
        if (refresh) {
            markStale();
        }

        if (!isInvalid(filter) && !stale) {
            callback.onSuccess(filter);
            return;
        }
        if (stale) {
            fetchFromNet(callback);
        } else {

            Logger.logError("FilterData#getFromLocal");
            localSource.load(new FilterSource.FilterCallback() {
                @Override
                public void onSuccess(ShaiXuanModel filter) {
                    setFilter(filter);
                    callback.onSuccess(filter);
                }

                @Override
                public void onFail(String msg) {
                    // A local failure is swallowed; the caller only hears the network outcome.
                    fetchFromNet(callback);
                }
            });
        }

    }

    /**
     * On a network failure, filter, stale and the cache keep their values, so after a failed
     * refresh the next load goes to the network again rather than to memory.
     */
    public final void fetchFromNet(FilterSource.FilterCallback callback) {

        Logger.logError("FilterData#getFromNet");
        netSource.load(new FilterSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel shaiXuanModel) {
                // Memory is updated before the cache write and the callback, so the callback can
                // read the new filter back from this repository.
                setFilter(shaiXuanModel);
                saveToLocal(shaiXuanModel);
                callback.onSuccess(shaiXuanModel);
            }

            @Override
            public void onFail(String errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }

    public final void saveToLocal(ShaiXuanModel shaiXuanModel) {
        localSource.save(shaiXuanModel);
    }

    public final void setFilter(ShaiXuanModel shaiXuanModel) {
        this.filter = shaiXuanModel;
        this.stale = false;
    }

}
