/*
 * A LitePal-backed record of one bill. It holds the customer's name, mobile and address, the item
 * and its prices, the profit, a date string, a remark and logistics details. Every string field
 * except the date starts as "" or "0", so a new record reads without nulls. getId exposes the row
 * id LitePal keeps for saved records.
 */
package com.elnorio.weishangqushuiyin.bean.db;

import org.litepal.crud.LitePalSupport;

/**
	用于保存数据库对象
 */
public class BillBean extends LitePalSupport {
    private String name = "";
    private String mobile = "";
    private String adress = "";
    private String shopName = "";
    /**
     * Prices are stored as text and start at "0", so code that parses them gets a valid number for
     * a new bill.
     */
    private String shopPrice = "0";
    private String shopDiscountPrice = "0";
    /**
     * Profit is the only numeric amount, unlike the string prices beside it.
     */
    private float shouyi = 0;
    /**
     * There is no default, so this stays null until setDate is called. Its accessors are named
     * date while the field is datestr.
     */
    private String datestr;
    private String remark = "";
    private String logisticsorderno = "";
    private String logisticsstatus = "";


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getShopDiscountPrice() {
        return shopDiscountPrice;
    }

    public void setShopDiscountPrice(String shopDiscountPrice) {
        this.shopDiscountPrice = shopDiscountPrice;
    }

    public float getShouyi() {
        return shouyi;
    }

    public void setShouyi(float shouyi) {
        this.shouyi = shouyi;
    }

    public void setDate(String date) {
        this.datestr = date;
    }

    public String getDate() {
        return datestr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogisticsorderno() {
        return logisticsorderno;
    }

    public void setLogisticsorderno(String logisticsorderno) {
        this.logisticsorderno = logisticsorderno;
    }

    public String getLogisticsstatus() {
        return logisticsstatus;
    }

    public void setLogisticsstatus(String logisticsstatus) {
        this.logisticsstatus = logisticsstatus;
    }

    /**
     * This returns LitePal's base object id, which the library assigns when the record is saved.
     */
    public long getId() {
        return getBaseObjId();
    }
}
