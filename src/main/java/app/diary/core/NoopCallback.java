package app.diary.core;

import com.yanzhenjie.permission.Action;

/**
 * A stateless shared instance for callers that need an Action but ignore the result.
 */
public final class NoopCallback implements Action {
    public static final NoopCallback INSTANCE = new NoopCallback();

    @Override
    public final void onAction(Object obj) {
        // The result is ignored.
    }
}
