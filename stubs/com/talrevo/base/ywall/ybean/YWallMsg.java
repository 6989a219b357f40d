// Stand-in for the wallpaper SDK's EventBus message: carries one number.
package com.talrevo.base.ywall.ybean;

public class YWallMsg {
    private final int value;

    public YWallMsg(int value) {
        this.value = value;
    }

    public int 궤() {
        return value;
    }
}
