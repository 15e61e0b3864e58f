// Stand-in: obfuscated name of android.support.annotation.CallSuper (support-annotations 28.0.0 holds the real one).
package android.support.annotation;

public @interface i {}
