/*
 * Builds and opens the ShareSDK OnekeyShare panel. showDetailsShareNew completes image and link
 * addresses from IP base addresses, then fills title, text, image, link, file path or a WeChat
 * mini program according to shareType. showShareNewFr shares a shortened title, text and image.
 * Both pass complete, error and cancel events to an optional ShowResult, and call show only after
 * every setting is made.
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

public class ShareUtilsNew {


    /**
     * 分享货源详情
     */
    public static void showDetailsShareNew(final Context mContext, boolean is_selfShare, String sharType, final String titleStr, final String content, String imgUrl, String dizhi, int shareType, final String appletLink, final ShowResult showResult, final String openTyoe) {
        cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();
        if (sharType != null) {
            oks.setPlatform(sharType);
        }
        // With is_selfShare, imgUrl is kept as given. Otherwise an empty value becomes IP.IP_IMAGE
        // + "/lanaer.png", and a value without "http" anywhere gets IP.IP_IMAGE put in front:
        // "/a.png" becomes IP.IP_IMAGE + "/a.png".
        if (is_selfShare) {
            //自己的图片
        } else {
            //是否有自己的图片 没有就使用后台给的
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = IP.IP_IMAGE + "/lanaer.png";
            } else if (!imgUrl.contains("http")) {
                imgUrl = IP.IP_IMAGE + imgUrl;
            }
        }

        // A link containing "http" is kept, any other non-empty link gets IP.ip_server_share put
        // in front, and an empty or null link becomes IP.ip_server_shop.
        if (!TextUtils.isEmpty(dizhi)) {
            if (dizhi.contains("http")) {
            } else {
                dizhi = IP.ip_server_share + dizhi;
            }
        } else {
            dizhi = IP.ip_server_shop;
        }
        // 在自动授权时可以禁用SSO方式
        oks.disableSSOWhenAuthorize();

        // shareType picks the content. 1 gives title, text, image URL and link. 2 gives title,
        // text and image, set as a local path when is_selfShare and as a URL otherwise. 3 is like
        // 1 plus an optional mini program. 4 passes imgUrl as a file path. Other values set no
        // content.
        if (shareType == 1) {
            oks.setTitle(titleStr);
            oks.setText(content);    //摘要
            oks.setImageUrl(imgUrl);  //分享图片地址
            oks.setUrl(dizhi);

        } else if (shareType == 2) {
            oks.setTitle(titleStr);
            oks.setText(content);

            if (is_selfShare) {
                oks.setImagePath(imgUrl);
            } else {
                oks.setImageUrl(imgUrl);
            }
        } else if (shareType == 3) {
            oks.setTitle(titleStr);
            oks.setText(content);    //摘要
            oks.setUrl(dizhi);
            oks.setImageUrl(imgUrl);  //分享图片地址
            // 设置小程序
            if (Wechat.NAME.equals(sharType) && shareType == 3 && !TextUtils.isEmpty(appletLink)) {
                // Installed only for the Wechat platform with a non-empty appletLink. At share
                // time it rewrites the params: share type 12 when openTyoe is OPEN_WXMINIPROGRAM
                // and 11 otherwise, program type 0, and appletLink as the page path.
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        if (platform.getName().equals("Wechat")) {
                            if (openTyoe.equals("OPEN_WXMINIPROGRAM")) {
                                paramsToShare.setShareType(12);
                            } else {
                                paramsToShare.setShareType(11);
                            }
                            //小程序原始ID
                            paramsToShare.setWxUserName("gh_placeholder");
                            // programType 为0  正式版
                            paramsToShare.setWxMiniProgramType(0);
                            //小程序页面路径
                            paramsToShare.setWxPath(appletLink);
                        }
                    }
                });
            }
        } else if (shareType == 4) {
            String imgLog = "showDetailsShareNew: imgUrl=" + imgUrl;
            oks.setTitle(titleStr);
            oks.setText(content);    //摘要
            oks.setFilePath(imgUrl);

        }

        // Each listener method checks showResult for null, so callers may pass none. The platform
        // and action code are not passed on.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (showResult != null) {
                    showResult.onComplete();
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String msgError = "onError: " + throwable.getMessage();
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });

        // 启动分享GUI
        oks.show(mContext);
    }


    /**
     * 风采分享
     *
     * @param titleStr 分享标题
     * @param content  内容
     * @param imgUrl   图片地址或者本地路径
     */
    public static void showShareNewFr(final Context mContext, String sharType, String titleStr, String imgUrl, String content, int shareType, final ShowResult showResult) {
        cn.sharesdk.onekeyshare.OnekeyShare oks = new cn.sharesdk.onekeyshare.OnekeyShare();

        // Titles over 15 characters keep the first 14 and gain six dots, so a 20-character title
        // comes out 20 long. A 15-character title stays unchanged.
        if (!TextUtils.isEmpty(titleStr) && titleStr.length() > 15) {
            titleStr = titleStr.substring(0, 14) + "......";
        }

        if (sharType != null) {
            oks.setPlatform(sharType);
        }
        oks.setTitle(titleStr);
        oks.setText(content);
        // Unlike showDetailsShareNew, no link is set, and imgUrl goes straight to setImageUrl
        // without IP prefixes.
        oks.setImageUrl(imgUrl);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (showResult != null) {
                    showResult.onComplete();
                }

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (showResult != null) {
                    showResult.onError();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (showResult != null) {
                    showResult.onCancel();
                }
            }
        });

        // 启动分享GUI
        oks.show(mContext);
    }


    /**
     * Argument-free result hooks, called from the listener of either share method.
     */
    public interface ShowResult {
        void onComplete();

        void onError();

        void onCancel();
    }
}
