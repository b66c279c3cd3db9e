package com.bravivan.express.mvp.ui.activity.location;

import com.bravivan.express.mvp.ui.view.BaseView;

interface LocationView extends BaseView {
    /**
     * Called on the main thread with the same strings given to setCollected, once the request
     * succeeds.
     */
    void onCollectedChanged(String collect, String userId);

}
