/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package com.zenterix.xingguangread.ui.read_backups.model;

public class BookSignBean_$$ExternalSynthetic0 {
}
