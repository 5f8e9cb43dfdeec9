/*
 * An empty base type shared by the list row beans. Because it has no members, reading any data
 * needs a cast to a subclass.
 */
package com.lanlenor.pabs.bean;

public class ListData {
}
