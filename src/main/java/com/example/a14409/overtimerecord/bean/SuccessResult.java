package com.example.a14409.overtimerecord.bean;

/**
 * The server's answer to a write: code 200 when it was kept.
 */
public class SuccessResult {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }
}
