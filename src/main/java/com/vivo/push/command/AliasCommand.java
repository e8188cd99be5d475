/*
 * Carries a target string and a list of tags through a PushBundle, choosing one of two command
 * codes when built; the parent's fields are written and read before the "tags" list.
 */
package com.vivo.push.command;

import com.vivo.push.PushBundle;

import java.util.ArrayList;

public final class AliasCommand extends TargetCommand {
    public ArrayList<String> tags;

    public AliasCommand(boolean z, String str, ArrayList<String> arrayList) {
        // A true flag gives command code 2002, a false flag gives 2003.
        super(z ? 2002 : 2003, str);
        this.tags = arrayList;
    }

    @Override
    public final String toString() {
        return "AliasCommand:" + getTarget();
    }

    @Override
    public final void loadFromBundle(PushBundle pushBundle) {
        super.loadFromBundle(pushBundle);
        this.tags = pushBundle.getStringArrayList("tags");
    }

    @Override
    public final void saveToBundle(PushBundle pushBundle) {
        super.saveToBundle(pushBundle);
        pushBundle.putStringArrayList("tags", this.tags);
    }
}
