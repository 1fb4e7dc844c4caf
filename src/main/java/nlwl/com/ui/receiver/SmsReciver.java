/*
 * Listens for incoming SMS broadcasts. For each message part whose body starts with the "【示例服务】"
 * prefix, it posts a "code" EventModel on EventBus carrying the digits taken from that body.
 */
package nlwl.com.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nlwl.com.ui.model.EventModel;

public class SmsReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle=intent.getExtras();
        if (bundle!=null) {
            // "pdus" is the extra under which the SMS received broadcast supplies raw PDUs.
            Object[] pdus = (Object[]) bundle.get("pdus");
            if (pdus!=null && pdus.length>0) {
                // Each PDU is decoded on its own, so a message split into several parts is checked
                // part by part, and only a part that begins with the prefix posts a code.
                for (Object pdu : pdus) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                    if (smsMessage!=null) {
                        if (smsMessage.getDisplayMessageBody() != null && smsMessage.getDisplayMessageBody().startsWith("【示例服务】")) {
                            // The first run of digits in the body is taken as the code.
                            // For example "【示例服务】验证码 4821，5分钟内有效" posts "4821".
                            Pattern p = Pattern.compile("[0-9]+");
                            Matcher m = p.matcher(smsMessage.getDisplayMessageBody());
                            // When the body contains no digits, an empty string is posted, so
                            // subscribers still receive a "code" event.
                            EventBus.getDefault().post(new EventModel("code", m.find() ? m.group() : ""));
                        }
                    }
                }
            }
        }
    }
}
