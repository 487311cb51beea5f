// Stand-in for the Easemob chat SDK 2.x: base of a message's body.
package com.easemob.chat;

public abstract class MessageBody {
}
