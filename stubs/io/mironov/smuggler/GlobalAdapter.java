// Stand-in for io.mironov.smuggler:smuggler-runtime (not served): marks a TypeAdapter that the
// real Gradle plugin applies to every field of its type.
package io.mironov.smuggler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlobalAdapter {
}
