/*
 * Declares a runtime-retained JSR-330 scope annotation for Dagger components and bindings.
 */
package com.bravivan.express.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;


@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
