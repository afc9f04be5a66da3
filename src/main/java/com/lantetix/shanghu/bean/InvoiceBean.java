package com.lantetix.shanghu.bean;

/**
 * An order's invoice (order/getInvoiceDeital): the same fields as the shop's invoice settings;
 * invoiceType 0 none, 1 general, 2 special (VAT).
 */
public class InvoiceBean extends InvoiceInfoBean {
}
