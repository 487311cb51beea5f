// Stand-in for the Easemob chat demo's contact bean (demo source, in no artifact): a chat contact by user name.
package com.easemob.helpdeskdemo.domain;

public class User {
    private final String username;

    public User(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return username;
    }
}
