package com.peldenex.xunxin.jpushd;

/**
 * One push message of the inbox. id is the row id in the message store (the notification id
 * for a message that has just arrived); readState is 1 when read, 0 when not.
 */
public class JPushMessage {
	public int id;
	public String title;
	public String content;
	public String date;
	public String other;
	public int readState;

	/**
	 * Fields are set one by one after construction.
	 */
	public JPushMessage() {
	}
}
