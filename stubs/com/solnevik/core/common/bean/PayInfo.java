/* Stand-in for the Union channel SDK (com.solnevik.core), which cannot be had here. */
package com.solnevik.core.common.bean;

public class PayInfo {
    private String out_trade_no;
    private int total_charge;
    private String access_token;
    private String product_id;
    private int product_amount;
    private String product_desc;
    private String role_id;
    private String role_name;
    private String server_id;
    private String extend;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getTotal_charge() {
        return total_charge;
    }

    public void setTotal_charge(int total_charge) {
        this.total_charge = total_charge;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_amount(int product_amount) {
        this.product_amount = product_amount;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
