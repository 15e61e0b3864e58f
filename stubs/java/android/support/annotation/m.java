// Stand-in: obfuscated name of android.support.annotation.DimenRes (support-annotations 28.0.0 holds the real one).
package android.support.annotation;

public @interface m {}
