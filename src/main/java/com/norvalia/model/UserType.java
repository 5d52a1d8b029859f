package com.norvalia.model;

/**
 * Who wrote a chat message. The names are stored in the chat table and read back with valueOf.
 */
public enum UserType {
    SELF,
    OTHER
}
