package com.bravivan.express.data;

/**
 * Bus event: remove an authorized point. key holds the user ids that stay, value the removed
 * point's nickname.
 */
public class KeyValuePair {

    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
