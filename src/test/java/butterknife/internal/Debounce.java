package butterknife.internal;

/** re-arms ButterKnife's click debounce, whose re-arming runnable a test's end drops with the main looper's queue */
public final class Debounce {

    private Debounce() {
    }

    public static void rearm() {
        // Without this, the next test's clicks are dropped as debounced.
        DebouncingOnClickListener.enabled = true;
    }
}
