/*
 * Empty class with no fields or methods.
 */
package com.zalderio.live;

public class MyApp {
}
