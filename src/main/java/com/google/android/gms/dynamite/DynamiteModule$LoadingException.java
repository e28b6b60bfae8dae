package com.google.android.gms.dynamite;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Exception thrown when a module cannot be loaded.
 */
public class DynamiteModule$LoadingException extends Exception {
    /**
     * No cause is attached, so getCause() returns null.
     */
    public DynamiteModule$LoadingException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure, so callers can read it through getCause().
     */
    public DynamiteModule$LoadingException(String message, Throwable cause) {
        super(message, cause);
    }

    // The extra parameter is ignored; it only distinguishes this constructor's signature.
    public DynamiteModule$LoadingException(String message, DefaultConstructorMarker marker) {
        this(message);
    }

    // The extra parameter is ignored; it only distinguishes this constructor's signature.
    public DynamiteModule$LoadingException(String message, Throwable cause, DefaultConstructorMarker marker) {
        this(message, cause);
    }
}
