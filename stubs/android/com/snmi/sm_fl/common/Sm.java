/*
 * Stand-in for the maker's mini-app script bridge (not available here): the app only passes its
 * class along.
 */
package com.snmi.sm_fl.common;

public class Sm {
}
