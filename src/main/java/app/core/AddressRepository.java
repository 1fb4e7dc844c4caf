/*
 * Keeps a GaoDeAddressModel in memory, shared through getInstance, and serves it through a
 * three-step lookup. load answers from memory when the address has data and stale is false.
 * Otherwise it reads the local cache, and it asks the network source when the local read fails or
 * whenever stale is true. A network success is stored in memory, written to the local cache and
 * only then passed to the caller, and setAddress clears stale so later loads answer from memory.
 */
package app.core;

import com.zhy.http.okhttp.OkHttpUtils;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.App;
import nlwl.com.ui.model.GaoDeAddressModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ResultCallBack;

import okhttp3.Call;

/**
 * 仓库角色；
 * 1. 统一管理 Modle 数据；
 * 2. 负责 Modle 数据缓存；
 * <p>
 * 仓库数据源角色；
 * 1. 远程：仓库通过 AddressSource 定义接口规范来获取该角色的数据；
 * 数据访问任务交由 NetAddressSource 执行；
 * 2. 本地：仓库通过 AddressSource 定义接口规范来获取该角色的数据；
 * 数据访问任务交由 LocalAddressSource 执行；
 */
public class AddressRepository {

    /**
     * Volatile so that a thread reading instance outside the lock in getInstance sees a fully
     * constructed repository.
     */
    public static volatile AddressRepository instance;

    /**
     * When true, load bypasses both the in-memory address and the local cache and goes straight to
     * the network; only setAddress resets it.
     */
    public boolean stale = false;

    public AddressSource localSource;
    public AddressSource netSource;

    public GaoDeAddressModel address;

    public interface AddressSource {

        interface AddressCallback {
            void onSuccess(GaoDeAddressModel address);

            void onFail(String errorMsg);
        }

        void load(AddressCallback callback);
        void save(GaoDeAddressModel address);
    }

    public static class NetAddressSource implements AddressSource {
        @Override
        public void load(AddressCallback callback) {
            OkHttpUtils.post().url(IP.GAODEADDRESS_V1)
                    .build().execute(new ResultCallBack<GaoDeAddressModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // The two connection failures get fixed messages; any other exception
                            // passes on its own message, where "" + null yields the text "null".
                            if (e instanceof SocketTimeoutException) {
                                callback.onFail("网络连接超时");
                            } else if (e instanceof ConnectException) {
                                callback.onFail("网络连接失败");
                            } else {
                                callback.onFail("" + e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(GaoDeAddressModel dto, int id) {
                            // A response counts as success only if it parsed, its code is 0 and
                            // its data is present; code 0 with null data still goes to onFail.
                            if (null != dto && dto.getCode()==0 && null !=dto.getData()) {
                                callback.onSuccess(dto);
                            }else{
                                callback.onFail(null == dto ? "" : "" + dto.getMsg());
                            }
                        }
                    });
        }

        public void save(GaoDeAddressModel address) {
            // Do Nothing;
        }
    }

    public static class LocalAddressSource implements AddressSource {
        @Override
        public void save(GaoDeAddressModel address) {
            CacheUtils.get(App.getInstance()).put("gaoDeAddressModel", address);
        }

        @Override
        public void load(AddressCallback callback) {
            GaoDeAddressModel gaoDeAddressModel = (GaoDeAddressModel) CacheUtils.get(App.getInstance()).getAsObject("gaoDeAddressModel");
            // A null or data-less entry is reported as a failure, which makes the repository fall
            // through to the network.
            if (isInvalidAddress(gaoDeAddressModel)) {
                callback.onFail("本地数据过期");
            } else {
                callback.onSuccess(gaoDeAddressModel);
            }
        }
    }

    public static boolean isInvalid(GaoDeAddressModel address) {
        return null == address || null == address.getData();
    }

    public static boolean isInvalidAddress(GaoDeAddressModel address) {
        return isInvalid(address);
    }

    public AddressRepository() {
        localSource = new LocalAddressSource();
        netSource = new NetAddressSource();
    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two racing threads from each creating a repository.
     */
    public static AddressRepository getInstance() {

        if (instance == null) {
            synchronized (AddressRepository.class) {
                if (instance == null) {
                    instance = new AddressRepository();
                }
            }
        }

        return instance;

    }


    public void load(AddressSource.AddressCallback callback) {
        // Example: address holds data and stale is false, so the callback fires at once with no
        // I/O.
        if (!isInvalid(address) && !stale) {
            callback.onSuccess(address);
            return;
        }
        if (stale) {
            fetchFromNet(callback);
        } else {
            localSource.load(new AddressSource.AddressCallback() {
                @Override
                public void onSuccess(GaoDeAddressModel address) {
                    setAddress(address);
                    callback.onSuccess(address);
                }

                @Override
                public void onFail(String name) {
                    // A local failure is not reported; the caller only sees the network result or
                    // its error.
                    fetchFromNet(callback);
                }
            });
        }
    }

    /**
     * On failure the address, stale and the local cache keep their values, so a stale repository
     * tries the network again on its next load.
     */
    public final void fetchFromNet(AddressSource.AddressCallback callback) {
        netSource.load(new AddressSource.AddressCallback() {
            @Override
            public void onSuccess(GaoDeAddressModel address) {
                // Memory is set before the cache write and the callback, so code reacting in
                // onSuccess already sees the new address through this repository.
                setAddress(address);
                saveToLocal(address);
                callback.onSuccess(address);
            }

            @Override
            public void onFail(String name) {
                callback.onFail(name);
            }
        });
    }

    public final void saveToLocal(GaoDeAddressModel address) {
        localSource.save(address);
    }

    public final void setAddress(GaoDeAddressModel address) {
        this.address = address;
        this.stale = false;
    }

}
