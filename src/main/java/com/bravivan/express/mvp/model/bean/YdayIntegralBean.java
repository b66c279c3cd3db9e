/*
 * Carries yesterday's points and the running points total for the signed-in user.
 */
package com.bravivan.express.mvp.model.bean;

public class YdayIntegralBean extends BaseBean{

    public int yestdPoints;
    public int totalPoints;

}
