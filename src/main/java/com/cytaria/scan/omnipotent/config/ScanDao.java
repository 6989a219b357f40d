package com.cytaria.scan.omnipotent.config;

import com.cytaria.scan.omnipotent.util.ScanMmkvUtil;

/**
 * App-wide values: deepSize and clear live in memory; push is kept in ScanMmkvUtil so it survives a restart.
 */
public class ScanDao {

    private static final String KEY_PUSH = "push";
    private static final ScanDao INSTANCE = new ScanDao();

    private double deepSize;
    private boolean clear;

    private ScanDao() {
    }

    public static ScanDao getInstance() {
        return INSTANCE;
    }

    public double getDeepSize() {
        return deepSize;
    }

    public void setDeepSize(double deepSize) {
        this.deepSize = deepSize;
    }

    /** Push is on until the user turns it off. */
    public boolean getPush() {
        return ScanMmkvUtil.INSTANCE.getBoolean(KEY_PUSH, true);
    }

    public void setPush(boolean push) {
        ScanMmkvUtil.INSTANCE.set(KEY_PUSH, push);
    }

    public boolean getClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }
}
