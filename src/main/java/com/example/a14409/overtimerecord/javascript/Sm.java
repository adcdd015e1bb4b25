package com.example.a14409.overtimerecord.javascript;

/**
 * The bridge WebviewActivity hands to its pages as "sm".
 */
public class Sm {
}
