// Stand-in for Tencent IM SDK's V2TIMGroupAtInfo (the SDK needs libImSDK.so, Android only): an @ mention in a group.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    public static final int TIM_AT_ME = 1;
    public static final int TIM_AT_ALL = 2;

    private final long seq;

    /** atType: TIM_AT_ME or TIM_AT_ALL (the app doesn't read it). */
    public V2TIMGroupAtInfo(long seq, int atType) {
        this.seq = seq;
    }

    public long getSeq() {
        return seq;
    }
}
