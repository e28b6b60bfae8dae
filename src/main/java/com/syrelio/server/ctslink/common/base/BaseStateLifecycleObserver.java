/*
 * Routes each lifecycle event from a LifecycleOwner to a matching overridable hook, so subclasses
 * override only the hooks they need instead of writing their own switch. Each hook receives the
 * owner that raised the event and, by default, does nothing beyond rejecting a null owner.
 */
package com.syrelio.server.ctslink.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public class BaseStateLifecycleObserver implements LifecycleEventObserver {
    @Override // androidx.lifecycle.LifecycleEventObserver
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            case ON_ANY:
                onAnyEvent(source);
                return;
            case ON_CREATE:
                onCreate(source);
                return;
            case ON_START:
                onStart(source);
                return;
            case ON_RESUME:
                onResume(source);
                return;
            case ON_PAUSE:
                onPause(source);
                return;
            case ON_STOP:
                onStop(source);
                return;
            case ON_DESTROY:
                onDestroy(source);
                return;
            default:
                return;
        }
    }

    public void onResume(LifecycleOwner source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    public void onDestroy(LifecycleOwner source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    public void onCreate(LifecycleOwner source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    public void onPause(LifecycleOwner source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    public void onStart(LifecycleOwner source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    public void onStop(LifecycleOwner source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    /**
     * Called only when the event passed in is ON_ANY itself, not once for every event, so it
     * cannot serve as a catch-all.
     */
    public void onAnyEvent(LifecycleOwner source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }
}
