/*
 * Final step of the posting chain: it receives the uploaded media URL and either sends a new post
 * to IP.TRUCK_MEDIA_ADD or, when the activity already has a tag id, updates the existing post
 * through updateBlog. A new post needs the stored login key; without it the user is signed out and
 * nothing is sent. The request carries fixed fields and location fields, plus optional content,
 * address, label and title, and PublishResponseCallback handles the reply. All activity state is
 * reached through imageUploadCallback.fileUploadCallback.activity.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.text.TextUtils;

import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;

import upload.UploadCallback;

public class PublishCallback implements UploadCallback {
    public final ImageUploadCallback imageUploadCallback;

    public PublishCallback(ImageUploadCallback imageUploadCallback) {
        this.imageUploadCallback = imageUploadCallback;
    }

    @Override
    public void error() {
        ToastUtils.showToastLong(imageUploadCallback.fileUploadCallback.activity, "发布失败");
    }

    @Override
    public void success(String url) {
        // no existing post: publish a new one, otherwise update it
        if (TextUtils.isEmpty(AddTruckFrientRingContentActivity.getTagId(imageUploadCallback.fileUploadCallback.activity))) {
            // The key is the same preference value that the earlier uploads in the chain used.
            String key = SharedPreferencesUtils.getInstances(imageUploadCallback.fileUploadCallback.activity).getString("key");

            // An empty key means no session, so exitApp runs instead of the request and the return
            // skips the builder entirely.
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(imageUploadCallback.fileUploadCallback.activity);
                return;
            }
            // A null or empty province or city is sent as an empty string rather than left out.
            // Location falls back to "0.0": an empty getLocationX3 sends "0.0", and otherwise
            // getLocationX4 is sent, with Y handled the same way. mediaType is fixed at "2".
            PostResFormBuilder builder = OkHttpResUtils
                    .post()
                    .url(IP.TRUCK_MEDIA_ADD)
                    .addParams("key", key)
                    .addParams("platformType", "android")
                    .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(imageUploadCallback.fileUploadCallback.activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(imageUploadCallback.fileUploadCallback.activity).getString("province"))
                    .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(imageUploadCallback.fileUploadCallback.activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(imageUploadCallback.fileUploadCallback.activity).getString("city"))
                    .addParams("titleId", AddTruckFrientRingContentActivity.getTitleId(imageUploadCallback.fileUploadCallback.activity))
                    .addParams("videoImage", AddTruckFrientRingContentActivity.getVideoImage(imageUploadCallback.fileUploadCallback.activity))
                    .addParams("mediaType", "2")
                    .addParams("topicId", AddTruckFrientRingContentActivity.getTopicId2(imageUploadCallback.fileUploadCallback.activity))
                    .addParams("topicName", AddTruckFrientRingContentActivity.getTopicName2(imageUploadCallback.fileUploadCallback.activity))
                    .addParams("locationX", TextUtils.isEmpty(AddTruckFrientRingContentActivity.getLocationX3(imageUploadCallback.fileUploadCallback.activity)) ? "0.0" : AddTruckFrientRingContentActivity.getLocationX4(imageUploadCallback.fileUploadCallback.activity))
                    .addParams("locationY", TextUtils.isEmpty(AddTruckFrientRingContentActivity.getLocationY3(imageUploadCallback.fileUploadCallback.activity)) ? "0.0" : AddTruckFrientRingContentActivity.getLocationY4(imageUploadCallback.fileUploadCallback.activity));

            // Content is added only when it is non-empty, so a post with blank text omits the
            // field instead of sending "".
            if (!TextUtils.isEmpty(AddTruckFrientRingContentActivity.getContent2(imageUploadCallback.fileUploadCallback.activity))) {
                builder.addParams("content", AddTruckFrientRingContentActivity.getContent2(imageUploadCallback.fileUploadCallback.activity));
            }
            // The address is sent only when the activity allows using it and an address string
            // exists; if either is missing the field is omitted.
            if (AddTruckFrientRingContentActivity.isUseAddress(imageUploadCallback.fileUploadCallback.activity)&&!TextUtils.isEmpty(imageUploadCallback.fileUploadCallback.activity.address)){
                builder.addParams("address", imageUploadCallback.fileUploadCallback.activity.address);
            }
            // A label is sent only for titleId "3" with non-empty tags; for example, tags set
            // while titleId is "1" are dropped.
            if (!TextUtils.isEmpty(AddTruckFrientRingContentActivity.getTags(imageUploadCallback.fileUploadCallback.activity))&&AddTruckFrientRingContentActivity.getTitleId(imageUploadCallback.fileUploadCallback.activity).equals("3")){
                builder.addParams("label",AddTruckFrientRingContentActivity.getTags(imageUploadCallback.fileUploadCallback.activity));
            }
            // The title comes from the FileUploadCallback that started the chain.
            if (!TextUtils.isEmpty(imageUploadCallback.fileUploadCallback.title)) {
                builder.addParams("title", imageUploadCallback.fileUploadCallback.title);
            }
            // media is the URL delivered by the last upload step, and it is always sent.
            builder.addParams("media", url);
            // The reply goes to PublishResponseCallback, which closes the screen on a success
            // code.
            builder
                    .build()
                    .execute(new PublishResponseCallback(this));
        } else {
            // An existing post is updated through updateBlog instead of sending a new add
            // request.
            imageUploadCallback.fileUploadCallback.activity.updateBlog(url, "2");
        }
    }
}
