/*
 * Wraps one order number string in a mutable holder.
 */
package com.telrenor.index.beans;

public class OrderDelectBean {

    private String orderNumber;

    /**
     * Null prints as 'null'; "A1" gives OrderDelectBean{orderNumber='A1'}.
     */
    @Override
    public String toString() {
        return "OrderDelectBean{" +
                "orderNumber='" + orderNumber + '\'' +
                '}';
    }


    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
