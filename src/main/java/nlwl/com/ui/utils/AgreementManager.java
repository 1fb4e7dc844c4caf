/*
 * Builds the consent sentence as a SpannableString with four tappable ranges, one for each linked
 * document. Each range gets a click span that opens PrivacyAgreementActivity with a page address
 * and a title as extras. Each range also gets a ForegroundColorSpan in the same orange over
 * exactly the same indices. The singleton holds no state, and every call builds a new string whose
 * spans are bound to the given activity.
 */
package nlwl.com.ui.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import span.AgreementClickableSpan;

import nlwl.com.ui.activity.PrivacyAgreementActivity;

public final class AgreementManager {

    /**
     * Stateless shared instance; callers reach getClickableSpan through it.
     */
    public static final AgreementManager INSTANCE = new AgreementManager();

    private AgreementManager() {
    }


    /**
     * The click spans capture ac, so the returned string holds a reference to that activity for as
     * long as the string is kept.
     */
    public final SpannableString getClickableSpan(
            final FragmentActivity ac
    ) {
        // Span offsets below index into text, with end exclusive, and each range includes the
        // book-title marks. Changing the text shifts them.
        Intrinsics.checkNotNullParameter(ac, "ac");
        // Counting from 0, 《用户协议》 covers indices 6 to 11, 《隐私协议》 13 to 18, 《人力资源服务许可证及备案》 20 to 33
        // and 《营业执照》 35 to 40, so the 、 and 和 between them stay unlinked.
        String text = "同意示例应用《用户协议》、《隐私协议》、《人力资源服务许可证及备案》和《营业执照》，并授权使用您的账号信息(如昵称、头像)以便统一管理";
        SpannableString sps = new SpannableString(text);

        // 用户协议
        sps.setSpan(new AgreementClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                // All four clicks open the same viewer activity; only the url and title extras
                // differ.
                ac.startActivity(
                        new Intent(ac, PrivacyAgreementActivity.class)
                                .putExtra("url", "https" +
                                        "://www.app.example/agreement/UserAgreement.html")
                                .putExtra("title", "用户协议")
                );
            }
        }, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same 6 to 12 range as the click span; with SPAN_EXCLUSIVE_EXCLUSIVE, text
        // inserted at either boundary is not covered.
        sps.setSpan(new ForegroundColorSpan(Color.parseColor("#FF951A")), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 隐私协议
        sps.setSpan(new AgreementClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ac.startActivity(
                        new Intent(ac, PrivacyAgreementActivity.class)
                                .putExtra("url", "https" +
                                        "://www.app.example/agreement/PrivacyAgreement.html")
                                .putExtra("title", "隐私协议")
                );
            }
        }, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sps.setSpan(new ForegroundColorSpan(Color.parseColor("#FF951A")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 人力资源服务许可证及备案
        sps.setSpan(new AgreementClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ac.startActivity(
                        new Intent(ac, PrivacyAgreementActivity.class)
                                .putExtra("url", "https" +
                                        "://www.app.example/licence/HumanResources" +
                                        ".html")
                                .putExtra("title", "人力资源服务许可证及备案")
                );
            }
        }, 20, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end value 34 stops just before 和 at index 34, so the conjunction stays plain.
        sps.setSpan(new ForegroundColorSpan(Color.parseColor("#FF951A")), 20, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 营业执照
        sps.setSpan(new AgreementClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                ac.startActivity(
                        new Intent(ac, PrivacyAgreementActivity.class)
                                .putExtra("url", "https://www.app.example/licence/Business" +
                                        ".html")
                                .putExtra("title", "营业执照")
                );
            }
        }, 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The range 35 to 41 ends just before the full-width comma at index 41.
        sps.setSpan(new ForegroundColorSpan(Color.parseColor("#FF951A")), 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sps;
    }

}
