// Stand-in for the Easemob chat SDK (not served): the body of a chat message.
package com.easemob.chat;

public abstract class MessageBody {
}
