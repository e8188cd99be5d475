/*
 * Command code 9 that adds no fields of its own; loading and saving only pass through to the
 * parent's bundle handling.
 */
package com.vivo.push.command;

import com.vivo.push.PushBundle;

public final class OnClearCacheCommand extends BaseCommand {
    public OnClearCacheCommand() {
        super(9);
    }

    @Override
    public final void loadFromBundle(PushBundle pushBundle) {
        super.loadFromBundle(pushBundle);
    }

    @Override
    public final void saveToBundle(PushBundle pushBundle) {
        super.saveToBundle(pushBundle);
    }

    @Override
    public final String toString() {
        return "OnClearCacheCommand";
    }
}
