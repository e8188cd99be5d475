/*
 * Carries a package name for command code 2008 under the "package_name" bundle key. Neither bundle
 * method calls a parent implementation, so that single key is all that is read and written.
 */
package com.vivo.push.command;

import com.vivo.push.PushBundle;
import com.vivo.push.PushCommand;

public final class StopServiceCommand extends PushCommand {
    public String packageName;

    public StopServiceCommand(String str) {
        super(2008);
        this.packageName = str;
    }

    @Override
    public final void loadFromBundle(PushBundle pushBundle) {
        this.packageName = pushBundle.getString("package_name");
    }

    @Override
    public final void saveToBundle(PushBundle pushBundle) {
        pushBundle.putString("package_name", this.packageName);
    }

    @Override
    public final String toString() {
        return "StopServiceCommand";
    }
}
