/*
 * Supplies the filter-page model from three layers: an in-memory copy, a local cache entry and a
 * network request. getFilterData serves the memory copy while it is present, not dirty, and no
 * refresh is pending. Otherwise it reads the local cache and falls back to the network, or goes
 * straight to the network when forceRefresh is set. A successful network fetch updates memory and
 * writes the local cache. updateFilter clears forceRefresh, so a failed network call leaves the
 * refresh pending for the next request.
 */
package app.tracking;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.App;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import logging.AppLogger;

import okhttp3.Call;

/**
 * 筛选页数据获取 对应
 * ShaiXuanModel
 */

public class FilterDataRepository {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance; the
     * constructor is public, so other instances with their own memory copy can still be created.
     */
    private static volatile FilterDataRepository instance = null;
    private ShaiXuanModel cachedFilter; //内存缓存
    /**
     * Set by markDirty and cleared only by updateFilter after a successful load.
     */
    private boolean forceRefresh = false;    //强制是否加载网络数据
    private FilterDataSource localSource;
    private FilterDataSource netSource;

    public static FilterDataRepository getInstance() {
        if (instance == null) {
            synchronized (FilterDataRepository.class) {
                if (instance == null) {
                    instance = new FilterDataRepository();
                }
            }
        }
        return instance;
    }

    public FilterDataRepository() {
        localSource = new LocalFilterDataSource();
        netSource = new NetFilterDataSource();
    }


    /**
     * 下次获取时强制从网络拉取，并更新缓存
     */
    public void markDirty() {
        forceRefresh = true;
    }

    public interface FilterDataSource {
        interface FilterCallback {
            void onSuccess(ShaiXuanModel data);

            void onFail(String msg);
        }

        /**
         * Each result is reported once through the callback, either onSuccess or onFail.
         */
        void fetch(FilterCallback callback);
        void save(ShaiXuanModel data);
    }

    /**
     * 对外获取筛选项数据
     */
    public void getFilter(FilterDataSource.FilterCallback callback) {
        getFilterData(false, callback);
    }

    /**
     * 对外获取筛选项数据（可指定是否强制刷新）
     */
    public void getFilterData(boolean needRefresh, FilterDataSource.FilterCallback callback) {
        // Marking dirty before the cache check makes the memory copy get skipped below.
        if (needRefresh) {
            markDirty();
        }

        // 有内存缓存且未过期，直接返回
        if (!isExpired(cachedFilter) && !forceRefresh) {
            // Returns synchronously on the caller's thread, unlike the local and network paths.
            callback.onSuccess(cachedFilter);
            return;
        }

        // 强制刷新时直接走网络，否则先读本地缓存，失败再走网络
        if (forceRefresh) {
            fetchFromNet(callback);
        } else {
            AppLogger.log("FilterData#getFromLocal");
            localSource.fetch(new FilterDataSource.FilterCallback() {
                @Override
                public void onSuccess(ShaiXuanModel data) {
                    // Local data fills the memory copy but is not written back, because it already
                    // came from the local cache.
                    updateFilter(data);
                    callback.onSuccess(data);
                }

                @Override
                public void onFail(String msg) {
                    // Any local failure, including expiry or a cast error, turns into a network
                    // request with the caller's callback.
                    fetchFromNet(callback);
                }
            });
        }
    }

    /**
     * 从网络拉取筛选项数据
     */
    private void fetchFromNet(FilterDataSource.FilterCallback callback) {
        AppLogger.log("FilterData#getFromNet");
        netSource.fetch(new FilterDataSource.FilterCallback() {
            @Override
            public void onSuccess(ShaiXuanModel data) {
                updateFilter(data);
                // Written to the local cache so the next cold start can skip the network while the
                // model is not dirty.
                saveLocal(data);
                callback.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                // Memory and local caches stay unchanged on failure.
                callback.onFail(msg);
            }
        });
    }


    private void saveLocal(ShaiXuanModel data) {
        localSource.save(data);
    }

    private void updateFilter(ShaiXuanModel data) {
        cachedFilter = data;
        forceRefresh = false;
    }

    /**
     * A missing model counts as expired; otherwise the model's own dirty flag decides.
     */
    private static boolean isExpired(ShaiXuanModel filter) {
        if(filter==null){
            return true;
        }
        return filter.isDirty();
    }

    public static class LocalFilterDataSource implements FilterDataSource {
        public LocalFilterDataSource() {
        }

        @Override
        public void save(ShaiXuanModel data) {
            // Same key that fetch reads back below.
            CacheUtils.get(App.getInstance()).put("shaiXuanModel2", data);
        }

        @Override
        public void fetch(FilterCallback callback) {
            AppLogger.log("FilterData#Local#getFilterData");
            try {
                // A cast or read error is caught below and reported as onFail, so the repository
                // falls back to the network.
                ShaiXuanModel localFilter = (ShaiXuanModel) CacheUtils.get(App.getInstance()).getAsObject("shaiXuanModel2");
                if (isExpired(localFilter)) {
                    callback.onFail("本地数据过期");
                } else {
                    callback.onSuccess(localFilter);
                }
            } catch (Exception e) {
                callback.onFail(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public static class NetFilterDataSource implements FilterDataSource {

        public NetFilterDataSource() {
        }

        @Override
        public void save(ShaiXuanModel data) {

        }

        @Override
        public void fetch(FilterCallback callback) {
            AppLogger.log("FilterData#Net#getFilterData");
            OkHttpResUtils.post().url(IP.SHAIXUAN)
                    .build()
                    .execute(new ResultCallBack<ShaiXuanModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // Timeout and connection failures get fixed messages; any other error
                            // passes its own message, which may read "null".
                            if(e instanceof SocketTimeoutException){
                                //超时异常
                                callback.onFail("网络连接超时");
                            } else if(e instanceof ConnectException){
                                //连接异常
                                callback.onFail("网络连接失败");
                            } else {
                                callback.onFail(""+e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(ShaiXuanModel response, int id) {
                            // Success needs code 0 and a non-null data part; anything else is
                            // reported with the server message or an empty string.
                            if (response!=null&&response.getCode()==0 && response.getData() != null) {
                                callback.onSuccess(response);
                            } else {
                                callback.onFail(response == null || response.getMsg() == null ? "" : response.getMsg().toString());
                            }
                        }
                    });
        }
    }
}
