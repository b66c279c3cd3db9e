package com.bravivan.express.data;

/**
 * Bus event: a message row was tapped. total is the row position.
 */
public class ItemCount {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
