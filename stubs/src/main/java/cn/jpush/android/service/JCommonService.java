// Stand-in for the JPush SDK's JCommonService (not served; the push service can't be had here): a Service the app subclasses; nothing binds to it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
