package com.example.a14409.overtimerecord.bean;

/**
 * A message of the app, as the server sends it; shown by the message screen.
 */
public class MessageBean {
    public String id;
    public String title;
    public String content;
    public String time;
}
