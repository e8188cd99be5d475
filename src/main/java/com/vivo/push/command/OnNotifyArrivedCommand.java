/*
 * Moves a push message between object and PushBundle as a serialized string under
 * "notification_v1", keeping both the parsed PushMessage and its string form. Loading parses the
 * string and stamps the message with the command's dispatch environment. Saving reserializes the
 * current message and overwrites any stored string.
 */
package com.vivo.push.command;

import android.text.TextUtils;

import com.vivo.push.PushBundle;
import com.vivo.push.model.PushMessage;
import com.vivo.push.util.MessageUtils;

public final class OnNotifyArrivedCommand extends NotificationCommand {

    public String serializedMessage;
    public PushMessage message;

    public OnNotifyArrivedCommand() {
        super(4);
    }

    /* Uses the stored serialized form, or serializes the current message when none is stored. */
    public final String getSerializedMessage() {
        if (!TextUtils.isEmpty(this.serializedMessage)) {
            return this.serializedMessage;
        }
        if (this.message == null) {
            return null;
        }
        return MessageUtils.serializeMessage(this.message);
    }

    @Override
    public final void loadFromBundle(PushBundle pushBundle) {
        super.loadFromBundle(pushBundle);
        this.serializedMessage = pushBundle.getString("notification_v1");
        // An empty or missing string skips parsing and leaves message as it was.
        if (!TextUtils.isEmpty(this.serializedMessage)) {
            this.message = MessageUtils.parseMessage(this.serializedMessage);
            // If parsing returns null, message becomes null while serializedMessage still holds
            // the raw text.
            if (this.message != null) {
                this.message.setDispatchEnvironment(getDispatchEnvironment());
            }
        }
    }

    @Override
    public final void saveToBundle(PushBundle pushBundle) {
        super.saveToBundle(pushBundle);
        // Storing the fresh string here means later getSerializedMessage calls return what was
        // saved.
        this.serializedMessage = MessageUtils.serializeMessage(this.message);
        pushBundle.putString("notification_v1", this.serializedMessage);
    }

    public final PushMessage getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        return "OnNotifyArrivedCommand";
    }
}
