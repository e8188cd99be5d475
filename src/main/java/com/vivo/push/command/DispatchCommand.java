/*
 * Holds a dispatch environment and area as integers for command code 2016, copying both to and
 * from a PushBundle after the parent's own fields.
 */
package com.vivo.push.command;

import com.vivo.push.PushBundle;

public final class DispatchCommand extends BaseCommand {
    /**
     * Both fields start at -1 and keep that value until loadFromBundle runs or other code assigns
     * them.
     */
    public int dispatchArea = -1;
    public int dispatchEnvironment = -1;

    public DispatchCommand() {
        super(2016);
    }

    @Override
    public final void loadFromBundle(PushBundle pushBundle) {
        super.loadFromBundle(pushBundle);
        // A bundle lacking either key yields 1, not the -1 that a freshly built command holds.
        this.dispatchEnvironment = pushBundle.getInt("key_dispatch_environment", 1);
        this.dispatchArea = pushBundle.getInt("key_dispatch_area", 1);
    }

    @Override
    public final void saveToBundle(PushBundle pushBundle) {
        super.saveToBundle(pushBundle);
        pushBundle.putInt("key_dispatch_environment", this.dispatchEnvironment);
        pushBundle.putInt("key_dispatch_area", this.dispatchArea);
    }

    public final int getDispatchEnvironment() {
        return this.dispatchEnvironment;
    }

    public final int getDispatchArea() {
        return this.dispatchArea;
    }
}
