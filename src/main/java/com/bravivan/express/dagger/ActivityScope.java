/*
 * Declares a JSR-330 scope annotation kept at runtime; ActivityComponent carries it.
 */
package com.bravivan.express.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;


@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
