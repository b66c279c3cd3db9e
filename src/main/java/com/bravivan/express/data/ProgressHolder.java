package com.bravivan.express.data;

/**
 * Bus event: send the pick-up code of an express again. progress is the express id.
 */
public class ProgressHolder {

    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
