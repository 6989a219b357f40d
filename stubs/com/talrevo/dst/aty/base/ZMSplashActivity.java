// Stand-in for the ad SDK's splash base activity: lays out the app's splash and shows no splash ad.
package com.talrevo.dst.aty.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ZMSplashActivity extends AppCompatActivity {

    public abstract int setZMLayoutId();

    public abstract void initZMView(Bundle savedInstanceState);

    public abstract void initZMData();

    public abstract void getZMAllConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setZMLayoutId());
        initZMView(savedInstanceState);
        initZMData();
        getZMAllConfig();
    }

    /** Would show the splash ad; there is none. */
    public void initZMSplsh() {
    }
}
