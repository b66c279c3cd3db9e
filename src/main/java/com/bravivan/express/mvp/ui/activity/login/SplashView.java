/*
 * Marker view contract for the splash screen, declaring no methods.
 */
package com.bravivan.express.mvp.ui.activity.login;

public interface SplashView {
}
