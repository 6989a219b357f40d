// Stand-in for the ad SDK's config callback.
package com.talrevo.base.yok;

public interface YOkCallBack {
    void finish();
}
