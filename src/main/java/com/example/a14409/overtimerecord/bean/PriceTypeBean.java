/*
 * Row of the PriceTypeBean table in room.db: PriceTypeDao stores and reads it, and
 * NetUtils.getPriceTypeList decodes the server's list straight into it, so its field names double
 * as the JSON keys. Being Serializable, it can be put whole in a Bundle or Intent.
 */
package com.example.a14409.overtimerecord.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A subsidy (category "0") or deduction (category "1") of one month ("date" is yyyyMM).
 */
@Entity
public class PriceTypeBean implements Serializable {
    /**
     * With autoGenerate, an id of 0 lets Room assign the next id on insert; a non-zero id that
     * already exists is replaced, because PriceTypeDao.insert uses REPLACE.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String userId;
    public String category;
    /** Amount, a decimal string. */
    public String price;
    public String createDT;
    /**
     * PriceTypeDao.select(date) matches this text exactly, so every row of one month must use the
     * same yyyyMM form.
     */
    public String date;
    public String icon;
    public int iconIdNormal;
    public int iconIdSelect;
    public String name;
    public boolean select;
    public String remark;
    public int version;
    public int lastVersion;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateDT() {
        return createDT;
    }

    public String getDate() {
        return date;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconIdNormal() {
        return iconIdNormal;
    }

    public int getIconIdSelect() {
        return iconIdSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public String getRemark() {
        return remark;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    @Override
    public String toString() {
        // Leaves out the icons, remark, userId and versions.
        return "PriceTypeBean{id=" + id + ", category=" + category + ", name=" + name + ", price=" + price + ", date=" + date + "}";
    }
}
