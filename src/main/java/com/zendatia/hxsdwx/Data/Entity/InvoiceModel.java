/*
 * Pairs an integer status code with an invoice_money amount held as a float. Both are zero until
 * set, and this class gives the status values no meaning.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class InvoiceModel {
    private int status;
    private float invoice_money;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getInvoice_money() {
        return invoice_money;
    }

    public void setInvoice_money(float invoice_money) {
        this.invoice_money = invoice_money;
    }
}
