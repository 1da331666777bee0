/*
 * An empty class with no fields or methods, usable only as a type.
 */
package com.neusoft.ls.smart.city.function.bus;

public class OpenCardEvent {
}
