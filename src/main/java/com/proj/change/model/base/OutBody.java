/*
 * Empty base class with no members. Its only role is to let Body restrict its param list to
 * outgoing request bodies.
 */
package com.proj.change.model.base;

public class OutBody {
}
