package app.diary.core;

import app.grant.action.ResultCallback;

/**
 * A stateless shared instance for callers that need a ResultCallback but ignore the result.
 */
public final class NoopCallback implements ResultCallback {
    public static final NoopCallback INSTANCE = new NoopCallback();

    @Override
    public final void onComplete(Object obj) {
        // The result is ignored.
    }
}
