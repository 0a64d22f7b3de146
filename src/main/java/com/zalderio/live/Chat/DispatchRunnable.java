/*
 * Runs one queued reply callback. The kind code picks which reply type the target is cast to, and
 * the args array goes unchanged to that type's static handler.
 */
package com.zalderio.live.Chat;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object[] args;

    public DispatchRunnable(Object target, Object[] args, int kind) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object[] args = this.args;
        Object target = this.target;
        // Kind 0 goes to the chat list reply, 1 to send, 2 to initial messages, and any other
        // value to older messages; a target of the wrong class throws ClassCastException.
        switch (kind) {
            case 0: {
            ChatFragment.ChatListReply.onChatListCallback((ChatFragment.ChatListReply) target, args);
                break;
            }
            case 1: {
            ChatInbox.SendMessageReply.handleEvent((ChatInbox.SendMessageReply) target, args);
                break;
            }
            case 2: {
            ChatInbox.InitialMessagesReply.handleEvent((ChatInbox.InitialMessagesReply) target, args);
                break;
            }
            default: {
            ChatInbox.OlderMessagesReply.handleEvent((ChatInbox.OlderMessagesReply) target, args);
                break;
            }
        }
    }
}
