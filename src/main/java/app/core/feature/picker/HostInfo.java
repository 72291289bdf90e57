package app.core.feature.picker;

/**
 * A choice offered to be remembered, with how long it is kept.
 */
public final class HostInfo {
    public final long timeoutSeconds;

    public HostInfo(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
