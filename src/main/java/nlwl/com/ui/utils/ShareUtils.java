/*
 * Builds and opens ShareSDK share dialogs for the app's content pages: driver home pages, detail
 * pages, invites, used-car listings, recruiting and job-seeking posts, rescue posts and shops.
 * Each static method works in the same order. It creates a fresh OnekeyShare and fills in the
 * title, text, image and link fields. It may register a ShareContentCustomizeCallback that turns a
 * WeChat share into a mini-program card with a built query path. It then wraps the caller's
 * ShowResult in a PlatformActionListener before calling show. No state lives in the class; every
 * value a callback needs is captured from final parameters.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * Holds only static methods and one callback interface. Each call builds its own local
 * OnekeyShare, so calls don't affect each other through this class.
 */
public class ShareUtils {

    /**
     *  分享结果回调
     */
    public interface ShowResult {
        /**
         * Reached from the PlatformActionListener that each share method installs; the platform,
         * action code and Throwable are dropped, so the implementer learns only that the share
         * failed.
         */
        void onError();

        /**
         * Forwarded from the listener's onComplete; the result map ShareSDK passes is not handed
         * on.
         */
        void onComplete();

        /**
         * Forwarded from the listener's onCancel; like the other two, it is called only when the
         * caller passed a non-null ShowResult.
         */
        void onCancel();
    }

