/*
 * Models one order as a mutable bean: ids and order numbers, buyer details, amounts, payment,
 * refund and invoice state, timestamps, the ordered products and a level_up list. Several statuses
 * are kept twice, as an int code and as a separate name string. Nothing here ties the two
 * together, so changing one leaves the other as it was. Accessors store and return references as
 * given, with no copying or checks.
 */
package com.zendatia.hxsdwx.Data.Entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UCOrderModel {
    //订单id
    private int id;
    //订单号
    private String order_sn;
    //三方订单号
    private String other_order_sn;
    //订单状态
    private int order_status;
    /**
     * grant_status has no paired name field, unlike the payment, refund, invoice and order
     * statuses.
     */
    private int grant_status;
    //用户id
    private int user_id;
    //手机号
    private String mobile;
    //真实姓名
    private String realname;
    //附加信息
    private String ada_info;
    //订单金额
    private float money;
    //已支付金额
    private String money_paid;
    //优惠券金额
    private float coupon_money = 0F;
    //订单备注
    private String remark;
    //支付时间
    private Date pay_date;
    //支付状态
    private int pay_status;
    /**
     * The readable payment status name is stored as given; it is not derived from pay_status.
     */
    private String pay_status_name;
    //支付方式
    private int pay_type;
    private String pay_type_name;
    //订单确认时间
    private String confirm_at;
    //退款金额
    private String refund_money;
    //退款状态
    private int refund_status;
    private String refund_status_name;
    /**
     * invoice_status and invoice_status_name likewise have no code linking them.
     */
    private int invoice_status;
    private String invoice_status_name;
    //创建时间
    private String created_at;
    //修改时间
    private String updated_at;
    //完成时间
    private String finish_at;

    /**
     * order_status_name is declared apart from order_status but pairs with it in the same way as
     * the other name fields.
     */
    private String order_status_name;

    /**
     * The product list is stored by reference, so changes made through the list returned by
     * getProduct_list affect this order.
     */
    private List<ShoppingCartOrderProductModel> product_list;

    /**
     * Declared as ArrayList rather than List, so setLevel_up only accepts that concrete type.
     */
    private ArrayList<Integer> level_up;

    private int from_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getOther_order_sn() {
        return other_order_sn;
    }

    public void setOther_order_sn(String other_order_sn) {
        this.other_order_sn = other_order_sn;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getGrant_status() {
        return grant_status;
    }

    public void setGrant_status(int grant_status) {
        this.grant_status = grant_status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAda_info() {
        return ada_info;
    }

    public void setAda_info(String ada_info) {
        this.ada_info = ada_info;
    }

    /**
     * The order total is a float while the paid and refunded amounts are strings, so comparing
     * them needs those strings parsed first. A float also rounds decimal values, so 0.1F is not
     * exactly one tenth.
     */
    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getMoney_paid() {
        return money_paid;
    }

    public void setMoney_paid(String money_paid) {
        this.money_paid = money_paid;
    }

    /**
     * coupon_money is initialised to 0F, so an order whose coupon was never set reads 0.0 here.
     */
    public float getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(float coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * pay_date is the only timestamp held as a Date, while the confirm, create, update and finish
     * times are plain strings. The same mutable Date object is returned, so changing it changes
     * this order.
     */
    public Date getPay_date() {
        return pay_date;
    }

    public void setPay_date(Date pay_date) {
        this.pay_date = pay_date;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getConfirm_at() {
        return confirm_at;
    }

    public void setConfirm_at(String confirm_at) {
        this.confirm_at = confirm_at;
    }

    /**
     * refund_money is a string like money_paid and is kept as given, with no parsing.
     */
    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(String finish_at) {
        this.finish_at = finish_at;
    }

    public String getPay_status_name() {
        return pay_status_name;
    }

    public void setPay_status_name(String pay_status_name) {
        this.pay_status_name = pay_status_name;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public String getOrder_status_name() {
        return order_status_name;
    }

    public void setOrder_status_name(String order_status_name) {
        this.order_status_name = order_status_name;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_status_name() {
        return refund_status_name;
    }

    public void setRefund_status_name(String refund_status_name) {
        this.refund_status_name = refund_status_name;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }

    public String getInvoice_status_name() {
        return invoice_status_name;
    }

    public void setInvoice_status_name(String invoice_status_name) {
        this.invoice_status_name = invoice_status_name;
    }

    public List<ShoppingCartOrderProductModel> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<ShoppingCartOrderProductModel> product_list) {
        this.product_list = product_list;
    }

    /**
     * Despite the is prefix, this returns the stored list itself rather than a boolean, and it is
     * null if never set.
     */
    public ArrayList<Integer> isLevel_up() {
        return level_up;
    }

    public void setLevel_up(ArrayList<Integer> level_up) {
        this.level_up = level_up;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }
}
