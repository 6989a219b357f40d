// Stand-in for the ad SDK's native / full-screen ad loader: shows no ad; a full-screen one reports closed at once.
package com.talrevo.luck.na_and_vi;

import android.app.Activity;
import android.view.ViewGroup;

import com.talrevo.base.YSky;
import com.talrevo.luck.listener.YResultCallBack;

public class LuckSource {
    private final ViewGroup viewGroup;
    private final YResultCallBack callBack;

    private LuckSource(ViewGroup viewGroup, YResultCallBack callBack) {
        this.viewGroup = viewGroup;
        this.callBack = callBack;
    }

    /** A full-screen ad (no view group) closes straight away; a native ad leaves its view group empty. */
    public void load() {
        if (viewGroup == null && callBack != null) {
            callBack.onClose();
        }
    }

    public static class Builder {
        private ViewGroup viewGroup;
        private YResultCallBack callBack;

        public Builder(Activity activity, YSky.XBean bean) {
        }

        public Builder setPreload(boolean preload) {
            return this;
        }

        public Builder setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            return this;
        }

        public Builder setYResultCallBack(YResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public LuckSource builder() {
            return new LuckSource(viewGroup, callBack);
        }
    }
}
