/*
 * Carries a subsidy or deduction to the server: it has the fields of PriceTypeBean except version
 * and lastVersion, and savePriceType posts it as JSON to "pricetype".
 */
package com.example.a14409.overtimerecord.bean;

/**
 * A PriceTypeBean as sent to the server.
 */
public class PriceTypeRequest {
    /**
     * deletePriceType drops a server entry by a long id passed on its own, not by this object.
     */
    public long id;
    /**
     * Null strings, such as an unset userId or remark, are left out of the JSON, since Gson skips
     * null fields by default.
     */
    public String userId;
    public String price;
    public String category;
    public String createDT;
    public String date;
    public String icon;
    public int iconIdNormal;
    public int iconIdSelect;
    public String name;
    public boolean select;
    public String remark;

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateDT(String createDT) {
        this.createDT = createDT;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconIdNormal(int iconIdNormal) {
        this.iconIdNormal = iconIdNormal;
    }

    public void setIconIdSelect(int iconIdSelect) {
        this.iconIdSelect = iconIdSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
