package com.bravivan.express.data;

/**
 * Bus event: finish (clear) a task. page is the task id, pageSize the row position.
 */
public class Pagination {

    private int page;
    private int pageSize;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
