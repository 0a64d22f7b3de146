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
        switch (kind) {
            case 0: {
            ChatFragment$1.onChatListCallback((ChatFragment$1) target, args);
                break;
            }
            case 1: {
            ChatInbox$6.handleEvent((ChatInbox$6) target, args);
                break;
            }
            case 2: {
            ChatInbox$7.handleEvent((ChatInbox$7) target, args);
                break;
            }
            default: {
            ChatInbox$8.handleEvent((ChatInbox$8) target, args);
                break;
            }
        }
    }
}
