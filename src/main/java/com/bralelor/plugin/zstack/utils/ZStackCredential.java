package com.bralelor.plugin.zstack.utils;

/**
 * The ZStack credential JSON carried by the platform's requests, parsed with Gson.
 */
public class ZStackCredential {
    //账号名
    private String accountName;
    //密码
    private String password;
    //API地址
    private String endPoint;
    //API端口, null when the JSON has none
    private Integer port;

    public String getAccountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public Integer getPort() {
        return port;
    }
}
