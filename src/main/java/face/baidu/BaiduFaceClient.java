/*
 * Calls the Baidu face API through the shared HttpRequestClient. It requests an OAuth access
 * token, holds one token in memory, and uploads face images to a verification endpoint with that
 * token in the query string. Store the token with setAccessToken after requestAccessToken's
 * callback delivers it, and before calling verifyFace. cancelRequests cancels every pending call
 * on the shared client, not only the calls made here.
 */
package face.baidu;

import callback.HttpCallback;

import model.AccessTokenResult;
import model.FaceImage;
import model.FaceVerifyResult;

import http.HttpRequestClient;
import http.RequestParams;

public class BaiduFaceClient {
    public String accessToken;
    public static volatile BaiduFaceClient instance;
    public static BaiduFaceClient getInstance(){
        if (instance==null){
            synchronized (BaiduFaceClient.class){
                if (instance==null){
                    instance = new BaiduFaceClient();
                }
            }
        }
        return instance;
    }
    public void cancelRequests(){
        HttpRequestClient.getInstance().cancelAll();
    }
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
    public void requestAccessToken(HttpCallback<AccessTokenResult> callback, String apiKey, String secret){
        // Uses the client-credentials grant as a form-encoded body; apiKey and secret go in
        // without URL encoding.
        String params = "client_id="+apiKey+"&client_secret="+secret+"&grant_type=client_credentials";
        HttpRequestClient.getInstance().post(callback,"https://aip.baidubce.com/oauth/2.0/token?", params);
    }
    public final String buildUrlWithToken(String url){
        StringBuilder s = new StringBuilder(url);
        s.append("?");
        // Expects url to have no query yet: for token "abc", "u" becomes "u?access_token=abc".
        s.append("access_token="+ accessToken);
        return s.toString();
    }

    /**
     * 人脸核身，校验当前用户身份
     * @param faceImage    人脸照片
     * @param livenessType 0 为 verify 接口，1 为 verifySec 接口
     * @param callback     请求回调
     * */
    public void verifyFace(FaceImage faceImage, int livenessType, HttpCallback<FaceVerifyResult> callback){
        RequestParams params = new RequestParams();
        String url = "";
        if (livenessType == 0){
            url = buildUrlWithToken("https://aip.baidubce.com/rest/2.0/face/v3/person/verify");
        }else if (livenessType == 1){
            url = buildUrlWithToken("https://aip.baidubce.com/rest/2.0/face/v3/person/verifySec");
        }

        // Sends the image as the multipart field "image", with no other params.
        HttpRequestClient.getInstance().upload(url,"image",faceImage,params,callback);
    }
}
