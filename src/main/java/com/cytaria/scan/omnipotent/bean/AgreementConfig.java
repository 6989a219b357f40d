/*
 * One entry of the agreements reply from ApiService.getAgreementConfig, filled by Gson.
 */
package com.cytaria.scan.omnipotent.bean;

/**
 * One agreement address: protocolType 1 privacy, 2 user, 7 SDK list, 8 detailed list.
 */
public class AgreementConfig {

    /**
     * Boxed, so a type missing from the reply stays null; unboxing it then throws
     * NullPointerException.
     */
    private Integer protocolType;
    private String protocolUrl;

    public Integer getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }
}
