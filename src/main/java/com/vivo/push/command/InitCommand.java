/*
 * Command code 101 with no payload: both bundle methods leave the bundle and the object untouched,
 * so only the code identifies it.
 */
package com.vivo.push.command;

import com.vivo.push.PushBundle;
import com.vivo.push.PushCommand;

public final class InitCommand extends PushCommand {
    public InitCommand() {
        super(101);
    }

    @Override
    public final String toString() {
        return "InitCommand";
    }

    @Override
    public final void loadFromBundle(PushBundle pushBundle) {
    }

    @Override
    public final void saveToBundle(PushBundle pushBundle) {
    }
}
