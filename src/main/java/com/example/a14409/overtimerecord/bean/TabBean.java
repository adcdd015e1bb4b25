package com.example.a14409.overtimerecord.bean;

/**
 * An entry of the app's "more" tabs: a page to open in the web view.
 */
public class TabBean {
    public String name;
    public String category;
    public String url;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "TabBean{name=" + name + ", category=" + category + ", url=" + url + "}";
    }
}
