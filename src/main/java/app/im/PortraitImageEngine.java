package app.im;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import g3.k;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import p3.i;

import ql.Intrinsics;

/**
 * List and chat portraits share one Glide request chain; keep the two methods in step if either
 * changes.
 */
public final class PortraitImageEngine extends GlideKitImageEngine {
    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        Intrinsics.c(context, "context");
        Intrinsics.c(url, "url");
        Intrinsics.c(imageView, "imageView");
        Intrinsics.c(conversation, "conversation");
        Glide.a(imageView).a(url).a(i.b(new k())).a(imageView);
    }

    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        Intrinsics.c(context, "context");
        Intrinsics.c(url, "url");
        Intrinsics.c(imageView, "imageView");
        Intrinsics.c(message, "message");
        Glide.a(imageView).a(url).a(i.b(new k())).a(imageView);
    }
}
