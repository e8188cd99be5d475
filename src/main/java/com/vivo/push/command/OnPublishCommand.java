/*
 * Command code 6 with no fields of its own; bundle loading and saving only defer to the parent.
 */
package com.vivo.push.command;

import com.vivo.push.PushBundle;

public final class OnPublishCommand extends BaseCommand {
    public OnPublishCommand() {
        super(6);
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
        return "OnPublishCommand";
    }
}
