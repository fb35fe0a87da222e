/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenterix.xingguangread.ui.main.model;

public class FindBooksDataExtras {
}
