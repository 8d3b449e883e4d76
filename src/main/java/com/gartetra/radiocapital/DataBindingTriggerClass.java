/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.gartetra.radiocapital;

public class DataBindingTriggerClass {
}