    /**
     * 分享司机主页
     */
    public static void showDriverHome(final Context context, String name, String heand, final String id, final String type, final ShowResult showResult) {
        // Shares a driver home page as a WeChat mini-program card. The platform is fixed to
        // Wechat.NAME, and the customize callback is registered with no checks on id or type. A
        // null id or type is concatenated into the path as the text "null".
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // Titles longer than 15 chars keep their first 14 chars plus six dots. A 20-char
                // name becomes 14 + 6 = 20 chars, and a 16-char name also ends up 20 chars long. A
                // name of exactly 15 chars is left as is, and a null or empty name skips the
                // check.
                name = name.substring(0, 14) + "......";
            }
        }
        // 标题超过15个字符时截断
        oks.setPlatform(Wechat.NAME);
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        // Receives the possibly shortened name; a null name reaches setTitle unchanged.
        oks.setTitle(name); // 标题
        oks.setTitleUrl("https://www.share-site.example");// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        // The share text is a fixed string here, not a parameter, so every driver-home share
        // carries the same body.
        oks.setText("车友之家"); // 分享的文字
        // 微信小程序
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // ShareSDK calls this while preparing params for the chosen platform, before sending.
            // Only a platform named "Wechat" is rewritten, so other platforms keep the plain link
            // share set up below.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 这里判断是官方微信
                if (platform.getName().equals("Wechat")) {
                    //小程序分享
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                    //id为小程序原始ID
                    paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                    //小程序版本类型
                    paramsToShare.setWxMiniProgramType(0);
                    //路径
                    String apppath = "pages/index/index?shareCaseId=" + id + "&sharePlatform=1&shareType=2&shareRole=0&shareBehaviorType=3&shareUserRole=" + type;
                    // With id "42" and type "1", the path is
                    // pages/index/index?shareCaseId=42&sharePlatform=1&shareType=2&shareRole=0&shareBehaviorType=3&shareUserRole=1,
                    // which opens the mini program's index page with those query values.
                    paramsToShare.setWxPath(apppath);
                }
            }
        });
        // An empty or null heand falls back to lanaer.png under IP.IP_IMAGE. Otherwise heand is
        // used as a full URL with no prefix added.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        // The web link is a fixed address rather than a per-driver page; the mini-program path
        // above is what carries the driver id.
        oks.setUrl("https://www.share-site.example");   //网友点进链接后，可以看到分享的详情
        // The comment is set to an empty string instead of being left unset.
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl("https://www.share-site.example"); // 站点地址
        // Adapts ShareSDK's three-argument callbacks to the parameterless ShowResult methods, so
        // callers never see Platform objects.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The null check lets callers pass null for ShowResult when they don't care about
                // the outcome.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The Throwable is dropped here; callers that need the failure reason cannot get
                // it through ShowResult.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is forwarded the same way as complete and error, each guarded against a
                // null listener.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享司机主页
     */
    public static void showDriverHomeMobile(final Context context, String name, String heand, final String id, final String type, final String mobile, final ShowResult showResult) {
        // Works the same as showDriverHome, but the mini-program path also carries the mobile
        // parameter, appended last. The platform is still fixed to WeChat.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // Same 15-char rule: longer names are cut to 14 chars followed by "......".
                name = name.substring(0, 14) + "......";
            }
        }

        // 标题超过15个字符时截断
        oks.setPlatform(Wechat.NAME);
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        oks.setTitle(name); // 标题
        oks.setTitleUrl("https://www.share-site.example");// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText("车友之家"); // 分享的文字
        // 微信小程序
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // Triggered for every platform the share is prepared for, but it acts only when the
            // platform name is "Wechat".
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 这里判断是官方微信
                if (platform.getName().equals("Wechat")) {
                    //小程序分享
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                    //id为小程序原始ID
                    paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                    //小程序版本类型
                    paramsToShare.setWxMiniProgramType(0);
                    //路径
                    String apppath = "pages/index/index?shareCaseId=" + id + "&sharePlatform=1&shareType=2&shareRole=0&shareBehaviorType=3&shareUserRole=" + type + "&mobile=" + mobile;
                    // With id "42", type "1" and mobile "13800000000", the path ends in
                    // ...&shareUserRole=1&mobile=13800000000. A null mobile gives "&mobile=null".
                    paramsToShare.setWxPath(apppath);
                }
            }
        });
        // Falls back to the default image under IP.IP_IMAGE only when heand is empty or null.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        // A fixed web link, identical to showDriverHome's.
        oks.setUrl("https://www.share-site.example");   //网友点进链接后，可以看到分享的详情
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl("https://www.share-site.example"); // 站点地址
        // Forwards each outcome to ShowResult if one was given.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Guarded so a null ShowResult is allowed.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only the fact of failure reaches the caller.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is forwarded under the same null guard.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享司机主页
     */
    public static void showDriverHomeMobileNew(final Context context, String plantForm, String name, String heand, final String id, final String type, final String mobile, final ShowResult showResult) {
        // Same as showDriverHomeMobile except that the caller picks the platform, and the web link
        // comes from IP.ip_server. The customize callback is still registered for every platform
        // and only rewrites WeChat shares.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // Names over 15 chars become the first 14 plus "......".
                name = name.substring(0, 14) + "......";
            }
        }

        // 标题超过15个字符时截断
        oks.setPlatform(plantForm);
        // setPlatform above takes plantForm directly, without the null check the later methods
        // use.
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        oks.setTitle(name); // 标题
        oks.setTitleUrl("https://www.share-site.example");// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText("车友之家"); // 分享的文字
        // 微信小程序
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // When plantForm is not WeChat, this callback is still installed but leaves the params
            // untouched.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 这里判断是官方微信
                if (platform.getName().equals("Wechat")) {
                    //小程序分享
                    paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                    //id为小程序原始ID
                    paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                    //小程序版本类型
                    paramsToShare.setWxMiniProgramType(0);
                    //路径
                    String apppath = "pages/index/index?shareCaseId=" + id + "&sharePlatform=1&shareType=2&shareRole=0&shareBehaviorType=3&shareUserRole=" + type + "&mobile=" + mobile;
                    // The path has the same query layout as showDriverHomeMobile: shareCaseId,
                    // four fixed fields, shareUserRole and mobile, in that order.
                    paramsToShare.setWxPath(apppath);
                }
            }
        });
        // An empty heand selects the default lanaer.png; otherwise heand is taken as a complete
        // URL.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        // Builds the web link by plain concatenation, so IP.ip_server must end with a slash for
        // the path to come out as .../system/share.
        oks.setUrl(IP.ip_server+"system/share");   //网友点进链接后，可以看到分享的详情
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl("https://www.share-site.example"); // 站点地址
        // Wraps ShowResult the same way as the other share methods.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Skipped when no ShowResult was supplied.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Error details are not passed on.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is passed on only to a non-null ShowResult.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享详情
     */
    public static void showDetailsShare(final Context context, String plantForm, String name, String describe, String heand, final String webLine, final String type, final String id, final String caseId, final ShowResult showResult) {
        // Shares a detail page as a web link. It becomes a mini-program card only when the target
        // is WeChat and both type and id are set. Here the title is not truncated, and it is left
        // unset when name is empty.
        OnekeyShare oks = new OnekeyShare();
        if (plantForm != null) {
            // A null plantForm skips setPlatform, so callers can leave the platform unset.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        if (!TextUtils.isEmpty(name)) {
            // Only a non-empty name is set as the title; an empty name leaves the title field
            // untouched.
            oks.setTitle(name); // 标题
        }
        // webLine serves as the title link, the main URL and the site URL below, so one value
        // drives all three.
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && type != null && id != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Runs only when the guard above installed it; the inner name check repeats the
                // platform test at send time.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/share/share?type=" + type + "&id=" + id + "&source=1&shareCaseId=" + caseId;
                        // With type "2", id "7" and caseId "9", the path is
                        // pages/share/share?type=2&id=7&source=1&shareCaseId=9. A null caseId is
                        // not checked and appears as "null".
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // heand is used as given when non-empty; only the fallback image is built from
        // IP.IP_IMAGE.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        // The same webLine as the title URL.
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Relays the share outcome to the optional ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded so passing no listener is allowed.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only the failure signal is relayed.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is relayed under the same guard.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享详情-新版
     */
    public static void showDetailsShareNew(final Context context, String plantForm, String name, String describe, String heand, final String webLine, final int shareType, final String appletLink, final ShowResult showResult) {
        // Newer form of the detail share. Instead of building the mini-program path from type and
        // id, it takes a ready-made appletLink. The card is used only when shareType is 3.
        OnekeyShare oks = new OnekeyShare();
        if (plantForm != null) {
            // Skipped for a null plantForm, leaving the platform unset.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        if (!TextUtils.isEmpty(name)) {
            // An empty name leaves the title unset rather than setting an empty one.
            oks.setTitle(name); // 标题
        }
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && shareType ==3  && !TextUtils.isEmpty(appletLink)) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Installed only when the guard passed, and it still checks the platform name
                // before rewriting.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = appletLink;
                        // appletLink is passed through verbatim as the mini-program path, so the
                        // caller is responsible for its format.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // Default image when heand is empty; otherwise heand as a full URL.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        // The web link used when no mini-program card is built, and still set when one is.
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Same outcome relay as in the other methods.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // No call is made when showResult is null.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failure is reported without its cause.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel goes to ShowResult only if one exists.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享邀请
     */
    public static void showInviteShare(final Context context, String plantForm, String name, String describe, String heand, String webLine, final ShowResult showResult) {
        // Plain link share for invites with no mini-program step, so every platform, WeChat
        // included, receives the same title, text, image and URL.
        OnekeyShare oks = new OnekeyShare();
        if (plantForm != null) {
            // The platform is set only when one is given.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        if (!TextUtils.isEmpty(name)) {
            // The title is set only for a non-empty name; there is no length cut here.
            oks.setTitle(name); // 标题
        }
        // webLine is reused for the title URL, the main URL and the site URL.
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // The fallback image applies when heand is empty; a non-empty heand is used unchanged.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Forwards results to the optional ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded like every other listener in this class.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only the failure is signalled.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is forwarded when a listener exists.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享邀请小程序链接
     */
    public static void showInviteAppletsShare(final Context context, String plantForm, String name, String describe, String heand, final String webLine, final ShowResult showResult) {
        // Invite share that becomes a mini-program card whenever the target is WeChat. There is no
        // check on webLine beyond the platform test, and webLine doubles as the mini-program path.
        OnekeyShare oks = new OnekeyShare();
        if (plantForm != null) {
            // A null plantForm leaves the platform unset.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        if (!TextUtils.isEmpty(name)) {
            // An empty name leaves the title unset.
            oks.setTitle(name); // 标题
        }
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm)) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Rewrites the params only for the platform named "Wechat".
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = webLine;
                        // The same webLine is set as the mini-program path here and as the web URL
                        // below, so it must suit both uses.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }

        // Default image on an empty heand; otherwise heand unchanged.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        // Also the URL for the mini-program card above.
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Bridges ShareSDK callbacks to ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Skipped for a null ShowResult.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The Throwable is not forwarded.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel reaches the caller only through a non-null ShowResult.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享
     */
    public static void showShare(final Context context, final String plantForm, String name, String describe, final String heand, final String webLine, final String type, final String id, final ShowResult showResult) {
        // General share with an optional mini-program card for WeChat. Unlike most methods here, a
        // non-empty heand is treated as a path and appended to IP.IP_IMAGE.
        OnekeyShare oks = new OnekeyShare();
        if (plantForm != null) {
            // The platform is left unset when plantForm is null.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        if (!TextUtils.isEmpty(name)) {
            // The title is set only when name is non-empty; no truncation.
            oks.setTitle(name); // 标题
        }
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && type != null && id != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Checks the platform name again when ShareSDK prepares the params.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/share/share?type=" + type + "&id=" + id + "&source=1";
                        // With type "3" and id "15", the path is
                        // pages/share/share?type=3&id=15&source=1, with no shareCaseId, unlike the
                        // detail and rescue shares.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // A non-empty heand is appended to IP.IP_IMAGE, so a heand of "/a.png" yields IP.IP_IMAGE
        // + "/a.png". An empty or null heand gives the default lanaer.png.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : IP.IP_IMAGE + heand);  //网络图片url
        // webLine is the link opened outside the mini program.
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Routes share results to the optional ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded callback.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The failure reason is dropped.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is forwarded only if a listener was given.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享二手车详情
     */
    public static void showSecondCarShare(final Context context, String plantForm, String name, String describe, String heand, final String webLine, final String type, final String id, final String behaviorType, final String roleType, final ShowResult showResult) {
        // Shares a used-car listing, with the title cut to 15 chars. On WeChat with type and id
        // present, it becomes a mini-program card whose path carries shareRole=9 and the caller's
        // behaviorType and roleType. The share comment is a fixed non-empty string.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // Names longer than 15 chars keep 14 chars plus "......".
                name = name.substring(0, 14) + "......";
            }
        }
        if (plantForm != null) {
            // Skipped for a null plantForm.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        // A null name is passed to setTitle unchanged, since the cut above only runs for non-empty
        // names.
        oks.setTitle(name); // 标题
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && type != null && id != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Acts only on the platform named "Wechat".
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/share/share?type=" + type + "&id=" + id + "&shareCaseId=null&sharePlatform=1&shareType=2&shareRole=9&shareBehaviorType=" + behaviorType + "&shareUserRole=" + roleType;
                        // With type "4", id "88", behaviorType "1" and roleType "2", the path is
                        // pages/share/share?type=4&id=88&shareCaseId=null&sharePlatform=1&shareType=2&shareRole=9&shareBehaviorType=1&shareUserRole=2;
                        // shareCaseId is the literal text null.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // A non-empty heand is appended to IP.IP_IMAGE. The fallback here joins IP.IP_IMAGE and
        // "lanaer.png" directly, without the slash the other methods add.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "lanaer.png" : IP.IP_IMAGE + heand);  //网络图片url
        oks.setUrl(webLine);   //分享链接
        // The only method that sets a non-empty share comment.
        oks.setComment("车友之家二手而"); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Relays the share outcome to ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // No error detail is passed on.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is relayed when a listener exists.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享招聘
     */
    public static void showRecruitShare(final Context context, final String plantForm, String name, String describe, final String heand, final String webLine, final String type, final String id, final String behaviorType, final String roleType, final ShowResult showResult) {
        // Recruiting share, with the same structure as the used-car share. The path carries
        // shareRole=7, and the comment is empty.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // The 15-char limit: longer names become 14 chars plus "......".
                name = name.substring(0, 14) + "......";
            }
        }
        if (plantForm != null) {
            // Left unset when plantForm is null.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        // The possibly shortened name, or null, becomes the title.
        oks.setTitle(name); // 标题
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && type != null && id != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Rewrites only WeChat params at send time.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/share/share?type=" + type + "&id=" + id + "&shareCaseId=null&sharePlatform=1&shareType=2&shareRole=7&shareBehaviorType=" + behaviorType + "&shareUserRole=" + roleType;
                        // Differs from the used-car path only in shareRole=7; behaviorType and
                        // roleType are appended as given, with null becoming "null".
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // A non-empty heand is prefixed with IP.IP_IMAGE; an empty one selects the default image.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : IP.IP_IMAGE + heand);  //网络图片url
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Outcome relay, the same as in the other methods.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Guarded against a null ShowResult.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only the failure is reported.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel goes through the same guard.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享求职
     */
    public static void showSeekjobShare(final Context context, final String plantForm, String name, String describe, final String heand, final String webLine, final String type, final String id, final String behaviorType, final String roleType, final ShowResult showResult) {
        // Job-seeking share, identical in flow to the recruiting share except that the path
        // carries shareRole=8.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // Names over 15 chars are shortened to 14 chars plus "......".
                name = name.substring(0, 14) + "......";
            }
        }
        if (plantForm != null) {
            // The platform is set only for a non-null plantForm.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        // The title may be null when name is null.
        oks.setTitle(name); // 标题
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && type != null && id != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Applies only to the platform named "Wechat".
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/share/share?type=" + type + "&id=" + id + "&shareCaseId=null&sharePlatform=1&shareType=2&shareRole=8&shareBehaviorType=" + behaviorType + "&shareUserRole=" + roleType;
                        // With type "5", id "3", behaviorType "0" and roleType "1", the path ends
                        // in shareRole=8&shareBehaviorType=0&shareUserRole=1.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // Image path rule: IP.IP_IMAGE plus heand, or the default lanaer.png when heand is empty.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : IP.IP_IMAGE + heand);  //网络图片url
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Forwards results to ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The cause of the failure is not forwarded.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is guarded the same way.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享救援
     */
    public static void showSaveShare(final Context context, String plantForm, String name, String describe, String heand, final String webLine, final String type, final String id, final String shareCaseId, final ShowResult showResult) {
        // Rescue share, structured like the ten-argument showDetailsShare. The path includes the
        // caller's shareCaseId. heand is used as a full URL, and the title is not truncated.
        OnekeyShare oks = new OnekeyShare();
        if (plantForm != null) {
            // Skipped for a null plantForm.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        if (!TextUtils.isEmpty(name)) {
            // An empty name leaves the title unset.
            oks.setTitle(name); // 标题
        }
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && type != null && id != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Checks the platform name before rewriting.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/share/share?type=" + type + "&id=" + id + "&source=1&shareCaseId=" + shareCaseId;
                        // With type "6", id "21" and shareCaseId "30", the path is
                        // pages/share/share?type=6&id=21&source=1&shareCaseId=30.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // heand is taken as a full URL when non-empty; otherwise the default image is used.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Relays the outcome to ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The failure cause is not relayed.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is relayed under the same guard.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享店铺
     */
    public static void showShareShop(final Context context, String plantForm, String name, String describe, String heand, String webLine, final String caseId, final String roleType, final ShowResult showResult) {
        // Shop share. The title is cut to 15 chars, and on WeChat a mini-program card is always
        // built, with no check on caseId or roleType. It points to the index page with
        // shareType=1.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // Longer names become 14 chars plus "......".
                name = name.substring(0, 14) + "......";
            }
        }
        if (plantForm != null) {
            // Left unset for a null plantForm.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        // The possibly shortened name is set even when null.
        oks.setTitle(name); // 标题
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm)) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Only the platform named "Wechat" is rewritten.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/index/index?&shareCaseId=" + caseId + "&sharePlatform=1&shareType=1&shareRole=0&shareBehaviorType=0&shareUserRole=" + roleType;
                        // With caseId "12" and roleType "2", the path is
                        // pages/index/index?&shareCaseId=12&sharePlatform=1&shareType=1&shareRole=0&shareBehaviorType=0&shareUserRole=2,
                        // with an empty first pair after the ?.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // heand is used unchanged when non-empty; otherwise the default image is used.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : heand);  //网络图片url
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Wraps ShowResult for ShareSDK.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Only the failure is reported.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is forwarded when a listener exists.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享详情
     */
    public static void showDetailsShare(final Context context, String plantForm, String name, String describe, String heand, final String webLine, final String type, final String id, final String caseId, final String roleType, final ShowResult showResult) {
        // Overload of showDetailsShare that adds roleType. Unlike the ten-argument form, it
        // truncates the title, prefixes heand with IP.IP_IMAGE, and builds a longer path with
        // shareCaseId and fixed share fields. The two overloads differ by one String, so the
        // argument count decides which runs.
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 15) {
                // The 15-char cut: longer names keep 14 chars plus "......".
                name = name.substring(0, 14) + "......";
            }
        }
        if (plantForm != null) {
            // Skipped when plantForm is null.
            oks.setPlatform(plantForm);
        }
        oks.disableSSOWhenAuthorize();//确保屏蔽掉客户端的单点登录功能
        // The title is always set here, even to null.
        oks.setTitle(name); // 标题
        oks.setTitleUrl(webLine);// On platforms such as SinaWeibo, Renren, Qzone,他们是没有标题，所以此字段无效
        oks.setText(describe); // 分享的文字
        // 微信小程序
        if (Wechat.NAME.equals(plantForm) && type != null && id != null) {
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                // Rewrites only WeChat params.
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // 这里判断是官方微信
                    if (platform.getName().equals("Wechat")) {
                        //小程序分享
                        paramsToShare.setShareType(Platform.SHARE_WXMINIPROGRAM); //分享小程序的type是11
                        //id为小程序原始ID
                        paramsToShare.setWxUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        //小程序版本类型
                        paramsToShare.setWxMiniProgramType(0);
                        //路径
                        String apppath = "pages/share/share?type=" + type + "&id=" + id + "&shareCaseId=" + caseId + "&sharePlatform=1&shareType=1&shareRole=0&shareBehaviorType=0&shareUserRole=" + roleType;
                        // With type "2", id "7", caseId "9" and roleType "1", the path is
                        // pages/share/share?type=2&id=7&shareCaseId=9&sharePlatform=1&shareType=1&shareRole=0&shareBehaviorType=0&shareUserRole=1.
                        paramsToShare.setWxPath(apppath);
                    }
                }
            });
        }
        // A non-empty heand is appended to IP.IP_IMAGE; an empty one gives the default image.
        oks.setImageUrl(TextUtils.isEmpty(heand) ? IP.IP_IMAGE + "/lanaer.png" : IP.IP_IMAGE + heand);  //网络图片url
        oks.setUrl(webLine);   //分享链接
        oks.setComment(""); // 我对此分享的评论
        oks.setSiteUrl(webLine); // 站点地址
        // Sends share results to the optional ShowResult.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Null-guarded.
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The error's cause is dropped.
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancel is forwarded only to a non-null ShowResult.
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }
}
