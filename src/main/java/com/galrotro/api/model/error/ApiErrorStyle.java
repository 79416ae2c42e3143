/*
 * Runtime-visible annotation for types that names an ApiErrorClass and whether errors arrive as a
 * single item or as several. Code can read it through reflection.
 */
package com.galrotro.api.model.error;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ApiErrorStyle {

	enum Style {
		SINGLE,
		MULTIPLE
	}

	Class<? extends ApiErrorClass> errorClass();
	Style style();

}
