package nlwl.com.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The WeChat app for the tests: a package with WeChat's public certificate (the one the WeChat SDK
 * checks) in Robolectric's package manager, so the real SDK hands a pay request to it as an Intent.
 * It answers only when a test calls payAnswer, so every other order stays unpaid.
 */
public final class WeChatApp {
    /**
     * Signature(String) parses this hex text into certificate bytes; any changed character gives a
     * different signature.
     */
    static final String CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // The package's only signature, which the SDK's package check compares against.
        info.signatures = new Signature[] {new Signature(CERT)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // Meta-data naming a pay-entry class inside the WeChat package; lastPayRequest later keeps
        // only Intents whose component lies in that package.
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // Installing through the shadow makes the package and its signature visible to
        // package-manager queries from the app and the SDK.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * WeChat's answer to a pay request: a PayResp with the given code, sent by the SDK's own channel
     * from WeChat's package to the app's pay entry screen. Returns the Intent that starts it.
     */
    public static Intent payAnswer(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The receiver is the app's own wxapi.WXPayEntryActivity, built from the app's package
        // name.
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        // Writes the response's fields, including errCode, into the bundle the channel sends.
        resp.toBundle(args.bundle);
        // The token extra that goes with the bundle.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Everything delegates to the application except getPackageName, so the message is sent as
        // if from the WeChat package.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // Pops the oldest recorded Intent, so earlier started activities must already be drained,
        // for example by lastPayRequest, or an older Intent comes back.
        return shadowOf(app).getNextStartedActivity();
    }

    /** The extras of the last pay request WeChat received, or null. */
    public static Bundle lastPayRequest() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Bundle last = null;
        // Drains the whole queue, so every other recorded Intent is consumed too; with several pay
        // requests, only the last one's extras are returned.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) {
                last = i.getExtras();
            }
        }
        return last;
    }
}
