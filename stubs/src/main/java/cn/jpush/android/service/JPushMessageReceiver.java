// Stand-in for the JPush SDK's JPushMessageReceiver (not served; the push service can't be had here): hands the stand-in's result broadcasts to overridable callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Here only alias and tag results reach callbacks. The SDK's receiver also has callbacks for
 * messages, notifications and connection state.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVER_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String op = intent.getStringExtra(JPushInterface.EXTRA_OP);
        if (JPushInterface.OP_ALIAS.equals(op)) {
            onAliasOperatorResult(context, new JPushMessage(intent.getStringExtra(JPushInterface.EXTRA_ALIAS), null));
        } else if (JPushInterface.OP_TAGS.equals(op)) {
            ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
            onTagOperatorResult(context, new JPushMessage(null, tags == null ? null : new LinkedHashSet<>(tags)));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
